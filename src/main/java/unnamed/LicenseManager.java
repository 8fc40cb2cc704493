/*
 * Stores a last on-screen time and a session number in the given SharedPreferences, defaulting to
 * 0L and 0. It also registers app lifecycle callbacks that receive this manager. getSessionNumber
 * returns the stored session number as an int.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

import ru.mibevia.numbers.App;

public final class LicenseManager {
    public final BooleanPref lastOnscreenTime;
    public final BooleanPref sessionNumber;
    public final ArrayList listeners = new ArrayList();

    public LicenseManager(App app, SharedPreferences sharedPreferences) {
        this.lastOnscreenTime = new BooleanPref(sharedPreferences, "session_controller_last_onscreen_time", 0L, 3);
        this.sessionNumber = new BooleanPref(sharedPreferences, "session_controller_session_number", 0, 2);
        app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(2, this));
    }

    public final int getSessionNumber() {
        BooleanPref property = sessionNumber;
        Object obj = property.read(property.key);
        // Throws NullPointerException if the read returned null, before the cast can run.
        obj.getClass();
        return ((Number) obj).intValue();
    }

}
