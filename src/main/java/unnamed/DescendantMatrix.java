/*
 * Builds the transform from a view's own coordinates to those of a CoordinatorLayout ancestor. It
 * walks up the parent chain first, then applies each level's offsets on the way back down, adding
 * them to the given matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantMatrix {
    public static final ThreadLocal matrixPool = new ThreadLocal();
    public static final ThreadLocal rectPool = new ThreadLocal();

    public static void getDescendantMatrix(CoordinatorLayout coordinator, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != coordinator) {
            View parentView = (View) parent;
            // The recursion runs before any preTranslate, so the outermost ancestor's offsets go
            // in first and each deeper level is composed inside them.
            getDescendantMatrix(coordinator, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
