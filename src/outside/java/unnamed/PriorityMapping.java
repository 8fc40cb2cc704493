/*
 * Two-way table between RequestPriority values and ints: DEFAULT is 0, VERY_LOW is 1 and HIGHEST
 * is 2. The HashMap is filled first and the SparseArray is built from its entries, so the two stay
 * in step. Lookups that find no entry are reported and fall back to 0 or null.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        HashMap map = new HashMap();
        valueByPriority = map;
        Integer num = 0;
        map.put(RequestPriority.DEFAULT, num);
        Integer num2 = 1;
        map.put(RequestPriority.VERY_LOW, num2);
        Integer num3 = 2;
        map.put(RequestPriority.HIGHEST, num3);
        // SparseArray.append still places a key correctly when it arrives out of order, so the
        // HashMap's iteration order does not matter here.
        for (RequestPriority priority : (Set<RequestPriority>) map.keySet()) {
            sparseArray.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(RequestPriority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return ((Number) num).intValue();
        }
        // A priority with no entry, including null, is reported and encoded as 0, the same int as
        // DEFAULT.
        SharedHandler.reportMissing(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static RequestPriority fromValue(int value) {
        RequestPriority priority = (RequestPriority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // An int with no entry, such as 5, is reported and null is returned, so callers must
        // handle null.
        ErrorHandler.report(MessageFormatter.prefixed(value, "Unknown Priority for value "));
        return null;
    }
}
