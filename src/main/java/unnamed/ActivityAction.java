package unnamed;

import android.app.Activity;

/**
 * An action on the upload screen's activity; kind 1 closes it.
 */
public final class ActivityAction {
    public final int kind;
    public final Activity activity;

    public ActivityAction(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public void invoke() {
        activity.finish();
    }
}
