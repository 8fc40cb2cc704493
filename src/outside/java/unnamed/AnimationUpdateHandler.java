/*
 * Routes one animator's frames to the target chosen by mode: matrix blending (0), an interpolated
 * fraction (1), uniform padding (2 and 5), drawable progress (3) and a list of float callbacks
 * (6). Modes with no case here, including the 8 set by the TypedDelegate constructor, do nothing.
 * The target's type must match the mode or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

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
            case 0:
                MatrixAnimationState matrixAnimationState = (MatrixAnimationState) this.target;
                Matrix m = matrixAnimationState.matrix;
                Object animatedValue = animation.getAnimatedValue();
                float floatValue = ((Float) animatedValue).floatValue();
                float[] fArr = matrixAnimationState.values;
                // blends each of the nine matrix values between the start and end matrices
                for (int i = 0; i < 9; i++) {
                    // Linear blend: at fraction 0.25, a start of 0 and an end of 8 give 0.75 * 0 +
                    // 0.25 * 8 = 2. The values array is reused on every frame.
                    fArr[i] = ((1.0f - floatValue) * matrixAnimationState.startValues[i]) + (matrixAnimationState.endValues[i] * floatValue);
                }
                m.setValues(fArr);
                // The blended matrix is copied into the target matrix before listeners are
                // notified, so they read the new value.
                matrixAnimationState.targetMatrix.set(m);
                matrixAnimationState.notifyChanged();
                return;
            case 1:
                InterpolatorAnimation interpolatorAnimation = (InterpolatorAnimation) this.target;
                // The fraction comes from the target's own animator, not the one passed in, and is
                // run through its interpolator before being stored.
                interpolatorAnimation.state.fraction = interpolatorAnimation.interpolator.getInterpolation(interpolatorAnimation.animator.getAnimatedFraction());
                return;
            case 2:
                ViewPaddingTarget viewPaddingTarget = (ViewPaddingTarget) this.target;
                Object animatedValue2 = animation.getAnimatedValue();
                int intValue = ((Integer) animatedValue2).intValue();
                View view = viewPaddingTarget.view;
                // The same padding goes on all four sides, and invalidate makes the view redraw
                // with it.
                view.setPadding(intValue, intValue, intValue, intValue);
                view.invalidate();
                return;
            case 3:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                AnimationMode animationMode = animatedDrawable.animationMode;
                if (animationMode == null) {
                    // A missing mode is treated as AUTOMATIC.
                    animationMode = AnimationMode.AUTOMATIC;
                }
                // Only ENABLED redraws the drawable directly; any other mode reports the progress
                // value to the callback, if one is set.
                if (animationMode == AnimationMode.ENABLED) {
                    animatedDrawable.invalidateSelf();
                    return;
                }
                DrawableCallback drawableCallback = animatedDrawable.drawableCallback;
                if (drawableCallback != null) {
                    drawableCallback.onProgress(animatedDrawable.progressAnimator.currentValue());
                    return;
                }
                return;
            case 5:
                PaddingTarget paddingTarget = (PaddingTarget) this.target;
                Object animatedValue4 = animation.getAnimatedValue();
                int intValue3 = ((Integer) animatedValue4).intValue();
                View view3 = paddingTarget.view;
                view3.setPadding(intValue3, intValue3, intValue3, intValue3);
                view3.invalidate();
                return;
            case 6:
                ArrayList items = ((ListHolder) this.target).items;
                // The size is read once, and every callback receives the same Float value for this
                // frame.
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Object next = items.get(i);
                    ((FloatCallback) next).onValue((Float) animation.getAnimatedValue());
                }
                return;
        }
    }
}
