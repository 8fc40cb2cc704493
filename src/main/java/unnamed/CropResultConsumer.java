package unnamed;

import android.net.Uri;

/**
 * Takes the Uri of the cropped image.
 */
public interface CropResultConsumer {
    void onCropped(Uri uri);
}
