/*
 * Holds a string-keyed map of values and gives it value-based equality, in which array values are
 * compared by content rather than by identity. Both constructors copy the given map into a new
 * HashMap, so later changes to the source map do not reach this object.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DataMap {
    public static final DataMap EMPTY;
    public final HashMap values;

    static {
        // EMPTY wraps an empty map and is passed once to CursorUtil.toBytes when the class loads.
        DataMap empty = new DataMap(new LinkedHashMap());
        CursorUtil.toBytes(empty);
        EMPTY = empty;
    }

    public DataMap(DataMap other) {
        other.getClass();
        this.values = new HashMap(other.values);
    }

    public final boolean hasStringValue(String str) {
        Object obj = this.values.get(str);
        // True only when the key maps to a non-null value whose class is String.
        return obj != null && String.class.isAssignableFrom(obj.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class DataMap, so null or any other type is never equal.
        if (obj == null || !DataMap.class.equals(obj.getClass())) {
            return false;
        }
        HashMap hashMap = ((DataMap) obj).values;
        HashMap hashMap2 = this.values;
        Set keySet = hashMap2.keySet();
        if (!Objects2.areEqual(keySet, hashMap.keySet())) {
            return false;
        }
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object ownValue = hashMap2.get(key);
            Object otherValue = hashMap.get(key);
            boolean same;
            // Two nulls match, while a null against a value does not; arrays on both sides go to
            // StringUtils2.deepEquals, since plain equals on arrays only compares identity.
            if (ownValue == null || otherValue == null) {
                same = ownValue == otherValue;
            } else if ((ownValue instanceof Object[]) && (otherValue instanceof Object[])) {
                same = StringUtils2.deepEquals((Object[]) ownValue, (Object[]) otherValue);
            } else {
                same = ownValue.equals(otherValue);
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            // Array values are hashed with Arrays.deepHashCode XORed with the key hash, the same
            // key-XOR-value shape as an entry hash, so maps that are equal with arrays get equal
            // hashes; summing per entry makes the result independent of iteration order.
            i += value instanceof Object[] ? Arrays.deepHashCode((Object[]) value) ^ Objects.hashCode(entry.getKey()) : entry.hashCode();
        }
        return i * 31;
    }

    @Override
    public final String toString() {
        return ConstraintWidgetUtils.appendTo(new StringBuilder("Data {"), Joiner.join(this.values.entrySet(), null, null, null, new ActionDispatcher(6), 31), "}");
    }

    public DataMap(LinkedHashMap value) {
        value.getClass();
        this.values = new HashMap(value);
    }
}
