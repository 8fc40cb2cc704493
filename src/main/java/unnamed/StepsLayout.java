package unnamed;

import android.graphics.Matrix;

/**
 * The geometry an icon's path pieces are drawn with: matrix maps the icon's design units to the
 * drawn size (IconPathPainter transforms each outline through it); width and height are the drawn
 * size its gradients are placed in.
 */
public final class StepsLayout {
    public final Matrix matrix = new Matrix();
    public float width;
    public float height;
}
