package unnamed;

import android.content.res.Resources;

/**
 * The screen-size role (over a Resources): gives the status bar's height.
 */
public final class ScreenMetrics {
    public final Resources resources;

    public ScreenMetrics(Resources resources) {
        this.resources = resources;
    }

    /** The status bar's height in px, 0 where the platform defines none. */
    public int getStatusBarHeight() {
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }
}
