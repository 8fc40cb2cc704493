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
}
