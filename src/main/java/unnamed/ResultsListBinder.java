/*
 * Groups what the results list binding works with: the coroutine scope, the RecyclerView, its list
 * controller, an impression tracker and analytics. Each field is final and set only by the
 * constructor.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the results list to the model's list state.
 */
public final class ResultsListBinder {
    public final LifecycleCoroutineScope scope;
    public final AnalyticsSender analytics;
    public final RecyclerView list;
    public final ListController controller;
    public final ImpressionTracker impressions;
    /**
     * A property reference, kept as given alongside the list's other collaborators.
     */
    public final PropertyReference listReference;

    public ResultsListBinder(LifecycleCoroutineScope scope, AnalyticsSender analytics, RecyclerView list, ListController controller, ImpressionTracker impressions, PropertyReference listReference) {
        this.scope = scope;
        this.analytics = analytics;
        this.list = list;
        this.controller = controller;
        this.impressions = impressions;
        this.listReference = listReference;
    }
}
