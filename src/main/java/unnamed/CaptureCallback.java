package unnamed;

import android.app.Activity;

/**
 * Takes the photo shot from the upload screen (kind 1) back to it.
 */
public final class CaptureCallback {
    public final Activity activity;
    public final int kind;

    public CaptureCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
