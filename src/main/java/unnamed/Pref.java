package unnamed;

import android.content.SharedPreferences;

/**
 * One value kept in SharedPreferences under key.
 */
public abstract class Pref {
    public final SharedPreferences preferences;
    public final String key;

    public Pref(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public abstract Object read(String key);

    public abstract void write(Object value);
}
