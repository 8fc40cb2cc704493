/*
 * Fresco controller listener for one detail photo load; the binder it receives holds the spinner
 * drawable, the image view and the per-photo size cache that it updates. Success and failure both
 * stop the spinner first.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.util.LongSparseArray;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * The detail photo's load: once the image is in, its size is remembered for the photo id, the view
 * takes the image's height at the screen's width, and the loading spinner stops.
 */
public final class PhotoLoadListener extends BaseControllerListener<ImageInfo> {
    public final PhotoViewBinder binder;
    public final Point cachedSize;
    public final Point screenSize;
    public final Photo2 photo;
    public final long loadTimestamp;

    public PhotoLoadListener(PhotoViewBinder binder, Point cachedSize, Point screenSize, Photo2 photo, long loadTimestamp) {
        this.binder = binder;
        this.cachedSize = cachedSize;
        this.screenSize = screenSize;
        this.photo = photo;
        this.loadTimestamp = loadTimestamp;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        stopSpinner();
        // An image with no info or a zero width is neither cached nor used to size the view.
        if (imageInfo == null || imageInfo.getWidth() == 0) {
            return;
        }
        ((LongSparseArray) ((MessageSender) binder.sizeCache).source).put(photo.id, new Point(imageInfo.getWidth(), imageInfo.getHeight()));
        // The view height is set only when no cached size was passed in at load time; otherwise
        // the layout is left as it is.
        if (cachedSize == null) {
            SimpleDraweeView imageView = (SimpleDraweeView) binder.settings;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = IntegerUtils.scaledHeight(screenSize, imageInfo.getWidth(), imageInfo.getHeight());
            imageView.setLayoutParams(params);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        stopSpinner();
    }

    private void stopSpinner() {
        Object background = binder.background;
        // Only a spinner background is torn down; clearing binder.background makes any later call
        // here do nothing.
        if (background instanceof ProgressSpinnerDrawable) {
            ((ProgressSpinnerDrawable) background).stop();
            ((SimpleDraweeView) binder.settings).setBackgroundDrawable(null);
            binder.background = null;
        }
    }
}
