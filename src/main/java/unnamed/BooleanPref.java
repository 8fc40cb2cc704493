package unnamed;

import android.content.SharedPreferences;

/**
 * One stored preference value under key, with defaultValue when nothing is stored. kind tells the
 * value's type; kind 2 is an int, kind 4 is a String.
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
        if (kind == 2) {
            return prefs.getInt(key, (Integer) defaultValue);
        }
        if (kind == 4) {
            return prefs.getString(key, (String) defaultValue);
        }
        throw new IllegalStateException("Unknown preference kind " + kind);
    }

    public void write(Object value) {
        if (kind == 2) {
            prefs.edit().putInt(key, (Integer) value).apply();
            return;
        }
        if (kind == 4) {
            prefs.edit().putString(key, (String) value).apply();
            return;
        }
        throw new IllegalStateException("Unknown preference kind " + kind);
    }
}
