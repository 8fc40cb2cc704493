package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * The screen's lifecycle, which gates the delivery of the photo load's results.
 */
public final class ImageCacheHelper {
    public final Lifecycle lifecycle;

    public ImageCacheHelper(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
