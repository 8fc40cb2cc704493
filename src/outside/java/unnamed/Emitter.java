package unnamed;

public interface Emitter {
    /**
     * Receives one value together with a continuation context and returns an Object.
     */
    Object emit(Object obj, ContinuationContext continuationContext);
}
