/*
 * Holds the main screen's lifecycle scope, coroutine scope, IO task, permission helper, screen
 * delegate, result launcher and analytics, all set once by the constructor and never reassigned.
 * Adding a photo goes straight to the result launcher's gallery pick, with no permission check or
 * analytics call in between.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * The main screen's own actions: adding a photo starts the gallery pick, whose result goes to the
 * screen's gallery pick handler.
 */
public final class MainScreenController {
    public final LifecycleCoroutineScope lifecycleScope;
    public final CoroutineScopeHolder scope;
    public final BaseTask ioScheduler;
    public final PermissionHelper permissionHelper;
    public final ScreenDelegate screenDelegate;
    public final ResultLauncher resultLauncher;
    public final Analytics analytics;

    public MainScreenController(LifecycleCoroutineScope lifecycleScope, CoroutineScopeHolder scope, BaseTask ioScheduler,
                                PermissionHelper permissionHelper, ScreenDelegate screenDelegate,
                                ResultLauncher resultLauncher, Analytics analytics) {
        this.lifecycleScope = lifecycleScope;
        this.scope = scope;
        this.ioScheduler = ioScheduler;
        this.permissionHelper = permissionHelper;
        this.screenDelegate = screenDelegate;
        this.resultLauncher = resultLauncher;
        this.analytics = analytics;
    }

    /**
     * Returns at once; the picked images arrive later through the launcher, so a caller cannot
     * wait on the pick here.
     */
    public void addPhoto() {
        resultLauncher.launchGalleryPick();
    }
}
