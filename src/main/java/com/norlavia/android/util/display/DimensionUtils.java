/*
 * Converts between dp, sp and pixels using the display metrics of the system Resources, not those
 * of any context.
 */
package com.norlavia.android.util.display;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions with the system display metrics.
 */
public final class DimensionUtils {

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static float pxToDp(float px) {
        // For example, at density 2.0 a value of 48 px gives 24 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
