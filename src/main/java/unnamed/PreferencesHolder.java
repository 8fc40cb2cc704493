/*
 * Pairs a SharedPreferences instance with a set of keys; the getClass call rejects null
 * preferences with a NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesHolder {

    public final SharedPreferences preferences;
    public final Set keys;

    public PreferencesHolder(
        SharedPreferences preferences,
        Set keys
    ) {
        preferences.getClass();
        this.preferences = preferences;
        this.keys = keys;
    }
}
