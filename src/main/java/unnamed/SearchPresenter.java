package unnamed;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * Presents the search input and its two tabs. A tap on the plate opens the tabs panel, and so does
 * a plate being typed; a complete plate closes it (the plate is searched) and counts towards the
 * search survey, an emptied input closes it (the feed shows). A plate chosen on a page goes into the
 * input.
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
    public SearchTabsView tabs;
    public PlateSearchPresenter survey;

    public SearchPresenter(InputController input, RequestExecutor executor, PropertyListener stateStore, AnalyticsSender analytics, PlateTabController plateTab, PhotoTabController photoTab, PlateActions clipboard, FeatureFlags flags) {
        this.input = input;
        this.executor = executor;
        this.stateStore = stateStore;
        this.analytics = analytics;
        this.plateTab = plateTab;
        this.photoTab = photoTab;
        this.clipboard = clipboard;
        this.flags = flags;
        RegistrationNumberView plateInput = (RegistrationNumberView) input.input;
        plateInput.view.setOnClickListener(view -> open());
        plateInput.listeners.add(this::onPlateChanged);
        plateTab.onPlateSelected = plateInput::setPlate;
        photoTab.onPlateSelected = plateInput::setPlate;
    }

    /** Each opening shows the history as it is now. */
    public void open() {
        if (!tabs.isOpen()) {
            tabs.setOpen(true);
            plateTab.load();
        }
    }

    public void onPlateChanged(PlateData plate) {
        if (!plate.isEmpty() && !plate.isComplete()) {
            open();
            return;
        }
        tabs.setOpen(false);
        if (plate.isComplete()) {
            survey.incrementCounter();
            if (survey.shouldShowSurvey()) {
                survey.openNpsSurvey(null);
            }
        }
    }
}
