package unnamed;

/**
 * Builds the search screen's presenter.
 */
public final class ScreenPresenters {
    public static ScreenPresenter create(ViewFinder finder, InputController header, SearchPresenter searchPresenter,
            SearchScreenModel model, AnalyticsSender analytics, InputController input) {
        return new ScreenPresenter(finder, searchPresenter);
    }
}
