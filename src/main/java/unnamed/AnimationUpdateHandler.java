/*
 * Adapts one ValueAnimator listener to several targets, choosing the work by mode. Mode 4 animates
 * the height of a SimpleDraweeView, and mode 7 redraws a ProgressSpinnerDrawable. Every other
 * mode, including the 8 set by the TypedDelegate constructor, redraws the parent of a RecyclerView
 * item view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;


public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate; the target's runtime type must match it or the cast
     * there throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    /**
     * Fixes the mode at 8, which falls to the default branch; only the delegate is kept as the
     * target.
     */
    public AnimationUpdateHandler(TypedDelegate delegate, View view) {
        this.mode = 8;
        this.target = delegate;
    }

    public AnimationUpdateHandler(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 4:
                PhotoViewBinder photoViewBinder = (PhotoViewBinder) this.target;
                // The binder's settings field must hold a SimpleDraweeView, and the animator must
                // produce Integer values, which become the view's height in pixels.
                View view2 = (SimpleDraweeView) photoViewBinder.settings;
                Object animatedValue3 = animation.getAnimatedValue();
                int intValue2 = ((Integer) animatedValue3).intValue();
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.height = intValue2;
                // Setting the params object back is what makes the view request a new layout;
                // changing the height field alone would not resize it.
                view2.setLayoutParams(layoutParams);
                return;
            case 7:
                ((ProgressSpinnerDrawable) this.target).invalidateSelf();
                return;
            default:
                ((View) ((RecyclerView.ViewHolder) ((TypedDelegate) this.target).target).itemView.getParent()).invalidate();
                return;
        }
    }
}
