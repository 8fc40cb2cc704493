/*
 * Draws a lazily obtained drawable on a canvas, centred and letterboxed so it keeps the ratio held
 * in the aspectRatio lazy. draw works out new bounds only when the canvas size differs from the
 * last size seen. It stores them in the shared Rect and in lastWidth and lastHeight, then applies
 * them to the drawable. A null drawable draws nothing and leaves that state unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AspectFitDrawable implements CanvasDrawer {
    /**
     * lastWidth and lastHeight start at 0, so the first draw on any canvas that is not 0 by 0
     * computes bounds.
     */
    public int lastWidth;
    public int lastHeight;
    public final int maxCount;
    public final Lazy drawable;
    public final Lazy aspectRatio;
    public final Rect bounds;

    public AspectFitDrawable(Context context, final int maxCount) {
        context.getClass();
        this.maxCount = maxCount;
        this.drawable = LazyKt.lazy(new LambdaTask(context, 5, this));
        this.aspectRatio = LazyKt.lazy(new SwitchCallable(14, this));
        this.bounds = new Rect();
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Each getValue after the first returns the value computed by the first call.
        Drawable drawableValue = (Drawable) this.drawable.getValue();
        if (drawableValue != null) {
            // Bounds are recomputed only when the size changes, so repeated draws at one size
            // reuse the Rect already set on the drawable.
            if (canvas.getWidth() != this.lastWidth || canvas.getHeight() != this.lastHeight) {
                // A canvas wider than the ratio gets bars at left and right. For 1000x500 with
                // ratio 1.5, the inset is (1000 - 1.5*500)/2 = 125, giving bounds 125,0,875,500.
                if ((float) canvas.getWidth() / canvas.getHeight() > ((Number) this.aspectRatio.getValue()).floatValue()) {
                    float floatValue = ((float) canvas.getWidth() - ((Number) this.aspectRatio.getValue()).floatValue() * (float) canvas.getHeight()) / 2.0F;
                    this.bounds.set((int) floatValue, 0, (int) ((float) canvas.getWidth() - floatValue), canvas.getHeight());
                } else {
                    // A canvas taller than the ratio gets bars at top and bottom. For 600x1000
                    // with ratio 1.5, the inset is (1000 - 600/1.5)/2 = 300, giving bounds
                    // 0,300,600,700.
                    float floatValue2 = ((float) canvas.getHeight() - (float) canvas.getWidth() / ((Number) this.aspectRatio.getValue()).floatValue()) / 2.0F;
                    this.bounds.set(0, (int) floatValue2, canvas.getWidth(), (int) ((float) canvas.getHeight() - floatValue2));
                }
                this.lastHeight = canvas.getHeight();
                this.lastWidth = canvas.getWidth();
                drawableValue.setBounds(this.bounds);
            }
            drawableValue.draw(canvas);
        }
    }

}
