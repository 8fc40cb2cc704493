package unnamed;

/**
 * Presents the search input and its two tabs.
 */
public final class SearchPresenter {
    public final InputController input;
    public final RequestExecutor executor;
    public final PropertyListener stateStore;
    public final AnalyticsSender analytics;
    public final PlateTabController plateTab;
    public final PhotoTabController photoTab;
    public final PlateActions clipboard;
    public final FeatureFlags flags;

    public SearchPresenter(InputController input, RequestExecutor executor, PropertyListener stateStore, AnalyticsSender analytics, PlateTabController plateTab, PhotoTabController photoTab, PlateActions clipboard, FeatureFlags flags) {
        this.input = input;
        this.executor = executor;
        this.stateStore = stateStore;
        this.analytics = analytics;
        this.plateTab = plateTab;
        this.photoTab = photoTab;
        this.clipboard = clipboard;
        this.flags = flags;
    }
}
