/*
 * Applies kind-specific work to a wrapped view when a drawable's animation starts or needs
 * tinting. Kinds 0 and 1 treat the target as a ProgressIndicatorView, and every other kind treats
 * it as a TintedView. applyTint acts only for kind 2, and releaseDrawable does nothing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableTarget {
    public final int kind;

    public final View target;

    public AnimationCallbackAdapter delegate;

    public DrawableTarget(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    public final void onAnimationStart(Drawable animatable) {
        switch (this.kind) {
            case 0: {
                ProgressIndicatorView view = (ProgressIndicatorView) this.target;
                // Kind 0 leaves indeterminate mode and reapplies storedProgress, so the
                // determinate display resumes at the saved value.
                view.setIndeterminate(false);
                view.applyProgress(view.storedProgress);
                return;
            }
            case 1: {
                ProgressIndicatorView view = (ProgressIndicatorView) this.target;
                // Kind 1 restores visibilityAfterHide only when no mode change was requested in
                // the meantime.
                if (!view.modeChangeRequested) {
                    view.setVisibility(view.visibilityAfterHide);
                }
                return;
            }
            default: {
                View view = (View) this.target;
                TintedView tb = (TintedView) view;
                ColorStateList tint = tb.tintList;
                // With no tint list the drawable keeps its existing tint.
                if (tint != null) {
                    animatable.setTintList(tint);
                }
                return;
            }
        }
    }

    public final void releaseDrawable(Drawable drawable) {
    }

    public void applyTint(Drawable drawable) {
        switch (this.kind) {
            case 2: {
                View view = (View) this.target;
                TintedView tb = (TintedView) view;
                ColorStateList tint = tb.tintList;
                if (tint != null) {
                    // Picks the tint color for the view's current drawableState and falls back to
                    // the list's default color when no state matches.
                    drawable.setTint(tint.getColorForState(tb.drawableState, tint.getDefaultColor()));
                }
                return;
            }
            default:
                return;
        }
    }

}
