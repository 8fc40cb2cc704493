package unnamed;

/**
 * Shared static helpers.
 */
public final class Connectivity {

    /**
     * A state the code cannot go on from: throws IllegalStateException with the message.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A misdeclared request method (httpbox annotations): throws IllegalStateException with the message.
     */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
