package unnamed;

public interface ErrorHandler {
    /**
     * Receives a Throwable, so both errors and exceptions arrive here.
     */
    void onError(Throwable th);
}
