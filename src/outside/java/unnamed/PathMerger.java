/*
 * Merges the paths of sibling shape contents into one Path according to a MergeConfig.
 * takeSiblings moves into shapes the PathContent entries that come before this object in the
 * content list. getPath then either concatenates their paths or combines them with a boolean
 * Path.Op through combine. combine builds the first shape and all later shapes into separate paths
 * and writes their combination into resultPath. The three Path fields are reset and reused on
 * every call, so each getPath overwrites the Path returned before.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PathMerger implements PathContent, DrawingContent {
    public final Path firstPath = new Path();
    public final Path restPath = new Path();
    public final Path resultPath = new Path();
    /**
     * Filled by takeSiblings, with the sibling closest to this object at index 0.
     */
    public final ArrayList shapes = new ArrayList();
    public final MergeConfig group;

    public PathMerger(MergeConfig mergeConfig) {
        this.group = mergeConfig;
    }

    public final void combine(Path.Op op) {
        Path path = this.restPath;
        path.reset();
        Path path2 = this.firstPath;
        path2.reset();
        ArrayList arrayList = this.shapes;
        // Walks from the last shape down to index 1; index 0 becomes the separate first operand
        // below, so combine needs at least one collected shape.
        for (int size = arrayList.size() - 1; size >= 1; size--) {
            PathContent pathContent = (PathContent) arrayList.get(size);
            if (pathContent instanceof ShapeGroup) {
                ShapeGroup shapeGroup = (ShapeGroup) pathContent;
                ArrayList arrayList2 = (ArrayList) shapeGroup.getChildren();
                for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                    Path path3 = ((PathContent) arrayList2.get(size2)).getPath();
                    Matrix matrix = shapeGroup.matrix;
                    TransitionState transitionState = shapeGroup.state;
                    // A group's transition matrix is used if present; otherwise the group's own
                    // matrix is reset to identity and child paths keep their coordinates.
                    if (transitionState != null) {
                        matrix = transitionState.getMatrix();
                    } else {
                        matrix.reset();
                    }
                    path3.transform(matrix);
                    path.addPath(path3);
                }
            } else {
                path.addPath(pathContent.getPath());
            }
        }
        PathContent pathContent2 = (PathContent) arrayList.get(0);
        if (pathContent2 instanceof ShapeGroup) {
            ShapeGroup shapeGroup2 = (ShapeGroup) pathContent2;
            List children = shapeGroup2.getChildren();
            for (int i = 0; i < ((ArrayList) children).size(); i++) {
                Path path4 = ((PathContent) ((ArrayList) children).get(i)).getPath();
                Matrix matrix2 = shapeGroup2.matrix;
                TransitionState transitionState2 = shapeGroup2.state;
                if (transitionState2 != null) {
                    matrix2 = transitionState2.getMatrix();
                } else {
                    matrix2.reset();
                }
                path4.transform(matrix2);
                path2.addPath(path4);
            }
        } else {
            // A plain shape's path is copied with set rather than added, replacing whatever
            // firstPath held.
            path2.set(pathContent2.getPath());
        }
        // The first shape is path1 and the rest are path2, so REVERSE_DIFFERENCE, for example,
        // keeps the later shapes minus the first.
        this.resultPath.op(path2, path, op);
    }

    @Override
    public final void gatherContents(List list, List list2) {
        for (int i = 0; i < this.shapes.size(); i++) {
            ((PathContent) this.shapes.get(i)).gatherContents(list, list2);
        }
    }

    @Override
    public final void takeSiblings(ListIterator listIterator) {
        // Rewinds the iterator to just before this object, so only earlier entries are taken.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        while (listIterator.hasPrevious()) {
            NamedListConsumer namedListConsumer = (NamedListConsumer) listIterator.previous();
            if (namedListConsumer instanceof PathContent) {
                this.shapes.add((PathContent) namedListConsumer);
                // Taken contents are removed from the list so they are not drawn again on their
                // own.
                listIterator.remove();
            }
        }
    }

    @Override // unnamed.PathContent
    public final Path getPath() {
        Path path = this.resultPath;
        path.reset();
        MergeConfig mergeConfig = this.group;
        // A hidden merge returns the freshly reset, empty path.
        if (mergeConfig.hidden) {
            return path;
        }
        // Operator 0 concatenates all shapes; 1 to 4 select UNION, REVERSE_DIFFERENCE, INTERSECT
        // and XOR; any other value returns an empty path.
        int operator = ConstraintWidgetUtils.getOperator(mergeConfig.mode);
        if (operator != 0) {
            if (operator == 1) {
                combine(Path.Op.UNION);
                return path;
            }
            if (operator == 2) {
                combine(Path.Op.REVERSE_DIFFERENCE);
                return path;
            }
            if (operator == 3) {
                combine(Path.Op.INTERSECT);
                return path;
            }
            if (operator == 4) {
                combine(Path.Op.XOR);
                return path;
            }
            return path;
        }
        for (int i = 0; i < this.shapes.size(); i++) {
            path.addPath(((PathContent) this.shapes.get(i)).getPath());
        }
        return path;
    }
}
