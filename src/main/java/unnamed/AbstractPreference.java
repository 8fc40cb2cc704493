package unnamed;

import android.content.SharedPreferences;

/**
 * One preference under its key with its default; the subclass reads and writes the value's type.
 * A null value removes the key, so the default reads again.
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

    /** The stored value, or the default; the argument is the key or default callers pass along. */
    public Object read(Object ignored) {
        return readValue(prefs, key, defaultValue);
    }

    public final void put(Object value) {
        write(value);
    }

    public void write(Object value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        writeValue(prefs, key, value);
    }
}
