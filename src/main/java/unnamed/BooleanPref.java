package unnamed;

import android.content.SharedPreferences;

/**
 * One stored preference value under key, with defaultValue when nothing is stored. kind tells the
 * value's type; kind 0 is a boolean, 2 an int, 3 a long, 4 a String.
 */
public final class BooleanPref {
    public final SharedPreferences prefs;
    public final String key;
    public final Object defaultValue;
    public final int kind;

    public BooleanPref(SharedPreferences prefs, String key, Object defaultValue, int kind) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }

    public Object read(String key) {
        return get(key, defaultValue);
    }

    public void write(Object value) {
        // A null value removes the key, so the default reads again.
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        if (kind == 0) {
            prefs.edit().putBoolean(key, (Boolean) value).apply();
            return;
        }
        if (kind == 2) {
            prefs.edit().putInt(key, (Integer) value).apply();
            return;
        }
        if (kind == 3) {
            prefs.edit().putLong(key, (Long) value).apply();
            return;
        }
        if (kind == 4) {
            prefs.edit().putString(key, (String) value).apply();
            return;
        }
        throw new IllegalStateException("Unknown preference kind " + kind);
    }

    /**
     * The stored value, or the given default when nothing is stored.
     */
    public Object get(Object defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * The same as write, under the name other versions call.
     */
    public void set(Object value) {
        write(value);
    }

    private Object get(String key, Object defaultValue) {
        if (kind == 0) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        if (kind == 3 && !prefs.contains(key)) {
            return defaultValue;
        }
        if (kind == 2) {
            return prefs.getInt(key, (Integer) defaultValue);
        }
        if (kind == 3) {
            return prefs.getLong(key, 0L);
        }
        if (kind == 4) {
            return prefs.getString(key, (String) defaultValue);
        }
        throw new IllegalStateException("Unknown preference kind " + kind);
    }
}
