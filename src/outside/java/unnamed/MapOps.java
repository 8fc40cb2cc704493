/*
 * Helpers that take CopyableMap receivers typed as Object. putAllCopy merges another map's
 * entries, copying the receiver first unless it is already marked shared. requireEmpty returns
 * normally only for a null value together with an empty map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapOps {

    public static final CopyableMap putAllCopy(Object receiver, Object other) {
        CopyableMap map = (CopyableMap) receiver;
        CopyableMap copyableMap = (CopyableMap) other;
        // An empty source returns the receiver itself, untouched.
        if (copyableMap.isEmpty()) return map;
        // An unshared receiver is replaced by a fresh map if it is empty, or by a copy flagged
        // shared if it is not; a receiver already shared is written in place.
        if (!map.shared) {
            if (map.isEmpty()) {
                map = new CopyableMap();
            } else {
                map = new CopyableMap(map);
                map.shared = true;
            }
        }
        map.prepareWrite();
        if (!copyableMap.isEmpty()) {
            ((AbstractMap) map).putAll((Map) copyableMap);
        }
        return map;
    }

    public static final void requireEmpty(Object receiver, Object value) {
        CopyableMap thisMap = (CopyableMap) receiver;
        if (value == null) {
            // a non-empty map is rejected
            if (!thisMap.isEmpty()) {
                Iterator iterator = thisMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    entry.getKey();
                    entry.getValue();
                    // Throwing null raises NullPointerException once the first entry has been
                    // read.
                    throw null;
                }
            }
            return;
        }
        // A non-null value always reaches this call, whatever the map holds.
        IdGenerator.fail();
    }
}
