package unnamed;

/**
 * Shooting another photo from the upload screen: the launcher, its handle and the callback that takes
 * the shot; or the screen's flow over it with the analytics and toggles.
 */
public final class CaptureFlow {
    public final Object launcher;
    public final Object handle;
    public final Object callback;
    public final AnalyticsDispatcher analytics;

    public CaptureFlow(IntentLauncher2 launcher, ServiceHandle handle, CaptureCallback callback, AnalyticsDispatcher analytics) {
        this.launcher = launcher;
        this.handle = handle;
        this.callback = callback;
        this.analytics = analytics;
    }

    public CaptureFlow(android.app.Activity activity, CaptureFlow flow, AnalyticsDispatcher analytics, FeatureToggles toggles) {
        this.launcher = activity;
        this.handle = flow;
        this.callback = toggles;
        this.analytics = analytics;
    }
}
