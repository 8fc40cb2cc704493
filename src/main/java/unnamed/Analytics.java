package unnamed;

import android.util.Log;

/**
 * The app's analytics sender, as the gamification levels (PlateStorageHolder kind 20) and the camera
 * screen hold it. No analytics backend is in the build yet, so a tracked event is written to the log.
 */
public final class Analytics {

    public final void track(AnalyticsEvent event) {
        Log.i("Analytics", event.categoryRes + "/" + event.actionRes + "/" + event.labelRes);
    }

    /** An event of category, action and label resources. */
    public final void trackEvent(int categoryRes, int actionRes, int labelRes) {
        track(new AnalyticsEvent(categoryRes, actionRes, labelRes, null, null, null, null, null, null, AnimationSpeed.NORMAL));
    }

    /** An event of category and action resources, as the photo viewer sends them. */
    public final void sendEvent(int categoryRes, int actionRes) {
        track(new AnalyticsEvent(categoryRes, actionRes, null, null, null, null, null, null, null, AnimationSpeed.NORMAL));
    }
}
