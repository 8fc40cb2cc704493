package core.common.android.analytics.tracking;

/**
 * Analytics sender as ScreenLogController holds it: logs a screen view by the screen's string resource id.
 */
public interface Analytics {
    void logScreen(int screenId);

    /** Logs an event by its category and action string resource ids, on the given screen. */
    void logEvent(int category, int action, int screenId);
}
