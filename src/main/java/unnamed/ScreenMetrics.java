package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Counts of the Dranics send works in the "dranics" preferences: started (counter) and finished
 * (sendCount). The screen-size role (over a Resources) gives the status bar's height.
 */
public final class ScreenMetrics {
    public final BooleanPref counter;
    public final BooleanPref sendCount;
    public final Resources resources;

    public ScreenMetrics(SharedPreferences preferences) {
        this.resources = null;
        Integer zero = 0;
        this.counter = new BooleanPref(preferences, "started_send_tasks", zero, 2);
        this.sendCount = new BooleanPref(preferences, "finished_send_tasks", zero, 2);
    }

    public ScreenMetrics(Resources resources) {
        this.counter = null;
        this.sendCount = null;
        this.resources = resources;
    }

    /** The status bar's height in px, 0 where the platform defines none. */
    public int getStatusBarHeight() {
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }
}
