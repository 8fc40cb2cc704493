package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End listener of AnimatedToolbar.animateVisibility (kind 0): when the fade ends the toolbar is left
 * shown after a fade-in and gone after a fade-out.
 */
public final class ToolbarVisibilityListener extends AnimatorListenerAdapter {
    public final View toolbar;
    public final boolean visible;
    public final int kind;

    public ToolbarVisibilityListener(View toolbar, boolean visible, int kind) {
        this.toolbar = toolbar;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
