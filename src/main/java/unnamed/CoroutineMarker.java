package unnamed;

/**
 * Failures of states the code does not expect.
 */
public final class CoroutineMarker {

    /**
     * A branch no value should reach.
     */
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    /**
     * Fails with the message followed by the value.
     */
    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
