/*
 * Forwards Animatable2 callbacks to a DrawableTarget: when an animation starts its drawable goes
 * to applyTint(), and when it ends the drawable goes to apply().
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final DrawableTarget listener;

    public AnimationCallbackAdapter(DrawableTarget listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        listener.apply(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        listener.applyTint(drawable);
    }
}
