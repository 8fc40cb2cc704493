package unnamed;

import android.content.SharedPreferences;

/**
 * One stored value under key in prefs; the subclass reads and writes its type.
 */
public abstract class AbstractPreference {
    public final SharedPreferences prefs;
    public final String key;
    public final Object defaultValue;

    public AbstractPreference(SharedPreferences prefs, String key, Object defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readValue(SharedPreferences prefs, String key, Object defaultValue);

    public abstract void writeValue(SharedPreferences prefs, String key, Object value);

    /** The stored value, or the given default when nothing is stored. */
    public final Object read(Object defaultValue) {
        return readValue(prefs, key, defaultValue);
    }

    public final void put(Object value) {
        writeValue(prefs, key, value);
    }
}
