package unnamed;

/**
 * Internal listener used to convert {@link ItemResultCallback} to
 * {@link ItemResultListener}.
 */
public final class ForwardingListener implements ItemResultListener {
    public final ItemResultCallback delegate;

    public ForwardingListener(ItemResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(ResultItem resultCode, int requestCode) {
        delegate.handle(resultCode, requestCode);
    }
}
