/*
 * Show strategy for an ExtendedFloatingActionButton. onAnimationStart cancels any tracked
 * animator, records the new one, makes the button visible and sets N to 2. onAnimationCleared
 * drops the tracked animator and sets N back to 0. isShowing reads visibility and N together.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabShowStrategy extends FabShowStrategy {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabShowStrategy(ExtendedFloatingActionButton fab, ServiceAdapter ed) {
        super(fab, ed);
        this.fab = fab;
    }

    @Override
    public final int getIconResId() {
        return 2130837540;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Only one animator is tracked, so the previous one is cancelled before it is replaced.
        Animator previous = (Animator) this.tracker.current;
        if (previous != null) {
            previous.cancel();
        }
        this.tracker.current = animation;
        this.fab.setVisibility(0);
        this.fab.N = 2;
    }

    @Override
    public final boolean isShowing() {
        Property fabProperty = ExtendedFloatingActionButton.g0;
        // If the button is not VISIBLE, it counts as showing only while N is 2. If it is visible,
        // it counts as showing unless N is 1.
        return this.fab.getVisibility() != 0 ? this.fab.N == 2 : this.fab.N != 1;
    }

    @Override
    public final void onShowBegin() {
        // Resets alpha and both scales to 1, so the button appears at full size whatever an
        // earlier animation left behind.
        this.fab.setVisibility(0);
        this.fab.setAlpha(1.0F);
        this.fab.setScaleY(1.0F);
        this.fab.setScaleX(1.0F);
    }

    @Override
    public final void onAnimationCleared() {
        this.tracker.current = null;
        this.fab.N = 0;
    }

}
