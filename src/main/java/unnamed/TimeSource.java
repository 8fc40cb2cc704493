package unnamed;

/**
 * Kind 1: the error sink of the image decoder (ServiceHolder3); the failures it does not stop for
 * go to the handler.
 */
public final class TimeSource implements ErrorHandler {
    public final Object target;
    public final int kind;

    public TimeSource(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onError(Throwable th) {
        ((ErrorHandler) this.target).onError(th);
    }
}
