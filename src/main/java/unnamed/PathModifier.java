/*
 * Base type for objects that change a Path under a given Matrix, each instance owning its own
 * Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathModifier {
    public final Matrix matrix;

    public PathModifier() {
        this.matrix = new Matrix();
    }

    public abstract void applyTo(final Matrix transform, final Path path);
}
