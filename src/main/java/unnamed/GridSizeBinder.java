package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.lifecycle.Lifecycle;

/**
 * Sets the upload screen's grid to as many 160dp columns as the window's width holds, at least one.
 */
public final class GridSizeBinder {

    public GridSizeBinder(PhotoListController list, WindowHolder window, Lifecycle lifecycle, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int columnWidth = (int) (160 * metrics.density);
        list.setSpanCount(Math.max(1, metrics.widthPixels / Math.max(1, columnWidth)));
    }
}
