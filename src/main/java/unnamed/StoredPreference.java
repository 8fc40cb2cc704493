package unnamed;

import android.content.SharedPreferences;

/**
 * One number kept in preferences under key (a Long or an Integer, as put).
 */
public final class StoredPreference {
    public final SharedPreferences prefs;
    public final String key;

    public StoredPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /**
     * The stored value, or defaultValue when none is stored; read with the type of defaultValue.
     */
    public Object get(Object defaultValue) {
        if (defaultValue instanceof Long) {
            return this.prefs.getLong(this.key, (Long) defaultValue);
        }
        return this.prefs.getInt(this.key, (Integer) defaultValue);
    }

    public void put(Object value) {
        if (value instanceof Long) {
            this.prefs.edit().putLong(this.key, (Long) value).apply();
        } else {
            this.prefs.edit().putInt(this.key, (Integer) value).apply();
        }
    }
}
