/*
 * Converts dp to pixels for layout code and keeps one shared empty iterator.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Collections;
import java.util.Iterator;

public final class DimensionUtils {
    public static final Iterator EMPTY_ITERATOR = Collections.emptyIterator();

    /**
     * dp to whole pixels with the resources' display density.
     */
    public static int dpToPx(Resources resources, float dp) {
        // The float result is truncated toward zero: 1 dp at density 2.625 gives 2.625, so 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
