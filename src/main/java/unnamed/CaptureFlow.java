package unnamed;

/**
 * Shooting another photo from the upload screen: the launcher, its handle and the callback that takes
 * the shot; or the screen's flow over it with the analytics and toggles. Nothing in the build shoots
 * through it, so it keeps none of them.
 */
public final class CaptureFlow {
    public CaptureFlow(IntentLauncher2 launcher, ServiceHandle handle, CaptureCallback callback, AnalyticsDispatcher analytics) {
    }

    public CaptureFlow(android.app.Activity activity, CaptureFlow flow, AnalyticsDispatcher analytics, FeatureToggles toggles) {
    }
}
