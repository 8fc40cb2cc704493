package unnamed;

import android.content.SharedPreferences;

/**
 * The reports hint shows once, from session minSessions on, unless the reports section is the one
 * open.
 */
public final class TimedOnboardRule {
    public static final String SHOWN = "reports_onboard_shown";

    public final int session;
    public final long minSessions;
    public final ActivityCallback screen;
    public final SharedPreferences prefs;

    public TimedOnboardRule(int session, long minSessions, ActivityCallback screen, SharedPreferences prefs) {
        this.session = session;
        this.minSessions = minSessions;
        this.screen = screen;
        this.prefs = prefs;
    }

    public boolean shouldShow() {
        return session >= minSessions && !prefs.getBoolean(SHOWN, false) && screen.currentSection() != Section.VIN_REPORT;
    }

    public void onShown() {
        prefs.edit().putBoolean(SHOWN, true).apply();
    }
}
