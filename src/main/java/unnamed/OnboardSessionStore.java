package unnamed;

import android.content.SharedPreferences;

/**
 * The last session in which the onboarding showed something (onboards_sessions).
 */
public final class OnboardSessionStore {
    public static final String KEY = "upload_onboard_next_session_prefs";

    public final SharedPreferences prefs;

    public OnboardSessionStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public int getLastSessionNum() {
        return prefs.getInt(KEY, 0);
    }

    public void setLastSessionNum(int value) {
        prefs.edit().putInt(KEY, value).apply();
    }
}
