/*
 * Animator listener whose mode picks the reaction to an IndicatorAnimator's animation events. Mode
 * 1 acts only on end and mode 0 only on repeat; every other combination just defers to the
 * adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndRepeatListener extends AnimatorListenerAdapter {
    public final IndicatorAnimator target;
    public final int mode;

    public AnimatorEndRepeatListener(IndicatorAnimator target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Mode 1 stops the animator at once and then, if a completion callback is set, hands it
        // the spinner drawable. The stop comes first so the callback sees a finished animator.
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animation);
                IndicatorAnimator spinner = this.target;
                spinner.cancelImmediately();
                DrawableTarget animatedIndeterminateMode = spinner.completeCallback;
                if (animatedIndeterminateMode != null) {
                    animatedIndeterminateMode.apply((SpinnerDrawable) spinner.drawable);
                }
                break;
            default:
                super.onAnimationEnd(animation);
        }

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationRepeat(animation);
                IndicatorAnimator spinner = this.target;
                // Each repeat moves the colour offset on by 4 and wraps it by the colour count.
                // With 5 colours, offset 3 becomes 7 % 5 = 2.
                spinner.colorIndexOffset = (spinner.colorIndexOffset + 4) % spinner.spec.colors.length;
                break;
            default:
                super.onAnimationRepeat(animation);
        }

    }
}
