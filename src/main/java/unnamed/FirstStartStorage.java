package unnamed;

import android.content.SharedPreferences;

/**
 * Whether this is the app's first start, kept in the firstStart preferences.
 */
public final class FirstStartStorage {
    public final SharedPreferences preferences;
    public final RemoteFlags remoteFlags;
    public final EventTracker eventTracker;

    public FirstStartStorage(SharedPreferences preferences, RemoteFlags remoteFlags, EventTracker eventTracker) {
        this.preferences = preferences;
        this.remoteFlags = remoteFlags;
        this.eventTracker = eventTracker;
    }

    public boolean isFirstStart() {
        return preferences.getBoolean("firstStart", true);
    }

    /**
     * Records that the first start has passed; later starts read false.
     */
    public void onStarted() {
        if (isFirstStart()) {
            preferences.edit().putBoolean("firstStart", false).apply();
        }
    }
}
