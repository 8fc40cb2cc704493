package unnamed;

import android.graphics.Canvas;

/**
 * A pair of markers in a stack of layers: kind 1 saves the canvas and moves the layers after it in
 * by a tenth of each side; kind 0 restores it, so the layers after that draw over the whole canvas.
 */
public final class InsetLayer implements CanvasDrawer {
    public final int kind;

    public InsetLayer(int kind) {
        this.kind = kind;
    }

    @Override
    public void draw(Canvas canvas) {
        if (kind == 1) {
            canvas.save();
            canvas.translate(canvas.getWidth() * 0.1f, canvas.getHeight() * 0.1f);
            canvas.scale(0.8f, 0.8f);
        } else {
            canvas.restore();
        }
    }
}
