package unnamed;

import android.app.Activity;

/**
 * Takes the photo shot from the upload screen (kind 1) back to it; nothing in the build hands it a
 * shot, so it keeps nothing.
 */
public final class CaptureCallback {
    public CaptureCallback(Activity activity, int kind) {
    }
}
