/*
 * Builds the Path for a shape keyframe at a given progress. It first blends the start and end
 * shapes point by point into a reused scratch shape. It can then rewrite that shape with rounded
 * corners for each configured corner processor, and finally converts the result to a Path. The
 * scratch shape and the output Path are fields reused on every call, so the next interpolation
 * overwrites a returned Path. When a value callback is set, the blended path is still built, but
 * the callback's result is returned instead.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeMorphAnimation extends BaseKeyframeAnimation {
    /**
     * Created together with cachedPathB, and only when a value callback exists; the two hold the
     * unblended start and end shapes passed to it.
     */
    public Path cachedPath;
    public Path cachedPathB;
    /**
     * Scratch shape whose segment list is resized on each call instead of being reallocated.
     */
    public final ShapeData tempCurve = new ShapeData();
    public final Path morphPath = new Path();
    /**
     * Null or empty means no corner rounding; each element carries its own amount and its own
     * output shape.
     */
    public ArrayList trimPaths;

    public ShapeMorphAnimation(List list) {
        super(list);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float progress) {
        ShapeData shapeData1 = (ShapeData) keyframe.startValue;
        ShapeData shapeData2 = (ShapeData) keyframe.endValue;
        // With no end value the shape blends toward itself, so the geometry stays that of the
        // start shape.
        ShapeData tempShape = shapeData2 == null ? shapeData1 : shapeData2;
        ShapeData tempCurve = this.tempCurve;
        ArrayList curves = tempCurve.curves;
        if (tempCurve.initialPoint == null) {
            tempCurve.initialPoint = new PointF();
        }
        ArrayList curves1 = shapeData1.curves;
        tempCurve.closed = shapeData1.closed || tempShape.closed;
        if (curves1.size() != tempShape.curves.size()) {
            Logger3.warn("Curves must have the same number of control points. Shape 1: " + curves1.size() + "\tShape 2: " + tempShape.curves.size());
        }
        // A size mismatch only logs a warning, and blending uses the shorter count: with 5 and 4
        // segments, the fifth segment of the longer shape is dropped.
        int size = Math.min(curves1.size(), tempShape.curves.size());
        // Grows or trims the scratch list at its end, so existing segment objects are kept and
        // refilled below.
        if (curves.size() < size) {
            for (int size1 = curves.size(); size1 < size; size1++) {
                curves.add(new BezierSegment());
            }
        } else if (curves.size() > size) {
            for (int size1 = curves.size() - 1; size1 >= size; size1--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF initialPoint1 = shapeData1.initialPoint;
        PointF initialPoint2 = tempShape.initialPoint;
        float lerp1 = Utils.lerp(initialPoint1.x, initialPoint2.x, progress);
        float lerp2 = Utils.lerp(initialPoint1.y, initialPoint2.y, progress);
        tempCurve.setInitialPoint(lerp1, lerp2);
        // Each index writes only its own segment, so the reverse order does not affect the result.
        for (int size1 = curves.size() - 1; size1 >= 0; size1--) {
            BezierSegment bezier1 = (BezierSegment) curves1.get(size1);
            BezierSegment bezier2 = (BezierSegment) tempShape.curves.get(size1);
            PointF cp1_1 = bezier1.control1;
            PointF cp2_1 = bezier1.control2;
            PointF v1 = bezier1.vertex;
            PointF cp1_2 = bezier2.control1;
            PointF cp2_2 = bezier2.control2;
            PointF v2 = bezier2.vertex;
            BezierSegment bezier = (BezierSegment) curves.get(size1);
            float lerp3 = Utils.lerp(cp1_1.x, cp1_2.x, progress);
            float lerp4 = Utils.lerp(cp1_1.y, cp1_2.y, progress);
            bezier.control1.set(lerp3, lerp4);
            float lerp5 = Utils.lerp(cp2_1.x, cp2_2.x, progress);
            float lerp6 = Utils.lerp(cp2_1.y, cp2_2.y, progress);
            bezier.control2.set(lerp5, lerp6);
            float lerp7 = Utils.lerp(v1.x, v2.x, progress);
            float lerp8 = Utils.lerp(v1.y, v2.y, progress);
            bezier.vertex.set(lerp7, lerp8);
        }
        List list = this.trimPaths;
        boolean hasTrims = list != null;
        if (hasTrims) {
            // Processors run from last to first, and each one that acts replaces the local shape
            // with its output, so earlier processors round the already rounded shape.
            int trimIndex = list.size() - 1;
            while (trimIndex >= 0) {
                ArrayList mutatedCurves = tempCurve.curves;
                DrawableCallbackAdapter trimPath = (DrawableCallbackAdapter) this.trimPaths.get(trimIndex);
                DrawableCallbackAdapter apply = trimPath;
                trimPath.getClass();
                // Shapes with two or fewer segments, and processors whose amount is zero, leave
                // the shape unchanged.
                if (mutatedCurves.size() > 2) {
                    float mutatedProgress = (Float) apply.subscription.getValue();
                    if (mutatedProgress != 0.0f) {
                        boolean mutatedClosed = tempCurve.closed;
                        // The first pass only counts output segments so the output shape can be
                        // sized; a closed square with four sharp corners gives eight.
                        int vertexIndex = mutatedCurves.size() - 1;
                        int mutatedSegments = 0;
                        // A sharp corner becomes two segments once rounded
                        while (vertexIndex >= 0) {
                            BezierSegment bezier = (BezierSegment) mutatedCurves.get(vertexIndex);
                            BezierSegment bezier1 = (BezierSegment) mutatedCurves.get(DrawableCallbackAdapter.floorMod(vertexIndex - 1, mutatedCurves.size()));
                            // For the first segment of an open shape, the previous point is the
                            // initial point instead of wrapping around to the last segment.
                            PointF visualPrev = (vertexIndex == 0 && !mutatedClosed) ? tempCurve.initialPoint : bezier1.vertex;
                            PointF visualClosed = (vertexIndex == 0 && !mutatedClosed) ? visualPrev : bezier1.control2;
                            PointF cp1 = bezier.control1;
                            boolean isRealLine = !tempCurve.closed && (vertexIndex == 0 || vertexIndex == mutatedCurves.size() - 1);
                            // A corner counts as sharp only when both the incoming and outgoing
                            // handles sit exactly on the corner vertex, by exact float equality;
                            // the two ends of an open shape never count.
                            if (visualClosed.equals(visualPrev) && cp1.equals(visualPrev) && !isRealLine) {
                                mutatedSegments += 2;
                            } else {
                                mutatedSegments += 1;
                            }
                            vertexIndex--;
                        }
                        ShapeData mutableShape = apply.listener;
                        // The processor's output shape is reused when its segment count already
                        // matches; otherwise it is replaced by a fresh one of exactly that size.
                        if (mutableShape == null || mutableShape.curves.size() != mutatedSegments) {
                            ArrayList newMutableCurves = new ArrayList(mutatedSegments);
                            for (int curveIndex = 0; curveIndex < mutatedSegments; curveIndex++) {
                                newMutableCurves.add(new BezierSegment());
                            }
                            apply.listener = new ShapeData(new PointF(0.0f, 0.0f), false, newMutableCurves);
                        }
                        ShapeData mutableShape2 = apply.listener;
                        mutableShape2.closed = mutatedClosed;
                        PointF mutableShape3 = tempCurve.initialPoint;
                        float initialX = mutableShape3.x;
                        float initialY = mutableShape3.y;
                        // The initial point is copied first and is moved later if the corner at
                        // the first segment is rounded.
                        mutableShape2.setInitialPoint(initialX, initialY);
                        ArrayList mutableCurves = mutableShape2.curves;
                        boolean mutableClonedList = tempCurve.closed;
                        int position = 0;
                        int segmentIndex = 0;
                        // The second pass writes into the output list; position advances by two
                        // for a rounded corner and by one otherwise, matching the count from the
                        // first pass.
                        while (segmentIndex < mutatedCurves.size()) {
                            BezierSegment sourceSegment = (BezierSegment) mutatedCurves.get(segmentIndex);
                            BezierSegment prevVertex = (BezierSegment) mutatedCurves.get(DrawableCallbackAdapter.floorMod(segmentIndex - 1, mutatedCurves.size()));
                            BezierSegment prevPrevVertex = (BezierSegment) mutatedCurves.get(DrawableCallbackAdapter.floorMod(segmentIndex - 2, mutatedCurves.size()));
                            PointF visualPrev = (segmentIndex == 0 && !mutableClonedList) ? tempCurve.initialPoint : prevVertex.vertex;
                            PointF control1 = (segmentIndex == 0 && !mutableClonedList) ? visualPrev : prevVertex.control2;
                            PointF visualClosed = sourceSegment.control1;
                            PointF prevPrevVertexVertex = prevPrevVertex.vertex;
                            PointF control2 = sourceSegment.vertex;
                            boolean isEdgeSegment = !tempCurve.closed && (segmentIndex == 0 || segmentIndex == mutatedCurves.size() - 1);
                            if (control1.equals(visualPrev) && visualClosed.equals(visualPrev) && !isEdgeSegment) {
                                // m is the edge arriving at the corner from the vertex before it,
                                // and s is the edge leaving the corner toward this segment's
                                // vertex.
                                float mX = visualPrev.x - prevPrevVertexVertex.x;
                                float mY = visualPrev.y - prevPrevVertexVertex.y;
                                float sX = control2.x - visualPrev.x;
                                float sY = control2.y - visualPrev.y;
                                float mLen = (float) Math.hypot(mX, mY);
                                float sLen = (float) Math.hypot(sX, sY);
                                // The amount becomes a fraction of each edge, capped at one half,
                                // so a corner never takes more than half an edge: an amount of 10
                                // gives 0.25 on an edge of length 40 and 0.5 on one of length 12.
                                float mProg = Math.min(mutatedProgress / mLen, 0.5f);
                                float sProg = Math.min(mutatedProgress / sLen, 0.5f);
                                float nextMovementX = StringUtils.lerp(prevPrevVertexVertex.x, visualPrev.x, mProg, visualPrev.x);
                                float nextMovementY = StringUtils.lerp(prevPrevVertexVertex.y, visualPrev.y, mProg, visualPrev.y);
                                float nextShiftX = StringUtils.lerp(control2.x, visualPrev.x, sProg, visualPrev.x);
                                float nextShiftY = StringUtils.lerp(control2.y, visualPrev.y, sProg, visualPrev.y);
                                // Each control point starts at a cut point and moves 0.5519 of the
                                // way toward the corner.
                                float nextCtrlX = nextMovementX - (nextMovementX - visualPrev.x) * 0.5519f;
                                float nextCtrlY = nextMovementY - (nextMovementY - visualPrev.y) * 0.5519f;
                                float prevCurrentCtrlX = nextShiftX - (nextShiftX - visualPrev.x) * 0.5519f;
                                float prevCurrentCtrlY = nextShiftY - (nextShiftY - visualPrev.y) * 0.5519f;
                                BezierSegment nextPrevVertex = (BezierSegment) mutableCurves.get(DrawableCallbackAdapter.floorMod(position - 1, mutableCurves.size()));
                                BezierSegment nextVertex = (BezierSegment) mutableCurves.get(position);
                                // The previous output segment now ends in a straight run into the
                                // incoming cut point, since its second handle and its vertex
                                // coincide.
                                nextPrevVertex.control2.set(nextMovementX, nextMovementY);
                                nextPrevVertex.vertex.set(nextMovementX, nextMovementY);
                                if (segmentIndex == 0) {
                                    mutableShape2.setInitialPoint(nextMovementX, nextMovementY);
                                }
                                // The current output segment is the curve from the incoming cut to
                                // the outgoing cut; the following slot then starts with its first
                                // handle at the outgoing cut.
                                nextVertex.control1.set(nextCtrlX, nextCtrlY);
                                BezierSegment replacedVertex = (BezierSegment) mutableCurves.get(position + 1);
                                nextVertex.control2.set(prevCurrentCtrlX, prevCurrentCtrlY);
                                nextVertex.vertex.set(nextShiftX, nextShiftY);
                                replacedVertex.control1.set(nextShiftX, nextShiftY);
                                position += 2;
                            } else {
                                // A kept corner copies the source's previous handle and vertex
                                // into the previous output slot and the source's first handle into
                                // the current slot, wrapping to the last slot at position zero.
                                BezierSegment replacedVertex = (BezierSegment) mutableCurves.get(DrawableCallbackAdapter.floorMod(position - 1, mutableCurves.size()));
                                BezierSegment nextVertex = (BezierSegment) mutableCurves.get(position);
                                PointF currentVertex = prevVertex.control2;
                                replacedVertex.control2.set(currentVertex.x, currentVertex.y);
                                PointF currentVertex2 = prevVertex.vertex;
                                replacedVertex.vertex.set(currentVertex2.x, currentVertex2.y);
                                PointF currentVertex3 = sourceSegment.control1;
                                nextVertex.control1.set(currentVertex3.x, currentVertex3.y);
                                position++;
                            }
                            segmentIndex++;
                        }
                        // From here on, later processors and the path conversion use the rounded
                        // shape, while the tempCurve field still holds the plain blend.
                        tempCurve = mutableShape2;
                    }
                }
                trimIndex--;
            }
        }
        Path path = this.morphPath;
        Utils.toPath(tempCurve, path);
        if (this.valueCallback != null) {
            if (this.cachedPath == null) {
                this.cachedPath = new Path();
                this.cachedPathB = new Path();
            }
            Utils.toPath(shapeData1, this.cachedPath);
            if (shapeData2 != null) {
                Utils.toPath(shapeData2, this.cachedPathB);
            }
            FileHelper fileHelper = this.valueCallback;
            float startFrame = keyframe.startFrame;
            float endFrame = keyframe.endFrame;
            Path pathFrom = this.cachedPath;
            // With no end value, the start path is passed as both ends.
            Path pathTo = shapeData2 == null ? pathFrom : this.cachedPathB;
            return (Path) fileHelper.compute(startFrame, endFrame, pathFrom, pathTo, progress, getProgress(), trimBounds);
        }
        return path;
    }

    @Override
    public final boolean hasTrimPaths() {
        ArrayList l1 = this.trimPaths;
        // True only for a list that is non-null and non-empty.
        if (l1 != null && !l1.isEmpty()) {
            return true;
        }
        return false;
    }
}
