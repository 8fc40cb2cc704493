package unnamed;

/**
 * Receives the error a task failed with (ErrorCallback hands it on, on the main thread).
 */
public interface FailureListener {
    void onFailure(Throwable error);
}
