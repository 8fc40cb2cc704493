package unnamed;

public interface ErrorHandler {
    /**
     * Receives a Throwable, so both errors and exceptions arrive here.
     */
    void onError(Throwable th);

    /**
     * Reports a message of a state that should not occur.
     */
    static void report(String message) {
        android.util.Log.e("ErrorHandler", message);
    }
}
