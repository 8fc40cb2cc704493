package unnamed;

import android.content.SharedPreferences;

/**
 * Opens the named preferences of the graph's application context.
 */
public final class PreferencesFactory {

    public static SharedPreferences getSharedPreferences(AppComponent3 component, String name, int mode) {
        return component.getContext().getSharedPreferences(name, mode);
    }
}
