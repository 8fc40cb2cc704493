package unnamed;

import android.animation.ValueAnimator;

import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

public final class ToolbarFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean fadeIn;
    public final AnimatedToolbar toolbar;

    public ToolbarFadeListener(AnimatedToolbar animatedToolbar, boolean fadeIn) {
        this.toolbar = animatedToolbar;
        this.fadeIn = fadeIn;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // reads a static of AnimatedToolbar so that the class is initialised
        int toolbarInit = AnimatedToolbar.DEFAULT_STATE;
        // Throws NullPointerException on a null animator before any alpha is set.
        valueAnimator.getClass();
        // Fade in maps the fraction straight to alpha; fade out inverts it, so a fraction of 0.25
        // gives alpha 0.75.
        float alphaFactor = this.fadeIn ? valueAnimator.getAnimatedFraction() : 1.0f - valueAnimator.getAnimatedFraction();
        this.toolbar.setAlpha(alphaFactor);
    }
}
