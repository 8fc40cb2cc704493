/*
 * Builds a closed outline Path for a rectangle from four corner treatments and four straight
 * edges. Scratch paths, matrices and point buffers live in the fields and are overwritten on every
 * call, so calls on one instance must not overlap. buildRoundedRectPath first places each corner
 * with a transform that moves it to a rectangle corner and turns it by a multiple of 90 degrees,
 * and from that corner's end point it derives where the following edge starts. It then walks the
 * corners in order, joins each to the next with an edge and optionally records shadow operations.
 * Edges that overlap a corner, as judged by pathOverlapsCorner, are drawn as separate contours and
 * merged back by union.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norlavia.android.archy.web.client.ArchyWebChromeClient;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds a ready to use {@link HolderAdapter} for a WebView. Created with the no-argument
 * constructor, the same fields instead hold the state used to build shape outline paths.
 */
public final class WebViewSetup {

    /** WebView, or the four corner paths. */
    public final Object webView;
    /** Page error events, or the corner transforms. */
    public final Object observablePageError;
    /** Web type detector, or the edge transforms. */
    public final Object webTypeDetector;
    /** App info provider, or the scratch corner point. */
    public final Object appInfoProvider;
    /** Listeners by feature id, or the path of overlapping edges. */
    public final Object listeners;
    /** Page handlers for the web view client, or the bounds path. */
    public final Object viewClientHandlers;
    /** Client shared by the web clients, or the scratch edge path. */
    public Object thirdPartyPaymentClient;
    /** Incognito handler, or a scratch point buffer. */
    public final Object incognitoHandler;
    /** Handler for missing connection, or a second scratch point buffer. */
    public final Object gmsNoInternetHandler;
    /** Settings customizers, or the scratch edge outline. */
    public Object settingsCustomizers;
    /** Background stylers, or the scratch corner outline. */
    public Object backgroundStylers;

    public final boolean shouldAddHelper;

    /**
     * Every array has one slot per corner: 0 top right, 1 bottom right, 2 bottom left, 3 top left,
     * the order buildRoundedRectPath uses.
     */
    public WebViewSetup() {
        webView = new OutlinePath[4];
        observablePageError = new Matrix[4];
        webTypeDetector = new Matrix[4];
        appInfoProvider = new PointF();
        listeners = new Path();
        viewClientHandlers = new Path();
        thirdPartyPaymentClient = new OutlinePath();
        incognitoHandler = new float[2];
        gmsNoInternetHandler = new float[2];
        settingsCustomizers = new Path();
        this.backgroundStylers = new Path();
        shouldAddHelper = true;
        // Every slot is filled here, so later code resets and reuses these objects without null
        // checks.
        for (int i = 0; i < 4; i++) {
            ((OutlinePath[]) webView)[i] = new OutlinePath();
            ((Matrix[]) observablePageError)[i] = new Matrix();
            ((Matrix[]) webTypeDetector)[i] = new Matrix();
        }
    }

    public void clearListenersFor(String testGroup) {
        // For each feature entry of the test group, looks up its listener list. The first feature
        // with any listener ends the loop with the error built from the iterator; features with no
        // list or an empty list are passed over.
        for (FeatureEntry f : (Collection<FeatureEntry>) ((ComponentHolder3) webTypeDetector).loadCookies(testGroup)) {
            final List featureListeners = (List) ((HashMap) this.listeners).get(f.id);
            if (featureListeners != null) {
                Iterator iterator = featureListeners.iterator();
                if (iterator.hasNext()) {
                    throw Errors.fromIterator(iterator);
                }
            }
        }
    }

    /**
     * Writes the outline into path, which is rewound first. A non-null cornerRadii replaces the
     * corner sizes with percentages per index and needs at least four entries. A non-null
     * multiTypeDelegate also receives shadow operations for every corner and edge.
     */
    public void buildRoundedRectPath(CornerShapes cornerShapes, float[] cornerRadii, float interpolation, RectF bounds, MultiTypeDelegate multiTypeDelegate, Path path) {
        Matrix[] edgeTransforms = (Matrix[]) this.webTypeDetector;
        float[] scratch = (float[]) this.incognitoHandler;
        OutlinePath[] corners = (OutlinePath[]) this.webView;
        Matrix[] cornerTransforms = (Matrix[]) this.observablePageError;
        path.rewind();
        Path overlapPath = (Path) this.listeners;
        overlapPath.rewind();
        Path boundsPath = (Path) this.viewClientHandlers;
        boundsPath.rewind();
        // The bounds rectangle is kept for cutting edges that stick out beyond it.
        boundsPath.addRect(bounds, Path.Direction.CW);
        int next;
        for (int index = 0; index < 4; index = next) {
            PointF point = (PointF) this.appInfoProvider;
            CornerExtent edge = cornerRadii == null
                    ? index != 1 ? index != 2 ? index != 3 ? cornerShapes.topRightSize : cornerShapes.topLeftSize : cornerShapes.bottomLeftSize : cornerShapes.bottomRightSize
                    : new PercentCornerSize(cornerRadii[index]);
            CornerStyle cornerTreatment;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        cornerTreatment = cornerShapes.topRightCorner;
                    } else {
                        cornerTreatment = cornerShapes.topLeftCorner;
                    }
                } else {
                    cornerTreatment = cornerShapes.bottomLeftCorner;
                }
            } else {
                cornerTreatment = cornerShapes.bottomRightCorner;
            }
            OutlinePath corner = corners[index];
            cornerTreatment.getClass();
            // Builds the corner outline in its local frame, using interpolation and the corner
            // size resolved against bounds.
            cornerTreatment.applyTo(corner, interpolation, edge.resolve(bounds));
            next = index + 1;
            // Turns the local frame to face the next edge: index 0 gives 90, 1 gives 180, 2 gives
            // 270, and 3 gives 0 because 4 % 4 is 0.
            float rotation = next % 4 * 90;
            cornerTransforms[index].reset();
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        point.set(bounds.right, bounds.top);
                    } else {
                        point.set(bounds.left, bounds.top);
                    }
                } else {
                    point.set(bounds.left, bounds.bottom);
                }
            } else {
                point.set(bounds.right, bounds.bottom);
            }
            cornerTransforms[index].setTranslate(point.x, point.y);
            // Translate followed by preRotate means points are rotated first and then moved to the
            // rectangle corner.
            cornerTransforms[index].preRotate(rotation);
            OutlinePath cornerEnd = corners[index];
            scratch[0] = cornerEnd.endX;
            scratch[1] = cornerEnd.endY;
            cornerTransforms[index].mapPoints(scratch);
            edgeTransforms[index].reset();
            // The edge begins where this corner ends, so its transform sits at the corner's mapped
            // end point and uses the same rotation.
            edgeTransforms[index].setTranslate(scratch[0], scratch[1]);
            edgeTransforms[index].preRotate(rotation);
        }
        int nextIndex;
        for (int index = 0; index < 4; index = nextIndex) {
            OutlinePath corner = corners[index];
            corner.getClass();
            scratch[0] = 0.0F;
            // A corner starts at (0, startY) in local space. Corner 0 begins the contour and each
            // later corner is joined to it with a line.
            scratch[1] = corner.startY;
            cornerTransforms[index].mapPoints(scratch);
            if (index == 0) {
                path.moveTo(scratch[0], scratch[1]);
            } else {
                path.lineTo(scratch[0], scratch[1]);
            }
            corners[index].applyToPath(cornerTransforms[index], path);
            if (multiTypeDelegate != null) {
                OutlinePath cornerPath = corners[index];
                Matrix matrix = cornerTransforms[index];
                ShapeShadowState state = (ShapeShadowState) multiTypeDelegate.target;
                BitSet pendingShadows = state.pendingShadows;
                cornerPath.getClass();
                // Clears the pending bit for this corner; bits 0 to 3 are corners and 4 to 7 are
                // edges. The stored operation holds copies of the transform and the operation
                // list, so reusing the scratch objects later does not change it.
                pendingShadows.set(index, false);
                ShadowOperation[] cornerShadows = state.cornerShadows;
                cornerPath.connectShadow(cornerPath.endShadowAngle);
                Matrix transform = new Matrix(matrix);
                ArrayList operations = new ArrayList<>((ArrayList) cornerPath.shadowOperations);
                cornerShadows[index] = new PathShadowOperation(operations, transform);
            }
            Path edgePath = (Path) this.settingsCustomizers;
            OutlinePath edge = (OutlinePath) this.thirdPartyPaymentClient;
            nextIndex = index + 1;
            int nextCorner = nextIndex % 4;
            OutlinePath cornerEnd = corners[index];
            scratch[0] = cornerEnd.endX;
            scratch[1] = cornerEnd.endY;
            cornerTransforms[index].mapPoints(scratch);
            float[] nextScratch = (float[]) this.gmsNoInternetHandler;
            OutlinePath nextCornerPath = corners[nextCorner];
            nextCornerPath.getClass();
            nextScratch[0] = 0.0F;
            nextScratch[1] = nextCornerPath.startY;
            cornerTransforms[nextCorner].mapPoints(nextScratch);
            // Distance from this corner's end to the next corner's start, reduced by 0.001 and
            // clamped at zero. For example, an end at (100, 10) and a next start at (100, 90) give
            // 80 - 0.001 = 79.999.
            float edgeLength = Math.max((float) Math.hypot(scratch[0] - nextScratch[0], scratch[1] - nextScratch[1]) - 0.001F, 0.0F);
            OutlinePath cornerAgain = corners[index];
            scratch[0] = cornerAgain.endX;
            scratch[1] = cornerAgain.endY;
            cornerTransforms[index].mapPoints(scratch);
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - scratch[1]);
            } else {
                Math.abs(bounds.centerX() - scratch[0]);
            }
            edge.reset(0.0F, 270.0F, 0.0F);
            (index != 1 ? index != 2 ? index != 3 ? cornerShapes.rightEdge : cornerShapes.topEdge : cornerShapes.leftEdge : cornerShapes.bottomEdge).getClass();
            // The edge is a straight segment of edgeLength along local x, placed by the edge
            // transform.
            edge.lineTo(edgeLength, 0.0F);
            edgePath.reset();
            edge.applyToPath(edgeTransforms[index], edgePath);
            // Edges running into a corner are cut back to the bounds and drawn separately
            if (shouldAddHelper && (pathOverlapsCorner(edgePath, index) || pathOverlapsCorner(edgePath, nextCorner))) {
                edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE);
                scratch[0] = 0.0F;
                scratch[1] = edge.startY;
                edgeTransforms[index].mapPoints(scratch);
                // Starts a new contour in overlapPath at the edge's mapped start, so the edge is
                // not joined to the main outline.
                overlapPath.moveTo(scratch[0], scratch[1]);
                edge.applyToPath(edgeTransforms[index], overlapPath);
            } else {
                edge.applyToPath(edgeTransforms[index], path);
            }
            if (multiTypeDelegate != null) {
                Matrix matrix = edgeTransforms[index];
                ShapeShadowState state = (ShapeShadowState) multiTypeDelegate.target;
                // Edge shadows use bit index + 4; for example, edge 2 clears bit 6.
                state.pendingShadows.set(index + 4, false);
                ShadowOperation[] edgeShadows = state.edgeShadows;
                edge.connectShadow(edge.endShadowAngle);
                Matrix transform = new Matrix(matrix);
                ArrayList operations = new ArrayList<>((ArrayList) edge.shadowOperations);
                edgeShadows[index] = new PathShadowOperation(operations, transform);
            }
        }
        path.close();
        overlapPath.close();
        // The overlap contours are merged in only when at least one edge was diverted there.
        if (!overlapPath.isEmpty()) {
            path.op(overlapPath, Path.Op.UNION);
        }
    }

    /**
     * Places corner index with its corner transform into the scratch path, then intersects path
     * with it in place, so the caller's path is changed. Returns true when the intersection bounds
     * have positive width and height.
     */
    public boolean pathOverlapsCorner(Path path, int index) {
        final Path cornerPath = (Path) this.backgroundStylers;
        cornerPath.reset();
        ((OutlinePath[]) webView)[index].applyToPath(((Matrix[]) observablePageError)[index], cornerPath);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        cornerPath.computeBounds(pathBounds, true);
        path.op(cornerPath, Path.Op.INTERSECT);
        path.computeBounds(pathBounds, true);
        return !pathBounds.isEmpty() || pathBounds.width() > 1.0F && pathBounds.height() > 1.0F;
    }

}
