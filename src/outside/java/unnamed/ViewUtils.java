/*
 * Static facade that picks one implementation when the class loads: ViewUtilsApi29 on SDK 29 or
 * later, otherwise ViewUtilsBase. Each static method forwards to whatever impl currently holds.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final Property TRANSLATION_ALPHA;

    /**
     * Public and non-final, so it can be replaced, and the forwarding methods use whatever
     * instance it holds at call time.
     */
    public static ViewUtilsBase impl;

    static {
        impl = Build.VERSION.SDK_INT >= 29 ? new ViewUtilsApi29() : new ViewUtilsBase();
        // Keeps a Float property named translationAlpha, built with argument 19.
        TRANSLATION_ALPHA = new Property(Float.class, "translationAlpha", 19);
        // The clip bounds property is created but not kept.
        new Property(Rect.class, "clipBounds", 20);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }

}
