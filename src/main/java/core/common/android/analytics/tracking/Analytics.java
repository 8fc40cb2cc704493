package core.common.android.analytics.tracking;

/**
 * Analytics sender as ScreenLogController holds it: logs a screen view by the screen's string resource id.
 */
public interface Analytics {
    void logScreen(int screenId);
}
