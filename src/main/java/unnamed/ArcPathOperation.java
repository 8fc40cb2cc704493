/*
 * Material shape path step that appends an arc to a Path. The bounding rectangle is fixed at
 * construction, while startAngle and sweepAngle are assigned afterwards.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

public final class ArcPathOperation extends ShapePath.PathOperation {
    /**
     * One rectangle is shared by all instances and reset before each arcTo.
     */
    public static final RectF tmpRect = new RectF();

    public float sweepAngle;
    public final float left;
    public final float bottom;
    public final float right;
    public final float top;
    public float startAngle;

    public ArcPathOperation(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix transform, Path path) {
        Matrix transformCopy = this.matrix;
        transform.invert(transformCopy);
        path.transform(transformCopy);
        tmpRect.set(left, top, right, bottom);
        path.arcTo(tmpRect, startAngle, sweepAngle, false);
        path.transform(transform);
    }
}
