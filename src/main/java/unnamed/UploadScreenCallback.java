package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Closes the upload screen after an action on its photo: kind 0 from the photo sets viewer, 1 after
 * the photo was removed (result 1341), 2 from the picked photo's viewer.
 */
public final class UploadScreenCallback {
    public final Activity activity;
    public final int kind;

    public UploadScreenCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The screen answers with the result it was given and closes.
     */
    public void onResult(Intent data) {
        activity.setResult(1341, data);
        activity.finish();
    }
}
