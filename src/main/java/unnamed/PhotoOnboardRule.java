/*
 * Decides from the session number and a stored flag whether the add-photo hint appears, and
 * records when it has been shown.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The add-photo hint shows once, from session minSessions on.
 */
public final class PhotoOnboardRule {
    public static final String SHOWN = "photo_onboard_shown";

    public final PhotoRepository photoRepository;
    public final SearchSource variant;
    public final int session;
    public final long minSessions;
    public final SharedPreferences prefs;

    public PhotoOnboardRule(PhotoRepository photoRepository, SearchSource variant, int session, long minSessions,
                            SharedPreferences prefs) {
        this.photoRepository = photoRepository;
        this.variant = variant;
        this.session = session;
        this.minSessions = minSessions;
        this.prefs = prefs;
    }

    public boolean shouldShow() {
        // With minSessions 3, session 2 gives false, and session 3 gives true until onShown stores
        // the flag.
        return session >= minSessions && !prefs.getBoolean(SHOWN, false);
    }

    public void onShown() {
        // apply writes to disk later but updates the in-memory value at once, so shouldShow is
        // false right after this call.
        prefs.edit().putBoolean(SHOWN, true).apply();
    }
}
