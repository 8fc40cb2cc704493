/*
 * Reads and writes one entry of a ShapedDrawable's corner radii, chosen by index, and keeps an
 * attached IndicatorView's offset in step with the radii.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class DrawableComponent extends MiscUtils {

    public final int index;

    public DrawableComponent(final int index) {
        this.index = index;
    }

    @Override
    public float measureIcon(final Drawable drawable) {
        float[] radii = ((ShapedDrawable)drawable).cornerRadii;
        // A drawable without a radii array reads as 0.
        return radii != null ? radii[index] : 0.0F;
    }

    @Override
    public void setIconWithAlpha(final Drawable drawable, final float value) {
        ShapedDrawable sd = (ShapedDrawable)drawable;
        float[] radii = sd.cornerRadii;
        // Nothing happens, not even invalidation, when there is no array or the value is
        // unchanged.
        if (radii != null && radii[index] != value) {
            radii[index] = value;
            if (sd.view != null) {
                WebViewSetup setup = sd.setup;
                // Half the difference between the last two radii and the first two: radii 0, 0,
                // 50, 50 give 50.
                float offset = (float)((double)(radii[3] + radii[2] - radii[1] - radii[0]) / 2.0);
                if (radii == null) {
                    RectF bounds = sd.computeBounds();
                    CornerGroup corners = sd.shape.corners;
                    setup.getClass();
                    offset = corners.top.measure(bounds);
                    float bottom = corners.bottom.measure(bounds);
                    offset = (offset + bottom - corners.left.measure(bounds) - corners.right.measure(bounds)) / (float)2;
                }

                IndicatorView indicatorView = (IndicatorView) sd.view.view;
                // Scaled and truncated toward zero: 50 becomes (int) 5.5 = 5, and -50 becomes -5.
                int newOffset = (int)(offset * (float)0.11);
                // Layout and redraw run only when the truncated offset actually changes.
                if (indicatorView.offset != newOffset) {
                    indicatorView.offset = newOffset;
                    indicatorView.refreshLayout();
                    indicatorView.invalidate();
                }
            }

            sd.invalidateSelf();
        }
    }
}
