package unnamed;

/**
 * A pair of callbacks ResultNotifier queues until its result lands: the success callback and the
 * failure one (either may be null).
 */
public final class PendingCallback {
    public final SuccessCallback successCallback;
    public final FailureListener idGenerator;

    public PendingCallback(SuccessCallback successCallback, FailureListener idGenerator) {
        this.successCallback = successCallback;
        this.idGenerator = idGenerator;
    }
}
