/*
 * Image request state that turns a Uri into an image request built with the standard request
 * setting, or clears the request when the Uri is null. It also keeps the fetcher and loading
 * holder given at construction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class ImageUriState extends ImageRequestBuilder2 {

    public final ImageFetcher fetcher;
    public final LoadingHolder resources;

    {
        // An instance starts with no caller id, request, low-resolution request, listener or
        // caller context.
        this.callerId = null;
        this.imageRequest = null;
        this.lowResRequest = null;
        this.controllerListener = null;
        this.callerContext = null;
    }

    public ImageUriState(Context context, LoadingHolder resources, ImageFetcher fetcher) {
        this.fetcher = fetcher;
        this.resources = resources;
    }

    /**
     * Only imageRequest changes; the low-resolution request and listener are left as they are.
     */
    public final void setImageUri(Uri uri) {
        if (uri == null) {
            this.imageRequest = null;
        } else {
            UriRequestBuilder builder = UriRequestBuilder.forUri(uri);
            builder.option = RequestSetting.STANDARD;
            this.imageRequest = builder.build();
        }
    }

}
