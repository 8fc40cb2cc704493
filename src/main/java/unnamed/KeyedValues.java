/*
 * Holds a string key together with a map of values; construction rejects a null map.
 */
package unnamed;

import java.util.Map;

public final class KeyedValues {

    public final String key;

    public KeyedValues(String key, Map values) {
        values.getClass();
        this.key = key;
        this.values = values;
    }

    public final Map values;
}
