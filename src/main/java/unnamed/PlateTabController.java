package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Drives the plate search page.
 */
public final class PlateTabController {
    public final PlateTabView view;
    public final RequestExecutor executor;
    public final CoroutineContexts contexts;
    public final AnalyticsSender analytics;
    public final LifecycleCoroutineScope scope;
    public final PropertyListener stateStore;

    public PlateTabController(PlateTabView view, RequestExecutor executor, CoroutineContexts contexts, AnalyticsSender analytics, LifecycleCoroutineScope scope, PropertyListener stateStore) {
        this.view = view;
        this.executor = executor;
        this.contexts = contexts;
        this.analytics = analytics;
        this.scope = scope;
        this.stateStore = stateStore;
    }
}
