/*
 * Sends a search-panel tap event and then drives the plate search presenter. Mode 0 stands for a
 * tap on the input field and only enables the search widgets, ignoring the plate. Every other mode
 * stands for the search button and passes the given plate on with the SEARCH source.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;

public final class SearchPanelTracker {
    public final PlateSearchPresenter navigator;
    public final AppConfig analytics;
    public final int mode;

    public SearchPanelTracker(PlateSearchPresenter navigator, AppConfig analytics, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.analytics = analytics;
    }

    public final void track(PlateData plateData) {
        switch (this.mode) {
            case 0: {
                // Each event carries an analytics_version of 2 along with fixed category, action
                // and label strings.
                Map map = Collections.singletonMap("analytics_version", 2);
                this.analytics.send(new AnalyticsEvent(null, null, null, map, "Панель поиска", "Нажатие", "Поле ввода", null, AnimationSpeed.NORMAL, 1927));
                this.navigator.enableSearchWidgets();
                break;
            }
            default: {
                Map map = Collections.singletonMap("analytics_version", 2);
                this.analytics.send(new AnalyticsEvent(null, null, null, map, "Панель поиска", "Нажатие", "Искать по номеру", null, AnimationSpeed.NORMAL, 1927));
                this.navigator.setPlateData(plateData, SearchSource2.SEARCH);
            }
        }

    }
}
