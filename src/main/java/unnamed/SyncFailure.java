package unnamed;

/**
 * A failed registration. retryable is true for network errors, HttpException and null tokens, so
 * the worker tries again.
 */
public final class SyncFailure implements SyncResult {
    public final Throwable error;
    public final boolean retryable;

    public SyncFailure(Throwable error, boolean retryable) {
        this.error = error;
        this.retryable = retryable;
    }

    public SyncFailure(String message, boolean retryable) {
        this(new Exception(message), retryable);
    }

    @Override
    public String toString() {
        return "Failure(error=" + error + ", retryable=" + retryable + ")";
    }
}
