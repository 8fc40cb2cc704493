/*
 * Holds the eight collaborators a result item's actions draw on. Each field is final and set once
 * by the constructor, so the group never changes after it is built, and the class itself defines
 * no behaviour beyond keeping them together.
 */
package unnamed;

/**
 * Actions on a result item.
 */
public final class ResultItemActions {
    public final EventBus bus;
    public final PlateActions actions;
    public final PlateFormatter formatter;
    public final PropertyListener stateStore;
    public final AnalyticsSender analytics;
    public final UrlSupplier urlSupplier;
    public final ErrorHandler errorHandler;
    public final ErrorPresenter errorPresenter;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public ResultItemActions(EventBus bus, PlateActions actions, PlateFormatter formatter, PropertyListener stateStore, AnalyticsSender analytics, UrlSupplier urlSupplier, ErrorHandler errorHandler, ErrorPresenter errorPresenter) {
        this.bus = bus;
        this.actions = actions;
        this.formatter = formatter;
        this.stateStore = stateStore;
        this.analytics = analytics;
        this.urlSupplier = urlSupplier;
        this.errorHandler = errorHandler;
        this.errorPresenter = errorPresenter;
    }
}
