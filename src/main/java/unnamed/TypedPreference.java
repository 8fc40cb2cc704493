/*
 * Reads and writes one SharedPreferences entry, picking the typed getter and putter by comparing
 * valueClass with Long, Integer, Boolean and Float. Any other class is read with getString and
 * written as text. A read returns the default only when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A preference read and written as its value class says (Long, Integer, Boolean, Float or String);
 * while the key is unset it reads its default.
 */
public final class TypedPreference extends AbstractPreference {
    public final Class valueClass;

    public TypedPreference(SharedPreferences prefs, String key, Class valueClass, Object defaultValue) {
        super(prefs, key, defaultValue);
        this.valueClass = valueClass;
    }

    @Override
    public Object readValue(SharedPreferences prefs, String key, Object defaultValue) {
        // Checking contains first means the getters' fallbacks (0L, 0, false, 0f, null) are never
        // returned for a missing key, so a stored 0 is told apart from an unset key.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (valueClass == Long.class) {
            return prefs.getLong(key, 0L);
        } else if (valueClass == Integer.class) {
            return prefs.getInt(key, 0);
        } else if (valueClass == Boolean.class) {
            return prefs.getBoolean(key, false);
        } else if (valueClass == Float.class) {
            return prefs.getFloat(key, 0f);
        }
        return prefs.getString(key, null);
    }

    @Override
    public void writeValue(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (valueClass == Long.class) {
            // The Number cast lets an Integer value such as 5 be stored as the long 5L.
            editor.putLong(key, ((Number) value).longValue());
        } else if (valueClass == Integer.class) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (valueClass == Boolean.class) {
            editor.putBoolean(key, (Boolean) value);
        } else if (valueClass == Float.class) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            // String.valueOf turns a null value into the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes the change to disk in the background.
        editor.apply();
    }
}
