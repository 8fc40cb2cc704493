/*
 * Holds a path shape as a start point, a list of curves and a closed flag. The list constructor
 * copies the given list (not its elements) into a new ArrayList, so later changes to the caller's
 * list don't reach this shape.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {

    public final ArrayList curves;
    public boolean closed;
    public PointF initialPoint;

    public ShapeData(PointF pointF, boolean z, List list) {
        this.initialPoint = pointF;
        this.closed = z;
        this.curves = new ArrayList(list);
    }

    /**
     * Leaves initialPoint null until setInitialPoint is first called.
     */
    public ShapeData() {
        this.curves = new ArrayList();
    }

    /**
     * Creates the point on first use and afterwards updates that same PointF in place, so anyone
     * holding initialPoint sees the new coordinates.
     */
    public final void setInitialPoint(float f, float f2) {
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(f, f2);
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
    }
}
