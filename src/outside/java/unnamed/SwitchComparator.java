/*
 * Comparator whose kind, fixed at construction, selects one of many orderings over different
 * element types. These include ranges, int arrays, strings compared from their fifth character,
 * views by depth or top, timed packets, prefetch entries, map entries, and items ordered by a
 * numeric field. Each case casts both arguments to its own type, so an instance must only see
 * elements of its kind's type. defaultInstance uses kind 0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.survey.data.voc.VocStep;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SwitchComparator implements Comparator {
    public static final SwitchComparator defaultInstance = new SwitchComparator(0);
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        int kind = this.kind;
        switch (kind) {
            // Ranges order by start, and by end when the starts are equal.
            case 0:
                RangeValue lhsRange = (RangeValue) lhs;
                RangeValue rhsRange = (RangeValue) rhs;
                lhsRange.getClass();
                rhsRange.getClass();
                int comparison = ObjectUtils.compare(lhsRange.start, rhsRange.start);
                return comparison == 0 ? ObjectUtils.compare(lhsRange.end, rhsRange.end) : comparison;
            case 1:
                // Ascending by the first array element.
                return ((int[]) lhs)[0] - ((int[]) rhs)[0];
            case 2:
                String lhsStr = (String) lhs;
                String rhsStr = (String) rhs;
                lhsStr.getClass();
                rhsStr.getClass();
                // Only positions from 4 up to the shorter length are compared; after that, length
                // breaks ties, shorter first. For "abcdXa" and "wxyzXb", index 4 matches and 'a' <
                // 'b' at index 5 gives -1, even though the first characters differ. Strings of
                // length 4 or less compare by length alone.
                int min = Math.min(lhsStr.length(), rhsStr.length());
                // the first four characters are skipped
                int index = 4;
                while (index < min) {
                    char charAt = lhsStr.charAt(index);
                    char charAt2 = rhsStr.charAt(index);
                    if (charAt == charAt2) {
                        index++;
                    } else if (ObjectUtils.compare(charAt, charAt2) >= 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                int length = lhsStr.length();
                int length2 = rhsStr.length();
                if (length == length2) {
                    return 0;
                }
                return length >= length2 ? 1 : -1;
            case 3:
                View view = (View) lhs;
                View view2 = (View) rhs;
                WeakHashMap viewRegistry = ViewHelper.viewRegistry;
                // Descending by Z, so the view with the higher elevation sorts first.
                float elevation = ViewDepth.getZ(view);
                float elevation2 = ViewDepth.getZ(view2);
                if (elevation > elevation2) {
                    return -1;
                }
                return !(elevation < elevation2) ? 0 : 1;
            case 4:
                long packet = ((TimedPacket) lhs).getTime();
                long packet2 = ((TimedPacket) rhs).getTime();
                // Earlier times sort first.
                if (packet < packet2) {
                    return -1;
                }
                return packet2 == packet ? 0 : 1;
            case 5:
                return ((OrderedItem) lhs).order - ((OrderedItem) rhs).order;
            case 6:
                return Comparisons.compareValues(((PositionData) ((DataItem) lhs).getData()).position, ((PositionData) ((DataItem) rhs).getData()).position);
            case 7:
                return Comparisons.compareValues(((SortedData) ((DataItem) lhs).getData()).position, ((SortedData) ((DataItem) rhs).getData()).position);
            case 8:
                return Comparisons.compareValues(((IndexedData) ((DataItem) lhs).getData()).position, ((IndexedData) ((DataItem) rhs).getData()).position);
            case 9:
                PrefetchEntry first = (PrefetchEntry) lhs;
                PrefetchEntry second = (PrefetchEntry) rhs;
                // Entries with a view come before those without, then immediate entries before
                // others, then larger velocity first, then smaller distance first. For two
                // immediate entries where first has velocity 5 and second has 9, the result is 9 -
                // 5 = 4, so the entry with 9 leads.
                RecyclerView recyclerView = first.view;
                if ((recyclerView == null) != (second.view == null)) {
                    if (recyclerView == null) {
                        return 1;
                    }
                } else {
                    boolean immediate = first.immediate;
                    if (immediate != second.immediate) {
                        if (!immediate) {
                            return 1;
                        }
                    } else {
                        int velocityDiff = second.velocity - first.velocity;
                        if (velocityDiff != 0) {
                            return velocityDiff;
                        }
                        int distanceDiff = first.distance - second.distance;
                        if (distanceDiff != 0) {
                            return distanceDiff;
                        }
                        return 0;
                    }
                }
                // Reached when only the first entry has a view, or only the first is immediate,
                // which puts the first entry ahead.
                return -1;
            case 10:
                return Comparisons.compareValues((Integer) ((Pair2) lhs).first, (Integer) ((Pair2) rhs).first);
            case 11:
                Comparable comparable = (Comparable) lhs;
                Comparable comparable2 = (Comparable) rhs;
                // Natural ordering of the elements themselves.
                return comparable.compareTo(comparable2);
            case 12:
                int lhsRank = ((RankedItem) lhs).rank;
                int rhsRank = ((RankedItem) rhs).rank;
                return lhsRank - rhsRank;
            case 13:
            // Both kinds order map entries by their Integer key.
            case 14:
                return Comparisons.compareValues((Integer) ((Map.Entry) lhs).getKey(), (Integer) ((Map.Entry) rhs).getKey());
            case 15:
                return Comparisons.compareValues(((KeyedItem) lhs).key, ((KeyedItem) rhs).key);
            case 16:
                return Comparisons.compareValues(((KeyedEntry) lhs).key, ((KeyedEntry) rhs).key);
            case 17:
                // Views by top edge, highest on screen first.
                return ((View) lhs).getTop() - ((View) rhs).getTop();
            case 18:
                return ((SortedSlot) lhs).index - ((SortedSlot) rhs).index;
            default:
                // Any other kind orders steps by their step number.
                VocStep lhsStep = (VocStep) lhs;
                VocStep rhsStep = (VocStep) rhs;
                return Comparisons.compareValues(lhsStep.getStepNumber(), rhsStep.getStepNumber());
        }
    }
}
