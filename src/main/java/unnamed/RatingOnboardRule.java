package unnamed;

import android.content.SharedPreferences;

/**
 * The rating prompt shows while its experiment is on and the user has not gone to rate, once
 * every minSessions sessions (counted from the last time it showed) and once per process.
 */
public final class RatingOnboardRule {
    public static final String LAST_SESSION = "rating_onboard_last_session";

    public final OnboardStep ratingStep;
    public final RatingStats stats;
    public final int session;
    public final long minSessions;
    public final boolean enabled;
    public final CachedValue askedInProcess;
    public final SharedPreferences prefs;

    public RatingOnboardRule(OnboardStep ratingStep, RatingStats stats, int session, long minSessions, boolean enabled,
                             CachedValue askedInProcess, SharedPreferences prefs) {
        this.ratingStep = ratingStep;
        this.stats = stats;
        this.session = session;
        this.minSessions = minSessions;
        this.enabled = enabled;
        this.askedInProcess = askedInProcess;
        this.prefs = prefs;
    }

    public boolean shouldShow() {
        return enabled
                && !ratingStep.isDone()
                && askedInProcess.value == null
                && session - prefs.getInt(LAST_SESSION, 0) >= minSessions;
    }

    public void onShown() {
        askedInProcess.value = session;
        stats.onShown();
        prefs.edit().putInt(LAST_SESSION, session).apply();
    }
}
