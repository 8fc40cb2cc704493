/*
 * Handles screen events by setting the current Firebase Analytics screen when an activity is
 * available, then always dispatches a ReportTask with the event's screen name and title resource.
 * The screen name comes from the event, or when that is absent from the formatted title resource
 * string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScreenViewTracker implements AppConfig {
    public final ImageDecoder deps;
    public final ServiceAdapter eventBus;

    public ScreenViewTracker(ImageDecoder deps, ServiceAdapter eventBus) {
        this.deps = deps;
        this.eventBus = eventBus;
    }

    @Override
    public final void handleEvent(AnalyticsEvent event) {
        ScreenEvent e = (ScreenEvent) event;
        Integer r = e.titleRes;
        // When screenName is null, titleRes is unboxed, so it must then be set.
        String s = e.screenName;
        Activity activity = (Activity) ((ActivityHolder) this.deps.delegate).activity;
        // With no activity the Firebase call is skipped, but the report below is still dispatched.
        if (activity != null) {
            ((FirebaseAnalytics) this.deps.source).setCurrentScreen(activity, (s == null) ? TitleSanitizer.formatScreenCode(((Context) this.deps.target).getString(r.intValue())) : s, null);
        }
        ((AnalyticsDispatcher) this.eventBus.target).dispatch(new ReportTask(s, null, r));
    }
}
