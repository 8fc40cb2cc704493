/*
 * One widget's run in a constraint-resolution graph. Each run owns start and end DependencyNodes
 * plus a DimensionDependency for its size, all tied to the ConstraintWidget it wraps. The static
 * helpers link nodes and find the node that an anchor's target refers to in the target widget's d
 * or e run. applyDimensionConstraints then uses the resolved target nodes to fix this run's size
 * and position. Subclasses build the links, measure and apply through the abstract methods.
 */
package unnamed;

public abstract class WidgetRun implements Linkable {
    public int dimensionBehaviour;
    public RunGroup runGroup;
    public int orientation;
    public final DimensionDependency dimension = new DimensionDependency(this);
    public int groupIndex = 0;
    public boolean resolved = false;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public int state = 1;
    public ConstraintWidget widget;

    public WidgetRun(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }

    /**
     * The link is recorded on both nodes so it can be followed from either end; only the first
     * node's f is written, replacing any earlier value.
     */
    public static void addDependency(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i) {
        dependencyNode.l.add(dependencyNode2);
        dependencyNode.f = i;
        dependencyNode2.k.add(dependencyNode);
    }

    /**
     * Looks at the anchor held in f: type index 1 or 3 picks the start or end of the target
     * widget's d run, 2 or 4 the start or end of its e run, and 5 node k of the e run. A missing
     * anchor or any other index gives null.
     */
    public static DependencyNode getTargetNode(ConstraintAnchor constraintAnchor) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.f;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.d;
        int A = ConstraintWidgetUtils.typeIndex(constraintAnchor2.e);
        if (A == 1) {
            return constraintWidget.d.start;
        }
        if (A == 2) {
            return constraintWidget.e.start;
        }
        if (A == 3) {
            return constraintWidget.d.end;
        }
        if (A == 4) {
            return constraintWidget.e.end;
        }
        if (A != 5) {
            return null;
        }
        return constraintWidget.e.k;
    }

    /**
     * Like getTargetNode, but the run is chosen by i (0 for d, otherwise e) rather than by the
     * index, so 1 and 2 both map to start and 3 and 4 to end; other indices give null.
     */
    public static DependencyNode getTargetNodeForSide(ConstraintAnchor constraintAnchor, int i) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.f;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.d;
        WidgetRun widgetRun = i == 0 ? constraintWidget.d : constraintWidget.e;
        int A = ConstraintWidgetUtils.typeIndex(constraintAnchor2.e);
        if (A == 1 || A == 2) {
            return widgetRun.start;
        }
        if (A != 3 && A != 4) {
            return null;
        }
        return widgetRun.end;
    }

    public abstract void apply();

    /**
     * Besides the two-way link, dependencyNode also depends on dimensionDependency, linked on both
     * sides, and on this run's own dimension, which is added to l without a back link.
     */
    public final void connectNodes(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i, DimensionDependency dimensionDependency) {
        dependencyNode.l.add(dependencyNode2);
        dependencyNode.l.add(this.dimension);
        dependencyNode.h = i;
        dependencyNode.i = dimensionDependency;
        dependencyNode2.k.add(dependencyNode);
        dimensionDependency.k.add(dependencyNode);
    }

    /**
     * i2 == 0 uses the widget's u and v, any other value its x and y; a positive upper bound caps
     * i, otherwise the lower bound raises it. With v = 50 and i = 80 the result is 50; with v = 0,
     * u = 10 and i = 5 it is 10.
     */
    public final int clampDimension(int i, int i2) {
        ConstraintWidget constraintWidget = this.widget;
        if (i2 == 0) {
            int i3 = constraintWidget.v;
            int max = Math.max(constraintWidget.u, i);
            return i3 > 0 ? Math.min(i3, i) : max;
        }
        int i4 = constraintWidget.y;
        int max2 = Math.max(constraintWidget.x, i);
        return i4 > 0 ? Math.min(i4, i) : max2;
    }

    /**
     * Returns the size only once dimension.j is set; until then the result is 0.
     */
    public long getResolvedValue() {
        DependencyNode dependencyNode = this.dimension;
        if (dependencyNode.j) {
            return (long) dependencyNode.g;
        }
        return 0;
    }

    public abstract boolean isDependencyReady();

    public abstract void measure();

    /**
     * Both anchors must have targets, since a null from getTargetNode is dereferenced; nothing
     * changes until both target nodes have j set.
     */
    public final void applyDimensionConstraints(ConstraintAnchor constraintAnchor, ConstraintAnchor constraintAnchor2, int i) {
        DependencyNode targetNode = getTargetNode(constraintAnchor);
        DependencyNode targetNode2 = getTargetNode(constraintAnchor2);
        if (targetNode.j && targetNode2.j) {
            // d adds the first anchor's d() to its target value and d2 subtracts the second's;
            // targets at 0 and 200 with d() of 10 give d = 10, d2 = 190 and space i2 = 180.
            int d = targetNode.g + constraintAnchor.d();
            int d2 = targetNode2.g - constraintAnchor2.d();
            int i2 = d2 - d;
            DimensionDependency dimensionDependency = this.dimension;
            // A size is computed here only when none is resolved yet and orientation is 3;
            // dimensionBehaviour picks the rule.
            if (!dimensionDependency.j && this.orientation == 3) {
                int i3 = this.dimensionBehaviour;
                if (i3 != 0) {
                    if (i3 != 1) {
                        if (i3 != 2) {
                            if (i3 == 3) {
                                ConstraintWidget constraintWidget = this.widget;
                                WidgetRun widgetRun = constraintWidget.d;
                                WidgetRun widgetRun2 = constraintWidget.e;
                                // Behaviour 3 is skipped when both of the widget's runs have
                                // orientation 3 and behaviour 3. Otherwise the other side's
                                // resolved size is scaled by V, multiplied for i = 0 and divided
                                // for i = 1; 100 with V = 2 gives 200 or 50.
                                if (!(widgetRun.orientation == 3 && widgetRun.dimensionBehaviour == 3
                                        && widgetRun2.orientation == 3 && widgetRun2.dimensionBehaviour == 3)) {
                                    DependencyNode dependencyNode = (i == 0 ? widgetRun2 : widgetRun).dimension;
                                    if (dependencyNode.j) {
                                        float f = constraintWidget.V;
                                        int i4 = dependencyNode.g;
                                        dimensionDependency.d(i == 1 ? (int) ((((float) i4) / f) + 0.5f) : (int) ((((float) i4) * f) + 0.5f));
                                    }
                                }
                            }
                        } else {
                            // Behaviour 2 scales the resolved size of the matching run of the
                            // widget in S by w (i = 0) or z, rounding half up; 400 times 0.25
                            // gives 100 before clamping.
                            ConstraintWidget constraintWidget2 = this.widget;
                            ConstraintWidget constraintWidget3 = constraintWidget2.S;
                            if (constraintWidget3 != null) {
                                DependencyNode dependencyNode2 = (i == 0 ? constraintWidget3.d : constraintWidget3.e).dimension;
                                if (dependencyNode2.j) {
                                    float f2 = i == 0 ? constraintWidget2.w : constraintWidget2.z;
                                    dimensionDependency.d(clampDimension((int) ((((float) dependencyNode2.g) * f2) + 0.5f), i));
                                }
                            }
                        }
                    } else {
                        // Behaviour 1 takes the clamped m value but no more than the space; with
                        // no bounds set, m = 250 and i2 = 180 give 180.
                        dimensionDependency.d(Math.min(clampDimension(dimensionDependency.m, i), i2));
                    }
                } else {
                    // Behaviour 0 fills the available space, bounded by clampDimension.
                    dimensionDependency.d(clampDimension(i2, i));
                }
            }
            if (dimensionDependency.j) {
                int i5 = dimensionDependency.g;
                DependencyNode dependencyNode3 = this.end;
                DependencyNode dependencyNode4 = this.start;
                // A size equal to the space pins start and end to the two inner edges.
                if (i5 == i2) {
                    dependencyNode4.d(d);
                    dependencyNode3.d(d2);
                    return;
                }
                ConstraintWidget constraintWidget4 = this.widget;
                float f3 = i == 0 ? constraintWidget4.c0 : constraintWidget4.d0;
                // When both anchors target the same node, the edges collapse to that node's value
                // and the bias becomes 0.5, centring the run on it.
                if (targetNode == targetNode2) {
                    d = targetNode.g;
                    d2 = targetNode2.g;
                    f3 = 0.5f;
                }
                // Start is the inner edge plus the bias share of the leftover space, rounded half
                // up; d = 10, d2 = 190, size 80 and bias 0.5 give start 60 and end 140.
                dependencyNode4.d((int) ((((float) ((d2 - d) - i5)) * f3) + (((float) d) + 0.5f)));
                dependencyNode3.d(dependencyNode4.g + dimensionDependency.g);
            }
        }
    }

    public abstract void buildDependencies();
}
