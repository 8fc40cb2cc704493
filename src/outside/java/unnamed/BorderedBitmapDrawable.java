/*
 * Draws a bitmap through the rounded or circular path kept by the base wrapper, and can add a
 * border stroke. If no circle, corner radii or border width applies, or the bitmap is null,
 * drawing goes to the base class unchanged. Otherwise draw refreshes the mapped bounds and the
 * path. It builds a clamped BitmapShader only when the weak reference no longer points at the
 * bitmap, and applies the shader matrix while it is marked dirty. It then fills and strokes inside
 * the draw matrix. Alpha and color filter changes are copied into the fill paint so the shader
 * fill follows them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class BorderedBitmapDrawable extends RoundedWrapperDrawable {
    public final Bitmap bitmap;
    public final Paint fillPaint = new Paint();
    /**
     * Anti-aliased like the fill paint; it only strokes the border path with the border width and
     * color set on each draw.
     */
    public final Paint strokePaint = new Paint(1);
    /**
     * Identity of the bitmap the current shader was built from; when it is cleared or points
     * elsewhere, draw builds a new shader.
     */
    public WeakReference cachedBitmapRef;
    /**
     * Allocated on the first updateBounds and reused after that; it holds drawableBounds mapped
     * through shaderMatrix and serves as the fill clip.
     */
    public RectF bounds = null;

    public BorderedBitmapDrawable(Resources resources, Bitmap bitmap, Paint paint) {
        super(new BitmapDrawable(resources, bitmap));
        this.bitmap = bitmap;
        if (paint != null) {
            // The caller's paint settings are copied first; setFlags below then replaces all of
            // its flags rather than adding to them.
            this.fillPaint.set(paint);
        }
        this.fillPaint.setFlags(1); // Paint.ANTI_ALIAS_FLAG (anti-aliased drawing enabled)
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void updateBounds() {
        super.updateBounds();
        if (this.bounds == null) {
            this.bounds = new RectF();
        }
        // Mapping through the same matrix the shader uses puts the clip rectangle exactly where
        // the bitmap lands.
        this.shaderMatrix.mapRect(this.bounds, this.drawableBounds);
    }

    @Override
    public final void draw(Canvas canvas) {
        MiscUtils.initCache();
        float bStroke = this.borderWidth;
        boolean z = this.isCircle || this.hasCornerRadii || (bStroke > 0.0f);
        if (!z || this.bitmap == null) {
            super.draw(canvas);
            MiscUtils.initCache();
            return;
        }
        updateBounds();
        updatePath();
        WeakReference weak = this.cachedBitmapRef;
        Paint fillPaint = this.fillPaint;
        // A new shader starts with no local matrix, so the dirty flag forces the next step to
        // apply shaderMatrix to it.
        if (weak == null || weak.get() != this.bitmap) {
            this.cachedBitmapRef = new WeakReference(this.bitmap);
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                fillPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                this.shaderMatrixDirty = true;
            }
        }
        if (this.shaderMatrixDirty) {
            Shader shader = fillPaint.getShader();
            // With no shader the flag stays set, so the matrix is applied on a later draw.
            if (shader != null) {
                shader.setLocalMatrix(this.shaderMatrix);
                this.shaderMatrixDirty = false;
            }
        }
        fillPaint.setFilterBitmap(false);
        // The save count lets restoreToCount undo both the drawMatrix concat and any clip in one
        // step.
        int saveRotateBorder = canvas.save();
        canvas.concat(this.drawMatrix);
        RectF bounds = this.bounds;
        Path fillPath = this.path;
        if (bounds == null) {
            canvas.drawPath(fillPath, fillPaint);
        } else {
            // CLAMP repeats edge pixels beyond the bitmap, so clipping to the mapped bounds keeps
            // the fill from smearing past the image.
            int saveClip = canvas.save();
            canvas.clipRect(this.bounds);
            canvas.drawPath(fillPath, fillPaint);
            canvas.restoreToCount(saveClip);
        }
        float strokeWidth = this.borderWidth;
        if (strokeWidth > 0.0f) {
            this.strokePaint.setStrokeWidth(strokeWidth);
            // The border alpha is scaled by the fill alpha, so setAlpha fades the border and the
            // image together.
            this.strokePaint.setColor(DrawableColors.multiplyAlpha(this.borderColor, fillPaint.getAlpha()));
            Path strokePath = this.borderPath;
            Paint strokePaint = this.strokePaint;
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.restoreToCount(saveRotateBorder);
        MiscUtils.initCache();
    }

    @Override
    public final void clearState() {
        // Empty
    }

    @Override
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
        Paint fillPaint = this.fillPaint;
        // Invalidation happens only when the fill alpha actually changes.
        if (alpha == fillPaint.getAlpha()) {
            return;
        }
        fillPaint.setAlpha(alpha);
        super.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        super.setColorFilter(filter);
        this.fillPaint.setColorFilter(filter);
    }
}
