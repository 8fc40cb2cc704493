/*
 * Callback that turns an upload item into an action chosen by kind and sends it through
 * DimensionUtils.send with the host's scope and dispatcher, always returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker2 implements Callback {

    public final int kind;
    public final PhotosListObserver host;

    public ActionInvoker2(final PhotosListObserver host, final int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object item) {
        Unit o = Unit.INSTANCE;
        PhotosListObserver host = this.host;

        switch(this.kind) {
            // Kind 0 starts and kind 1 retries; any other kind, though listed first, cancels the
            // upload.
            default:
                final UploadInfo item2 = (UploadInfo) item;
                DimensionUtils.send(host.scope, host.dispatcher, new UploadCancelAction(item2));
                return o;
            case 1:
                UploadInfo item1 = (UploadInfo) item;
                DimensionUtils.send(host.scope, host.dispatcher, new UploadRetryAction(item1));
                return o;
            case 0:
                UploadInfo item0 = (UploadInfo) item;
                DimensionUtils.send(host.scope, host.dispatcher, new UploadStartAction(item0));
                return o;
        }
    }

}
