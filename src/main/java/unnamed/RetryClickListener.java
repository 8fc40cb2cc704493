package unnamed;

/**
 * Repeats the load of the same photo id.
 */
public final class RetryClickListener implements RetryListener {
    public final long photoId;
    public final LoadingBinder binder;

    public RetryClickListener(long photoId, LoadingBinder binder) {
        this.photoId = photoId;
        this.binder = binder;
    }

    @Override
    public void onRetry() {
        binder.load(photoId);
    }
}
