/*
 * Feeds a ValueAnimator's frames into a StarView, and starIndex chooses which property is
 * animated. Index 0 sets width and height together from an Integer value. Any other index sets
 * fillPercent from a Float value. Every update invalidates the view so that it redraws with the
 * new value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.norlavia.android.survey.ui.star.ui.StarView;

public final class StarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int starIndex;

    public final StarView starView;

    public StarAnimatorListener(StarView starView, int starIndex) {
        this.starIndex = starIndex;
        this.starView = starView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = starIndex;
        StarView starView = this.starView;
        switch (i) {
            case 0:
                int ignoredInit = StarView.ZERO;
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                // For index 0 the animator must produce Integer values, as ValueAnimator.ofInt
                // does. A Float here throws ClassCastException.
                Integer intValue = (Integer) animatedValue;
                starView.starWidth = intValue;
                starView.starHeight = intValue;
                starView.invalidate();
                break;
            default:
                int ignoredInit2 = StarView.ZERO;
                valueAnimator.getClass();
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                animatedValue2.getClass();
                // Other indexes need Float values, as ValueAnimator.ofFloat produces.
                Float f = (Float) animatedValue2;
                starView.fillPercent = f;
                starView.invalidate();
                break;
        }
    }
}
