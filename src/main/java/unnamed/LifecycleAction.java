package unnamed;

/**
 * Kind 5: a back press on the upload screen ends the upload session.
 */
public final class LifecycleAction implements HandlingCallback {
    public final int kind;
    public final PhotoUploadObserver observer;

    public LifecycleAction(int kind, PhotoUploadObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public boolean handle() {
        observer.cancelSession();
        return true;
    }
}
