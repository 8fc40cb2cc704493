package unnamed;

import android.content.SharedPreferences;

/**
 * An int preference: a missing key reads as defaultValue.
 */
public final class IntPref extends Pref {
    public final int defaultValue;
    // Which kind of value this preference holds.
    public final int kind;

    public IntPref(SharedPreferences preferences, String key, int defaultValue, int kind) {
        super(preferences, key);
        this.defaultValue = defaultValue;
        this.kind = kind;
    }

    @Override
    public Object read(String key) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void write(Object value) {
        preferences.edit().putInt(key, (Integer) value).apply();
    }
}
