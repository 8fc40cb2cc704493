/*
 * Reacts to the end of a fragment animation by posting IndexedRunnable(4, this) to the container,
 * and logs start and end when verbose logging is enabled; repeats are ignored.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} that handles the completion of
 * a fragment transition animation.
 */
public final class FragmentAnimationListener implements Animation.AnimationListener {
    /**
     * None of these fields is read here; the listener itself is handed to the posted runnable.
     */
    public final AnimationInfoHolder animationInfo;
    public final View view;
    public final FragmentOperation operation;
    public final ViewGroup container;

    public FragmentAnimationListener(FragmentOperation operation, ViewGroup container, View view, AnimationInfoHolder animationInfo) {
        this.operation = operation;
        this.container = container;
        this.view = view;
        this.animationInfo = animationInfo;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posting to the container defers the end work until the view's message queue runs it,
        // after this callback has returned.
        IndexedRunnable endRunnable = new IndexedRunnable(4, this);
        container.post(endRunnable);
        if (FragmentHost.isLogLevelEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has ended.");
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (FragmentHost.isLogLevelEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has reached onAnimationStart.");
        }
    }
}
