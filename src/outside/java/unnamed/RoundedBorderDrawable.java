/*
 * Draws a filled rounded rectangle or circle with an optional stroked border. Every bounds change
 * and every setter that changes geometry (radii, padding, border width, circle mode) rebuilds both
 * paths through updatePath, while color and alpha changes only invalidate. The fill is inset by
 * the padding, and the border path is inset by half the stroke width so the whole stroke stays
 * inside the bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public final class RoundedBorderDrawable extends Drawable
        implements RoundedDrawableInterface {

    /**
     * Holds x and y radius pairs for the four corners, the layout Path.addRoundRect expects;
     * borderRadii is recomputed from them in updatePath.
     */
    public final float[] radii = new float[8];
    public final float[] borderRadii = new float[8];
    public final Paint paint = new Paint(1);
    public boolean isCircle = false;
    public float borderWidth = 0.0F;
    public float padding = 0.0F;
    public int borderColor = 0;
    public final Path path = new Path();
    public final Path borderPath = new Path();
    public int color;
    public final RectF tempRect;
    public int alpha;

    public RoundedBorderDrawable(int fillColor) {
        color = 0;
        tempRect = new RectF();
        alpha = 255;
        if (color != fillColor) {
            color = fillColor;
            invalidateSelf();
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath();
    }

    /**
     * With 100 by 100 bounds, border width 4, padding 3 and radius 10, the border uses the rect
     * inset by 2 with radius 10 + 3 - 2 = 11, and the fill uses the rect inset by 3 with radius
     * 10; in circle mode the radii are 48 and 47.
     */
    public final void updatePath() {
        Path path1 = path;
        path1.reset();
        Path path2 = borderPath;
        path2.reset();
        tempRect.set(getBounds());
        float f = borderWidth / 2.0F;
        tempRect.inset(f, f);
        if (isCircle) {
            float f1 = Math.min(tempRect.width(), tempRect.height()) / 2.0F;
            path2.addCircle(tempRect.centerX(), tempRect.centerY(), f1, Path.Direction.CW);
        } else {
            for (int i = 0; i < borderRadii.length; i++) {
                borderRadii[i] = radii[i] + padding - borderWidth / 2.0F;
            }
            path2.addRoundRect(tempRect, borderRadii, Path.Direction.CW);
        }
        // Undoes the half-width inset before padding is applied; the final inset restores tempRect
        // to the bounds.
        tempRect.inset(-f, -f);
        tempRect.inset(padding, padding);
        if (isCircle) {
            float f2 = Math.min(tempRect.width(), tempRect.height()) / 2.0F;
            path1.addCircle(tempRect.centerX(), tempRect.centerY(), f2, Path.Direction.CW);
        } else {
            path1.addRoundRect(tempRect, radii, Path.Direction.CW);
        }
        tempRect.inset(-padding, -padding);
    }

    @Override
    public final void draw(Canvas canvas) {
        int i = DimensionUtils.withAlpha(color, alpha);
        Paint paint = this.paint;
        paint.setColor(i);
        // Style is reset to FILL on every draw because the border pass leaves the shared paint in
        // STROKE mode.
        paint.setStyle(Paint.Style.FILL);
        paint.setFilterBitmap(false);
        canvas.drawPath(path, paint);
        if (borderWidth != 0.0F) {
            i = DimensionUtils.withAlpha(borderColor, alpha);
            paint.setColor(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            canvas.drawPath(borderPath, paint);
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setAlpha(int alpha) {
        if (alpha != this.alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorfilter) {
    }

    /**
     * Maps the alpha of the effective color to PixelFormat values: -1 (opaque) at 255, -2
     * (transparent) at 0, and -3 (translucent) otherwise, so 128 gives -3.
     */
    @Override
    public final int getOpacity() {
        byte byte0 = -1;
        int i = DimensionUtils.withAlpha(color, alpha) >>> 24;
        if (i == 0)
            byte0 = -2;
        else if (i != 255)
            byte0 = -3;
        return byte0;
    }

    /**
     * The int is the border color and the float the border width; only a width change rebuilds the
     * paths.
     */
    @Override
    public final void setParameter(int i, float f) {
        if (borderColor != i) {
            borderColor = i;
            invalidateSelf();
        }
        if (borderWidth != f) {
            borderWidth = f;
            updatePath();
            invalidateSelf();
        }
    }

    @Override
    public final void setEnabled(boolean flag) {
        isCircle = flag;
        updatePath();
        invalidateSelf();
    }

    @Override
    public final void setProgress(float f) {
        if (padding != f) {
            padding = f;
            updatePath();
            invalidateSelf();
        }
    }

    /**
     * Null makes all corners square; otherwise exactly 8 values are required, and they are copied,
     * so later changes to the caller's array have no effect.
     */
    @Override
    public final void setMatrix(float[] afloat) {
        if (afloat == null) {
            Arrays.fill(radii, 0.0F);
        } else {
            boolean flag;
            if (afloat.length == 8)
                flag = true;
            else
                flag = false;
            Preconditions.checkArgument(flag, "radii should have exactly 8 values");
            System.arraycopy(afloat, 0, radii, 0, 8);
        }
        updatePath();
        invalidateSelf();
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
