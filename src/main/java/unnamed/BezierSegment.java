/*
 * Holds a curve segment as three points, two controls and a vertex; the references never change,
 * but the coordinates inside them can.
 */
package unnamed;

import android.graphics.PointF;

public final class BezierSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;
    /**
     * Starts all three points at the origin so callers can fill them in place.
     */
    public BezierSegment() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        vertex = new PointF();
    }

    @Override
    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    }

    /**
     * Keeps the given points by reference, so later edits to them show through this segment.
     */
    public BezierSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1= controlPoint1;
        this.controlPoint2= controlPoint2;
        this.vertex= vertex;
    }
}
