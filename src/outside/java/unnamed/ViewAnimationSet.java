/*
 * Groups ViewAnimator objects and starts or cancels them together. A started flag makes a repeated
 * start, or a cancel before any start, do nothing. Before starting each view's animation, start
 * applies the shared start delay, interpolator and listener adapter to that animator.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimationSet {
    public Interpolator interpolator;
    public AnimationCallback listener;
    public boolean started;
    public final SetListenerAdapter updateListener;
    public final ArrayList animators;
    public long startDelay;

    public ViewAnimationSet() {
        super();
        // -1 means no shared delay: start overrides each animator's own delay only when this value
        // is 0 or more.
        this.startDelay = -1L;
        // Built once with this set; start gives this adapter, not listener itself, to each
        // animator, and only while listener is non-null.
        this.updateListener = new SetListenerAdapter(this);
        this.animators = new ArrayList();
    }

    public final void cancel() {
        if (!this.started) {
            return;
        }
        // Cancels every animator in list order, then clears started so that start can run again.
        int size = this.animators.size();
        int index = 0;
        while (index < size) {
            ((ViewAnimator)this.animators.get(index)).cancel();
            ++index;
        }
        this.started = false;
    }

    public final void start() {
        if (this.started) {
            return;
        }
        int size = this.animators.size();
        int index = 0;
        while (index < size) {
            ViewAnimator animator = (ViewAnimator)this.animators.get(index);
            if (this.startDelay >= 0L) {
                animator.setStartDelay(this.startDelay);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // The view may already be cleared from viewReference; a null view skips the
                // interpolator and the start call, but the animator still receives the delay and
                // the listener.
                View view = (View)animator.viewReference.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (this.listener != null) {
                animator.setListener(this.updateListener);
            }
            View view = (View)animator.viewReference.get();
            if (view != null) {
                view.animate().start();
            }
            ++index;
        }
        // started is set only after the loop, and within this class only cancel clears it again.
        this.started = true;
    }
}
