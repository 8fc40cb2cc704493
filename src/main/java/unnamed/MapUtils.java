package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps built from pairs.
 */
public final class MapUtils {
    /** The pairs' firsts to their seconds, in the given order. */
    public static Map mapOf(Pair2... pairs) {
        Map map = new LinkedHashMap(pairs.length);
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
