/*
 * Fresco controller listener that reacts to a failed image load by binding the same Uri to the
 * same view again when reloadOnFailure is false.
 */
package unnamed;

import android.net.Uri;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageFailureHandler extends BaseControllerListener {
    public final boolean reloadOnFailure;
    public final Uri uri;
    public final SimpleDraweeView imageView;

    public ImageFailureHandler(
            boolean reloadOnFailure, Uri uri, SimpleDraweeView imageView) {
        this.reloadOnFailure = reloadOnFailure;
        this.uri = uri;
        this.imageView = imageView;
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        // A handler created with reloadOnFailure set to true does nothing on failure; a false one
        // rebinds, passing true as the last bindImage argument.
        if (!reloadOnFailure) {
            Objects3.bindImage(
                    uri, imageView, uri, true);
        }
    }
}
