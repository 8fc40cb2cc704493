/*
 * Collects a sequence of LookupKey segments, starting from the given input. addSegments appends
 * more unless the current last segment is marked isDefault. applyTo walks the segments from last
 * to first and scales the target path from their state values.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathDataBuilder {
    public final ArrayList segments = new ArrayList<>();

    public PathDataBuilder(String input) {
        // The seed segment has both flags false, so a builder made this way always accepts its
        // first addSegments call.
        this.segments.add(new LookupKey(input, false, false));
    }

    public void addSegments(List newSegments) {
        // A null or empty list leaves the segments unchanged.
        if (newSegments != null && newSegments.size() != 0) {
            ArrayList segments = this.segments;
            // An empty list is possible only with the no-argument constructor, which seeds
            // nothing.
            if (segments.isEmpty() || !((LookupKey) segments.get(segments.size() - 1)).isDefault) {
                LookupKey firstNewSegment = (LookupKey) newSegments.get(0);
                // Only the first new segment is copied, with its third flag set true; the rest are
                // added as the same objects.
                segments.add(new LookupKey(firstNewSegment.name, firstNewSegment.isDefault, true));
                if (newSegments.size() > 1) {
                    for (int i = 1; i < newSegments.size(); i++) {
                        LookupKey segment = (LookupKey) newSegments.get(i);
                        segments.add(segment);
                    }
                }
            } else {
                // Reports, in Russian, that no more parameters can be added because the last one
                // was an array, and adds nothing.
                Connectivity.report("Нельзя добавить еще параметров, т.к. последний параметр был array");
            }
        }
    }

    public void applyTo(Path target) {
        ArrayList segments = this.segments;
        for (int i = segments.size() - 1; i >= 0; i--) {
            ListenerGroup segment = (ListenerGroup) segments.get(i);
            Matrix matrix = DisplayScale.MATRIX;
            if (segment != null && (!segment.enabled)) {
                // stateA and stateB are read as percentages (100 becomes 1.0), and stateC is
                // divided by 360, e.g. 90 gives 0.25.
                DisplayScale.applyScale(target, segment.stateA.getValue() / 100.0f, segment.stateB.getValue() / 100.0f, segment.stateC.getValue() / 360.0f);
            }
        }
    }

    public PathDataBuilder() {
    }
}
