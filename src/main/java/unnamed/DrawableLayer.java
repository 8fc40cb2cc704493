/*
 * Paints one drawable, loaded once at construction, stretched over the full canvas it is given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws one drawable resource over the whole canvas.
 */
public final class DrawableLayer implements CanvasDrawer {
    public final Drawable drawable;

    public DrawableLayer(Context context, int resId) {
        this.drawable = context.getDrawable(resId);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are reset on each draw so the drawable follows the current canvas size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
    }
}
