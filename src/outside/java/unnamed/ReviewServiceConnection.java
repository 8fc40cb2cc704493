/*
 * Service connection for a bound review provider. On connect it resolves the binder to a local
 * ReviewProviderInterface or wraps it in a proxy. It then requests the review flow with the review
 * info bundle, the package name and a ReviewResultListener built on this connection. Any exception
 * during that request, and any disconnect, is sent to the error callback as a RuStoreException,
 * and the connection is then unbound.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import ru.rustore.sdk.core.exception.RuStoreException;
import ru.rustore.sdk.review.model.ReviewInfo;

public final class ReviewServiceConnection implements ServiceConnection {
    public final Context context;
    public final ReviewInfo reviewInfo;
    public final String packageName;
    public final CompletionCallback finishCallback;
    public final ErrorHandler errorCallback;

    public ReviewServiceConnection(
            Context context,
            ReviewInfo reviewInfo,
            String packageName,
            CompletionCallback finishCallback,
            ErrorHandler errorCallback
    ) {
        // getClass throws NullPointerException for a null reviewInfo or packageName; context and
        // both callbacks are stored unchecked.
        reviewInfo.getClass();
        packageName.getClass();
        this.context = context;
        this.reviewInfo = reviewInfo;
        this.packageName = packageName;
        this.finishCallback = finishCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            int i = ReviewProviderStub.initMarker;
            ReviewProviderInterface iInterface;
            if (service == null) {
                // A null binder leaves the interface null, so the call below throws and the catch
                // block reports it as an error.
                iInterface = null;
            } else {
                // queryLocalInterface returns the object itself when the service runs in this
                // process; otherwise calls go through the proxy over IPC.
                IInterface queryLocalInterface = service.queryLocalInterface("ru.vk.store.provider.review.ReviewProvider");
                if (queryLocalInterface != null && (queryLocalInterface instanceof ReviewProviderInterface)) {
                    iInterface = (ReviewProviderInterface) queryLocalInterface;
                } else {
                    iInterface = new ReviewProviderProxy(service);
                }
            }
            ReviewResultListener callback = new ReviewResultListener(this); // server use it to answer
            iInterface.requestReviewFlow(
                    this.reviewInfo.toBundle$sdk_public_review_release(),
                    this.packageName,
                    callback
            );
        } catch (Exception e) {
            // A null exception message becomes an empty string.
            RuStoreException exception = new RuStoreException(e.getMessage() == null ? "" : e.getMessage());
            this.errorCallback.invoke(exception);
            // Unbinding after reporting means a failed request does not keep the service bound.
            Objects2.unbindQuietly(this.context, this);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        RuStoreException exception = new RuStoreException("onServiceDisconnected");
        this.errorCallback.invoke(exception);
        Objects2.unbindQuietly(this.context, this);
    }
}
