/*
 * When a slide animation ends, puts the owner's view back at translation 0 and calls finishSlide
 * with offset 0 and the visibility and position given at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final SlideTransition owner;
    public final int position;
    public final boolean visible;

    public VisibilityAnimatorListener(SlideTransition slideTransition, boolean visible, int position) {
        this.owner = slideTransition;
        this.visible = visible;
        this.position = position;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        SlideTransition slideTransition = this.owner;
        // The platform also calls onAnimationEnd after a cancel, so a cancelled slide is finished
        // the same way.
        slideTransition.view.setTranslationX(0.0F);
        slideTransition.finishSlide(0.0F, this.visible, this.position);
    }
}
