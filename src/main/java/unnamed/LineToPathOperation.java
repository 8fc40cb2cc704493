/*
 * Adds a line to (lastX, lastY), given in local coordinates, to a path whose points are already
 * transformed by a matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** Path operation that draws a line to (lastX, lastY). */
public final class LineToPathOperation extends PathModifier {
    public float lastX;
    public float lastY;

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        // The inverse of matrix goes into the inherited matrix field, so lineTo works in local
        // coordinates; the last transform then reapplies matrix to the old points and the new one
        // alike.
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.lastX, this.lastY);
        path.transform(matrix);
    }
}
