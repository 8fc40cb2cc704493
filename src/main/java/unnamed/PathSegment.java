/*
 * Holds one path command letter with its flat argument array and turns arrays of them into an
 * android.graphics.Path. toPath walks the segments in order, sends each argument group to Path
 * calls, and carries the current point, last control point and subpath start from one segment to
 * the next. Arc commands go to addArc, which turns endpoint-style arc arguments into a centre and
 * angles and emits the arc as cubic curves. Order matters because relative, smooth and close
 * commands read the state left by earlier ones.
 */
package unnamed;

import java.util.Arrays;
import android.graphics.Path;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * One SVG path command with its numeric arguments.
 */
public final class PathSegment {
    /**
     * toPath treats uppercase letters as absolute coordinates and lowercase as offsets from the
     * current point.
     */
    public char type;
    /**
     * Read by toPath in groups of step values, such as 7 per arc and 6 per cubic, so an incomplete
     * trailing group would index past the end.
     */
    public final float[] params;

    public PathSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Copies the argument array, so later changes to either segment's params do not show in the
     * other.
     */
    public PathSegment(PathSegment segment) {
        this.type = segment.type;
        float[] params = segment.params;
        this.params = Arrays.copyOf(params, params.length);
    }

    // Draws an elliptical arc as a series of cubic Bezier curves.
    public static void addArc(Path path, float startX, float startY, float endX, float endY,
                              float radiusX, float radiusY, float rotation,
                              boolean largeFlag, boolean sweepFlag) {
        // Maps both endpoints into a frame where the ellipse is a unit circle, by rotating through
        // minus the rotation angle and dividing by the radii; the centre is found there and mapped
        // back later.
        double angleRad = Math.toRadians(rotation);
        double cosPhi = Math.cos(angleRad);
        double sinPhi = Math.sin(angleRad);
        double x1 = (cosPhi * startX + sinPhi * startY) / radiusX;
        double y1 = (cosPhi * startY + (-startX) * sinPhi) / radiusY;
        double x2 = (cosPhi * endX + sinPhi * endY) / radiusX;
        double y2 = (cosPhi * endY + (-endX) * sinPhi) / radiusY;
        double dx = x1 - x2;
        double dy = y1 - y2;
        double px = (x1 + x2) / 2.0;
        double py = (y1 + y2) / 2.0;
        double dSq = dx * dx + dy * dy;
        // Equal endpoints define no arc, so nothing is drawn and the call only logs.
        if (dSq == 0.0d) {
            SentryLogcatAdapter.w("PathParser", " Points are coincident");
            return;
        }
        // On a unit circle the centre lies off the chord midpoint along the perpendicular, at
        // sqrt(1/d² - 1/4) times the chord vector; factor is that value squared and goes negative
        // once the chord exceeds the diameter 2.
        double factor = (1.0d / dSq) - 0.25d;
        if (factor < 0.0d) {
            SentryLogcatAdapter.w("PathParser", "Points are too far apart " + dSq);
            // Radii are scaled up so the chord just fits: with dSq = 16 the chord is 4 and adjust
            // is about 2.00001, so the retry sees dSq near 3.99996 and a small positive factor;
            // dividing by 1.99999 instead of 2 keeps it just inside the limit.
            float adjust = (float) (Math.sqrt(dSq) / 1.99999d);
            addArc(path, startX, startY, endX, endY, radiusX * adjust, radiusY * adjust, rotation, largeFlag, sweepFlag);
            return;
        }
        double scale = Math.sqrt(factor);
        double qx;
        double qy;
        // The two possible centres lie on opposite sides of the chord; equal large-arc and sweep
        // flags take one side, differing flags the other.
        if (largeFlag == sweepFlag) {
            qx = px - (dy * scale);
            qy = py + (dx * scale);
        } else {
            qx = px + (dy * scale);
            qy = py - (dx * scale);
        }
        double startAngle = Math.atan2(y1 - qy, x1 - qx);
        double sweep = Math.atan2(y2 - qy, x2 - qx) - startAngle;
        // The atan2 difference lies in (-2π, 2π); when its sign disagrees with the sweep flag, a
        // full turn is added or removed so the arc runs the requested way.
        if (sweepFlag != (sweep >= 0.0d)) {
            sweep = sweep > 0.0d ? sweep - 6.283185307179586d : sweep + 6.283185307179586d;
        }
        // Scales the centre out of the unit frame and rotates it by the rotation angle, giving the
        // ellipse centre in path coordinates.
        double scaleX = qx * radiusX;
        double scaleY = qy * radiusY;
        double rx = (scaleX * cosPhi) - (scaleY * sinPhi);
        double ry = (scaleY * cosPhi) + (scaleX * sinPhi);
        // One cubic per π/4 of sweep at most: a sweep of π gives 4 pieces of π/4 each, and a sweep
        // of 0.1 gives 1.
        int segments = (int) Math.ceil(Math.abs(sweep * 4.0d / 3.141592653589793d));
        double t = sweep / segments;
        // cosSweep and sinSweep are the cosine and sine of the rotation angle, used with the radii
        // to place points on the rotated ellipse and to take their derivatives.
        double cosSweep = Math.cos(angleRad);
        double sinSweep = Math.sin(angleRad);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        // dxDx and dxDy are the derivative of the ellipse point with respect to the angle, taken
        // at the start angle; this tangent sets the first control point.
        double dxDx = (-radiusX) * cosSweep * sinStart - radiusY * sinSweep * cosStart;
        double dxDy = (-radiusX) * sinSweep * sinStart + radiusY * cosSweep * cosStart;
        double angle = startAngle;
        double px2 = startX, py2 = startY;
        int i = 0;
        while (i < segments) {
            double nextAngle = t + angle;
            double sinNext = Math.sin(nextAngle);
            double cosNext = Math.cos(nextAngle);
            double ex = (rx + radiusX * cosSweep * cosNext) - radiusY * sinSweep * sinNext;
            double ey = ry + (radiusX * sinSweep * cosNext) + radiusY * cosSweep * sinNext;
            double dxDx2 = (-radiusX) * cosSweep * sinNext - radiusY * sinSweep * cosNext;
            double dxDy2 = (-radiusX) * sinSweep * sinNext + radiusY * cosSweep * cosNext;
            double tEdge = nextAngle - angle;
            double tanHalf = Math.tan(tEdge / 2.0);
            double sinEdge = Math.sin(tEdge);
            // Control-point length for one cubic spanning angle tEdge: sin(tEdge)·(sqrt(4 +
            // 3·tan²(tEdge/2)) - 1)/3, applied along the start and end tangents.
            double delta = ((Math.sqrt(3.0 * tanHalf * tanHalf + 4.0) - 1.0) * sinEdge) / 3.0;
            // The first control point leaves the previous end along its tangent, and the second
            // returns to the new end along the end tangent; both then carry over to the next
            // piece.
            double c1x = px2 + delta * dxDx;
            double c1y = py2 + delta * dxDy;
            double c2x = ex - delta * dxDx2;
            double c2y = ey - delta * dxDy2;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) c1x, (float) c1y, (float) c2x, (float) c2y, (float) ex, (float) ey);
            i++;
            angle = nextAngle;
            px2 = ex;
            py2 = ey;
            dxDx = dxDx2;
            dxDy = dxDy2;
        }
    }

    // Replays the commands onto path; state keeps the current point, the last control point and the subpath start.
    public static void toPath(PathSegment[] segments, Path path) {
        // All six values start at zero, so a leading relative command measures from the origin;
        // prevCmd starts as 'm', so a leading smooth curve has no control point to mirror.
        float[] state = new float[6];
        char prevCmd = 'm';
        for (PathSegment seg : segments) {
            char cmd = seg.type;
            float[] p = seg.params;
            float curX = state[0];
            float curY = state[1];
            float ctrlX = state[2];
            float ctrlY = state[3];
            float moveX = state[4];
            float moveY = state[5];
            float endX, endY, cPt2X = ctrlX, cPt2Y = ctrlY;
            // Number of arguments one group of this command uses; the default 2 covers L, M, T and
            // their lowercase forms.
            int step = 2;
            switch (cmd) {
                case 'A':
                case 'a':
                    step = 7;
                    break;
                case 'C':
                case 'c':
                    step = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    step = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    step = 4;
                    break;
                case 'Z':
                case 'z':
                    // Close draws back to the subpath start, then a moveTo there resets the
                    // current and control points so the next command continues from that start.
                    path.close();
                    path.moveTo(moveX, moveY);
                    curX = moveX;
                    cPt2X = curX;
                    curY = moveY;
                    cPt2Y = curY;
                    break;
            }
            int i = 0;
            // Each pass handles one argument group, so repeated groups in one segment act like the
            // same command written again.
            while (i < p.length) {
                switch (cmd) {
                    case 'A':
                        endX = p[i + 5];
                        endY = p[i + 6];
                        addArc(path, curX, curY, endX, endY, p[i], p[i + 1], p[i + 2], (p[i + 3] != 0.0f), (p[i + 4] != 0.0f));
                        curX = endX;
                        curY = endY;
                        cPt2X = curX;
                        cPt2Y = curY;
                        break;
                    case 'C':
                        path.cubicTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]);
                        curX = p[i + 4];
                        curY = p[i + 5];
                        cPt2X = p[i + 2];
                        cPt2Y = p[i + 3];
                        break;
                    case 'H':
                        endX = curX;
                        endY = curY;
                        path.lineTo(p[i], endY);
                        curX = p[i];
                        break;
                    case 'L':
                        path.lineTo(p[i], p[i + 1]);
                        curX = p[i];
                        curY = p[i + 1];
                        break;
                    case 'M':
                        curX = p[i];
                        curY = p[i + 1];
                        // Only the first pair of a move sets the subpath start; later pairs in the
                        // same segment draw lines, as SVG's implicit line-to does.
                        if (i > 0) {
                            path.lineTo(curX, curY);
                        } else {
                            path.moveTo(curX, curY);
                            moveX = curX;
                            moveY = curY;
                        }
                        break;
                    case 'Q':
                        path.quadTo(p[i], p[i + 1], p[i + 2], p[i + 3]);
                        cPt2X = p[i];
                        cPt2Y = p[i + 1];
                        curX = p[i + 2];
                        curY = p[i + 3];
                        break;
                    case 'S':
                        float ctrlX1 = curX;
                        float ctrlY1 = curY;
                        // The first control point mirrors the last one through the current point
                        // only after a cubic; otherwise it is the current point. With current (10,
                        // 10) and last control (8, 6) it is (12, 14).
                        if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                            ctrlX1 = (2.0f * curX) - ctrlX;
                            ctrlY1 = (2.0f * curY) - ctrlY;
                        }
                        path.cubicTo(ctrlX1, ctrlY1, p[i], p[i + 1], p[i + 2], p[i + 3]);
                        cPt2X = p[i];
                        cPt2Y = p[i + 1];
                        curX = p[i + 2];
                        curY = p[i + 3];
                        break;
                    case 'T':
                        float ctrlX2 = curX;
                        float ctrlY2 = curY;
                        // The control point is mirrored only after a quadratic, and storing the
                        // mirrored point as cPt2 lets a chain of T commands keep mirroring.
                        if (prevCmd == 'q' || prevCmd == 't' || prevCmd == 'Q' || prevCmd == 'T') {
                            ctrlX2 = (2.0f * curX) - ctrlX;
                            ctrlY2 = (2.0f * curY) - ctrlY;
                        }
                        path.quadTo(ctrlX2, ctrlY2, p[i], p[i + 1]);
                        cPt2X = ctrlX2;
                        cPt2Y = ctrlY2;
                        curX = p[i];
                        curY = p[i + 1];
                        break;
                    case 'V':
                        endX = curX;
                        path.lineTo(endX, p[i]);
                        curY = p[i];
                        break;
                    case 'a':
                        // Only the end point is offset from the current point; radii, rotation and
                        // flags are used as given.
                        endX = curX + p[i + 5];
                        endY = curY + p[i + 6];
                        addArc(path, curX, curY, endX, endY, p[i], p[i + 1], p[i + 2], (p[i + 3] != 0.0f), (p[i + 4] != 0.0f));
                        curX = endX;
                        curY = endY;
                        cPt2X = curX;
                        cPt2Y = curY;
                        break;
                    case 'c':
                        path.rCubicTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]);
                        cPt2X = curX + p[i + 2];
                        cPt2Y = curY + p[i + 3];
                        curX += p[i + 4];
                        curY += p[i + 5];
                        break;
                    case 'h':
                        path.rLineTo(p[i], 0.0f);
                        curX += p[i];
                        break;
                    case 'l':
                        path.rLineTo(p[i], p[i + 1]);
                        curX += p[i];
                        curY += p[i + 1];
                        break;
                    case 'm':
                        curX += p[i];
                        curY += p[i + 1];
                        if (i > 0) {
                            path.rLineTo(p[i], p[i + 1]);
                        } else {
                            path.rMoveTo(p[i], p[i + 1]);
                            moveX = curX;
                            moveY = curY;
                        }
                        break;
                    case 'q':
                        path.rQuadTo(p[i], p[i + 1], p[i + 2], p[i + 3]);
                        cPt2X = curX + p[i];
                        cPt2Y = curY + p[i + 1];
                        curX += p[i + 2];
                        curY += p[i + 3];
                        break;
                    case 's':
                        float dx = 0.0f;
                        float dy = 0.0f;
                        if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                            // Mirrored point relative to the current point: (2·cur − ctrl) − cur =
                            // cur − ctrl.
                            dx = curX - ctrlX;
                            dy = curY - ctrlY;
                        }
                        path.rCubicTo(dx, dy, p[i], p[i + 1], p[i + 2], p[i + 3]);
                        cPt2X = curX + p[i];
                        cPt2Y = curY + p[i + 1];
                        curX += p[i + 2];
                        curY += p[i + 3];
                        break;
                    case 't':
                        float dx2 = 0.0f;
                        float dy2 = 0.0f;
                        if (prevCmd == 'q' || prevCmd == 't' || prevCmd == 'Q' || prevCmd == 'T') {
                            dx2 = curX - ctrlX;
                            dy2 = curY - ctrlY;
                        }
                        path.rQuadTo(dx2, dy2, p[i], p[i + 1]);
                        cPt2X = curX + dx2;
                        cPt2Y = curY + dy2;
                        curX += p[i];
                        curY += p[i + 1];
                        break;
                    case 'v':
                        path.rLineTo(0.0f, p[i]);
                        curY += p[i];
                        break;
                }
                // ctrlX and ctrlY are refreshed after every group, so a smooth command in the next
                // group mirrors this group's control point.
                i += step;
                prevCmd = cmd;
                ctrlX = cPt2X;
                ctrlY = cPt2Y;
            }
            // Saved into the shared state for the next segment; prevCmd is also set here, so a
            // segment with no arguments still counts as the previous command.
            state[0] = curX;
            state[1] = curY;
            state[2] = cPt2X;
            state[3] = cPt2Y;
            state[4] = moveX;
            state[5] = moveY;
            prevCmd = seg.type;
        }
    }
}
