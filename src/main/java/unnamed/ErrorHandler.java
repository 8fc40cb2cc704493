package unnamed;

public interface ErrorHandler {
    /**
     * Receives a Throwable, so both errors and exceptions arrive here.
     */
    void onError(Throwable th);

    /**
     * A state the code cannot go on from: throws IllegalStateException with the message.
     */
    static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Reports a message of a state that should not occur.
     */
    static void report(String message) {
        android.util.Log.e("ErrorHandler", message);
    }
}
