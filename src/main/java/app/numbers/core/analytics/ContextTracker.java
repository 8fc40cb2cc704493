package app.numbers.core.analytics;

import android.content.Context;

import unnamed.Analytics;

/**
 * Sends analytics events on behalf of a screen context (the photo viewer's plate list swipes).
 */
public final class ContextTracker {
    public final Analytics analytics;
    public final Context context;

    public ContextTracker(Analytics analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    public final void sendEvent(int categoryRes, int actionRes) {
        analytics.sendEvent(categoryRes, actionRes);
    }
}
