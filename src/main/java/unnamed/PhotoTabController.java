package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Drives the photo search page.
 */
public final class PhotoTabController {
    public final PhotoTabView view;
    public final ScreenPresenter permissionPresenter;
    public final CoroutineContexts contexts;
    public final RequestExecutor executor;
    public final AnalyticsSender analytics;
    public final LifecycleCoroutineScope scope;
    public final PropertyListener stateStore;

    public PhotoTabController(PhotoTabView view, ScreenPresenter permissionPresenter, CoroutineContexts contexts, RequestExecutor executor, AnalyticsSender analytics, LifecycleCoroutineScope scope, PropertyListener stateStore) {
        this.view = view;
        this.permissionPresenter = permissionPresenter;
        this.contexts = contexts;
        this.executor = executor;
        this.analytics = analytics;
        this.scope = scope;
        this.stateStore = stateStore;
    }
}
