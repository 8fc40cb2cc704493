/*
 * Draws an animated circular progress arc. Two endlessly repeating animators drive it: one runs a
 * 1.5 s sweep cycle and the other a 2.24 s full turn, and draw reads both of them. Only the
 * rotation animator's updates request redraws. start and stop switch the running flag and both
 * animators together, so a repeated call does nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ProgressSpinnerDrawable extends Drawable implements Animatable {
    public static final AccelerateDecelerateInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public final float diameter;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();

    public final ValueAnimator sweepAnimator;
    public final ValueAnimator rotateAnimator;

    public boolean running = false;

    public ProgressSpinnerDrawable(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Sizes are given in density-independent units and scaled by the display density: a 32dp
        // arc diameter and a 4dp stroke.
        diameter = 32 * dm.density;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4 * dm.density);
        strokePaint.setColor(0xFFC1C1C1);

        sweepAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        sweepAnimator.setInterpolator(null);
        sweepAnimator.setDuration(1500L);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);

        rotateAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
        rotateAnimator.setInterpolator(null);
        rotateAnimator.setDuration(2240L);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.addUpdateListener(animation -> {
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // The bounds are padded past the radius by half the stroke width plus one pixel. This
        // keeps the arc centred on the canvas with its stroke just outside the 32dp circle.
        float x = 1 + strokePaint.getStrokeWidth() / 2;
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;
        float d = diameter / 2;
        arcBounds.set(cx - d - x, cy - d - x, cx + d + x, cy + d + x);

        float t1 = (float) sweepAnimator.getAnimatedValue();
        float t2 = (float) rotateAnimator.getAnimatedValue();

        // In the first half of each sweep cycle the arc start stays fixed and its length grows
        // from 18 to 270 degrees. In the second half the start moves forward by up to 360 degrees
        // while the length shrinks back to 18, and the rotation angle t2 is added to the start
        // throughout. Example: t1 = 0.25 eases 0.5 to 0.5, which gives 0.5 * 252 + 18 = 144
        // degrees.
        canvas.drawArc(arcBounds,
            (t1 < .5 ? 0 : INTERPOLATOR.getInterpolation((float) (2 * t1 - 1)) * 360) + t2,
            (t1 < .5 ? INTERPOLATOR.getInterpolation((float) (2 * t1)) : INTERPOLATOR.getInterpolation((float) Math.abs((double) (2 * t1) - 2))) * 252 + 18,
            false,
            strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            // Requests a first frame right away; after that, frames come from the rotation
            // animator's update listener.
            invalidateSelf();
            sweepAnimator.start();
            rotateAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            sweepAnimator.cancel();
            rotateAnimator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
