/*
 * An ImageView that passes its own animation start and end events to an optional listener. When
 * its background is a ShapeDrawable, it also recolors that background in place and remembers the
 * color.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ShapeColorImageView extends ImageView {

    /**
     * Only updated when the recolor actually happens, so it holds the last color applied to a
     * ShapeDrawable background.
     */
    public int backgroundColor;
    public Animation.AnimationListener listener;

    /**
     * The superclass finishes its end handling first, then the listener gets the animation still
     * attached to this view.
     */
    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        if (listener != null) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored, through its Paint, without replacing the
        // drawable. Any other background, or none, leaves the drawable and backgroundColor
        // unchanged, and the superclass method is never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            backgroundColor = color;
        }
    }

    public ShapeColorImageView(Context context) {
        super(context);
    }
}
