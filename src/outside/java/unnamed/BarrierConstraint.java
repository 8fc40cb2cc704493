/*
 * Runs a barrier widget inside the dependency-graph layout solver. apply wires the barrier's start
 * node to one edge of each referenced widget and makes the barrier's own run ends depend on it.
 * link then resolves that node to the smallest or largest edge position plus the margin, and
 * measure copies the resolved value into the widget's x or y. Types 0 and 1 use horizontal runs, 2
 * and 3 use vertical ones, and buildDependencies drops the run group and clears the start node.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierConstraint extends WidgetRun {

    public BarrierConstraint(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public final void buildDependencies() {
        super.runGroup = null;
        super.start.clear();
    }

    @Override
    public final boolean isDependencyReady() {
        // Always false, so the solver never treats this run as ready on its own.
        return false;
    }

    @Override
    public final void link(Linkable linkable) {
        Barrier barrier = (Barrier) super.widget;
        int i = barrier.barrierType;
        DependencyNode dependencyNode = super.start;
        ArrayList arrayList = dependencyNode.dependencies;
        int size = arrayList.size();
        int max = 0;
        // min uses -1 as an unset marker, while max starts at 0, so positions that are all
        // negative leave max at 0.
        int min = -1;
        int index = 0;
        while (index < size) {
            Object obj = arrayList.get(index);
            index++;
            int value = ((DependencyNode) obj).value;
            // With no dependencies, min stays -1 and max stays 0, so the result is margin - 1 or
            // margin.
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // types 0 and 2 take the smallest position, the others the largest
        if (i == 0 || i == 2) {
            // With dependency values 10, 40 and 25 and a margin of 8, this gives 18, and the else
            // branch would give 48.
            dependencyNode.resolve(min + barrier.margin);
        } else {
            dependencyNode.resolve(max + barrier.margin);
        }
    }

    @Override
    public final void apply() {
        ConstraintWidget constraintWidget = super.widget;
        if (constraintWidget instanceof Barrier) {
            DependencyNode startNode = super.start;
            // The node is flagged resolved here even though link assigns its value later.
            startNode.resolved = true;
            ArrayList arrayList = startNode.dependencies;
            Barrier barrier = (Barrier) constraintWidget;
            int i = barrier.barrierType;
            boolean z = barrier.allowsGoneWidgets;
            // Type 0 tracks horizontal starts (node type 4), 1 horizontal ends (5), 2 vertical
            // starts (6) and 3 vertical ends (7); any other type wires nothing.
            if (i != 0) {
                if (i == 1) {
                    startNode.type = 5;
                    for (int index = 0; index < barrier.referencedCount; index++) {
                        ConstraintWidget referenced = barrier.referencedWidgets[index];
                        // Widgets with visibility 8 are skipped unless the barrier allows gone
                        // widgets.
                        if (z || referenced.visibility != 8) {
                            DependencyNode referencedNode = referenced.horizontalRun.end;
                            // The link is recorded on both sides: the referenced edge lists the
                            // start node as a dependent, and the start node's dependencies list,
                            // which link scans, gains the edge.
                            referencedNode.dependents.add(startNode);
                            arrayList.add(referencedNode);
                        }
                    }
                    // The barrier's own horizontal start and end are then made to follow its start
                    // node.
                    addDependency(this.widget.horizontalRun.start);
                    addDependency(this.widget.horizontalRun.end);
                } else if (i == 2) {
                    startNode.type = 6;
                    for (int index = 0; index < barrier.referencedCount; index++) {
                        ConstraintWidget referenced = barrier.referencedWidgets[index];
                        if (z || referenced.visibility != 8) {
                            DependencyNode referencedNode = referenced.verticalRun.start;
                            referencedNode.dependents.add(startNode);
                            arrayList.add(referencedNode);
                        }
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                } else if (i == 3) {
                    startNode.type = 7;
                    for (int index = 0; index < barrier.referencedCount; index++) {
                        ConstraintWidget referenced = barrier.referencedWidgets[index];
                        if (z || referenced.visibility != 8) {
                            DependencyNode referencedNode = referenced.verticalRun.end;
                            referencedNode.dependents.add(startNode);
                            arrayList.add(referencedNode);
                        }
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                }
            } else {
                startNode.type = 4;
                for (int index = 0; index < barrier.referencedCount; index++) {
                    ConstraintWidget referenced = barrier.referencedWidgets[index];
                    if (z || referenced.visibility != 8) {
                        DependencyNode referencedNode = referenced.horizontalRun.start;
                        referencedNode.dependents.add(startNode);
                        arrayList.add(referencedNode);
                    }
                }
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            }
        }
    }

    /**
     * Makes the given node depend on this run's start node, adding the link to both nodes' lists.
     */
    public final void addDependency(DependencyNode dependencyNode) {
        DependencyNode startNode = super.start;
        startNode.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(startNode);
    }

    @Override
    public final void measure() {
        ConstraintWidget constraintWidget = super.widget;
        if (constraintWidget instanceof Barrier) {
            int i = ((Barrier) constraintWidget).barrierType;
            DependencyNode dependencyNode = super.start;
            // Types 0 and 1 are horizontal, so the value sets x; every other type sets y.
            if (i == 0 || i == 1) {
                constraintWidget.x = dependencyNode.value;
            } else {
                constraintWidget.y = dependencyNode.value;
            }
        }
    }
}
