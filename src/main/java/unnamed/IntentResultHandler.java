package unnamed;

import android.content.Intent;

/**
 * Takes the result Intent of a started screen (the cropper's result for CropResultCallback).
 */
public interface IntentResultHandler {
    void onResult(Intent intent);
}
