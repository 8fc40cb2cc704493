/*
 * Shared animator listener whose kind picks what each frame does. Kind 0 blends a view's
 * background tint between two colors; any other kind drives the collapse and expansion of a photo
 * section. The three object fields change meaning with kind and are cast on every update, so a
 * mismatch throws ClassCastException.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object extra;

    public AnimatorUpdateHandler(Object target, Object source, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            case 0:
                ArgbEvaluator evaluator = (ArgbEvaluator) target;
                ColorRange colorRange = (ColorRange) source;
                View view = (View) extra;
                animator.getClass();
                // ArgbEvaluator interpolates each color channel by the animation fraction. The
                // view must already have a background.
                Object obj = evaluator.evaluate(animator.getAnimatedFraction(), colorRange.startColor, colorRange.endColor);
                obj.getClass();
                int color = ((Integer) obj).intValue();
                view.getBackground().setTint(color);
                break;
            default:
                ExpandableSection expandableSection = (ExpandableSection) target;
                NumberPlateScreenController vm = (NumberPlateScreenController) source;
                Photo2 photo2 = (Photo2) extra;
                TextView textView = expandableSection.toggleText;
                BooleanPreference isExpandedPref = expandableSection.expandedPref;
                float value = ((Float) animator.getAnimatedValue()).floatValue();
                float targetHeight = expandableSection.maxHeight;
                // Shrinks from full height at 0 to nothing at 0.5 and beyond
                int removedSpace = (int) (targetHeight - 2.0f * value * targetHeight);
                if (removedSpace < 0) {
                    removedSpace = 0;
                }
                expandableSection.collapsibleView.getLayoutParams().height = removedSpace;
                // The plate stack height follows the same animated value on every frame.
                vm.updatePlateStackHeight(value);
                if (value == 0.0f) {
                    isExpandedPref.value = Boolean.FALSE;
                    // The label counts the photos after the first, so 5 photos give 4 as both the
                    // plural quantity and the format argument.
                    int extraPhotosCount = photo2.photos.size() - 1;
                    Resources resources = expandableSection.root.getResources();
                    Object[] args = new Object[1];
                    args[0] = Integer.valueOf(extraPhotosCount);
                    textView.setText(resources.getQuantityString(R.plurals.show_more_photos, extraPhotosCount, args));
                }
                // The labels and the stored flag change only when the value is exactly 0 or
                // exactly 1, never in between.
                if (value == 1.0f) {
                    isExpandedPref.value = Boolean.TRUE;
                    textView.setText("Свернуть");
                    break;
                }
                break;
        }
    }
}
