package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences as the screens hold them. (The other roles of this class are still outside
 * the build.)
 */
public final class AppComponent2 {
    public final SharedPreferences preferences;

    public AppComponent2(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
