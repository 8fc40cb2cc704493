package unnamed;

import java.util.Map;

/**
 * Adds no members; it only fixes dd3's type argument to a map from strings to ge1 values.
 */
public final class PlateStateMap extends dd3<Map<String, ? extends ge1>> {
}
