/*
 * Immutable holder of a start-to-end range together with a sparse int map and a count.
 */
package unnamed;

import android.util.SparseIntArray;

public final class RangeMapping {
    public final int count;
    public final SparseIntArray indexMap;
    public final int start;
    public final int end;

    public RangeMapping(int start, int end, SparseIntArray indexMap, int count) {
        // A negative start, or an end before start, throws IllegalArgumentException. An empty
        // range, where start equals end, is allowed.
        com.facebook.common.internal.Preconditions.checkArgument(start >= 0 && end >= start);
        this.start = start;
        this.end = end;
        this.indexMap = indexMap;
        this.count = count;
    }
}
