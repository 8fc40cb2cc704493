/*
 * Turns an animator's end into a call of a Kotlin function; the other AnimatorListenerAdapter
 * callbacks keep their empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs its callback when an animation ends. Kind 10: StarView's fill animation.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Function0 callback;

    public AnimatorEndListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null callback makes the end a no-op instead of throwing.
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
