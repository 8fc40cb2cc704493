package unnamed;

import android.app.Activity;

/**
 * Kind 17: the screen the onboarding's views belong to.
 */
public final class ActivityViewFactory {
    public final int kind;
    public final Activity activity;

    public ActivityViewFactory(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
