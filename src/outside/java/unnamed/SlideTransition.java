/*
 * Scales a view, and offsets that scaling on its children, as progress advances. applyProgress
 * runs the progress through the inherited interpolator. It then works out whether the view is
 * aligned to the left edge and whether the swipe comes from that same side. From that, it shrinks
 * or grows the width and shrinks the height by distances read from three dimension resources in
 * the constructor. The view pivots on its aligned edge, and each direct child gets a compensating
 * scale so its content is not stretched.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class SlideTransition extends ViewBackAnimator {
    /**
     * Width loss in pixels at full progress when the swipe and the alignment are on different
     * sides.
     */
    public final float slideDistance;
    /**
     * Width gain in pixels at full progress when the swipe and the alignment are on the same side.
     */
    public final float slideDistanceSmall;
    /**
     * Height loss in pixels at full progress, applied in either case.
     */
    public final float slideVerticalDistance;

    public SlideTransition(View view) {
        super(view);
        Resources resources = view.getResources();
        this.slideDistance = resources.getDimension(2131099855);
        this.slideDistanceSmall = resources.getDimension(2131099854);
        this.slideVerticalDistance = resources.getDimension(2131099856);
    }

    public final void applyProgress(float progress, boolean swipeFromLeft, int gravity) {
        boolean sameSide;
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Masking with 3 keeps the low horizontal bits: Gravity.LEFT (3) gives 3 and Gravity.RIGHT
        // (5) gives 1, so right and center count as not left. Start and end are resolved by layout
        // direction first.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3;
        boolean alignedLeft = absoluteGravity == 3;
        if (swipeFromLeft != alignedLeft) {
            sameSide = false;
        } else {
            sameSide = true;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout the size is zero and nothing is changed, which also avoids dividing by
        // zero below.
        if (((float) width) > 0.0f && ((float) height) > 0.0f) {
            float shrinkFraction = this.slideDistance / ((float) width);
            float growFraction = this.slideDistanceSmall / ((float) width);
            float verticalFraction = this.slideVerticalDistance / ((float) height);
            view.setPivotX(alignedLeft ? 0.0f : (float) width);
            // For example, width 400, slideDistance 40, interpolation 0.5 and different sides give
            // widthDelta -0.05 and scaleX 0.95.
            float widthDelta = LerpUtils.lerp(0.0f, sameSide ? growFraction : -shrinkFraction, interpolation);
            float scaleX = widthDelta + 1.0f;
            float scaleY = 1.0f - LerpUtils.lerp(0.0f, verticalFraction, interpolation);
            if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
                view.setScaleX(scaleX);
                view.setScaleY(scaleY);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int index = 0;
                    while (index < viewGroup.getChildCount()) {
                        View childAt = viewGroup.getChildAt(index);
                        float pivotX;
                        if (alignedLeft) {
                            pivotX = (width - childAt.getRight()) + childAt.getWidth();
                        } else {
                            pivotX = -childAt.getLeft();
                        }
                        childAt.setPivotX(pivotX);
                        // A vertical pivot of -top sits on the parent's top edge in child
                        // coordinates.
                        childAt.setPivotY(-childAt.getTop());
                        // Children are rescaled in width only when the sides match. For example,
                        // widthDelta 0.05 gives childScaleX 0.95, and with scaleX 1.05 and scaleY
                        // 0.9 the height scale becomes 1.05 / 0.9 × 0.95 ≈ 1.108.
                        float childScaleX = sameSide ? 1.0f - widthDelta : 1.0f;
                        // Undo the parent's distortion so children keep their aspect ratio
                        float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
                        if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY)) {
                            childAt.setScaleX(childScaleX);
                            childAt.setScaleY(childScaleY);
                        }
                        index++;
                    }
                }
            }
        }
    }
}
