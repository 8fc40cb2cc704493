package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

/**
 * What a screen's controller works with: the activity, its lifecycle, its fragments, the feature
 * flags, its saved state, its permission requests and the app's graph, under the screen's name.
 */
public final class ScreenDelegate {
    public final Activity activity;
    public final Lifecycle lifecycle;
    public final ScreenManager screenManager;
    public final RemoteFlags featureFlags;
    public final Dispatcher stateHolder;
    public final PermissionHelper permissionHelper;
    public final AppComponent3 components;
    public final String screenName;

    public ScreenDelegate(Activity activity, Lifecycle lifecycle, ScreenManager screenManager, RemoteFlags featureFlags,
                          Dispatcher stateHolder, PermissionHelper permissionHelper, AppComponent3 components,
                          String screenName) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.screenManager = screenManager;
        this.featureFlags = featureFlags;
        this.stateHolder = stateHolder;
        this.permissionHelper = permissionHelper;
        this.components = components;
        this.screenName = screenName;
    }
}
