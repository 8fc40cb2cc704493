package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {

    /**
     * dp to whole pixels with the resources' display density.
     */
    public static int dpToPx(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
