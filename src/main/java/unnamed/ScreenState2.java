/*
 * Builds one click event per call and hands it to the tracker. The screen name is fixed once, from
 * the source's constant name, so every event from one instance reports the same screen.
 * notifyPlateAdded is a preset call to track with a fixed label.
 */
package unnamed;

import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plate edit screen's analytics: every event carries the analytics version and the screen it
 * was opened from, under the category "Редактирование номера".
 */
public final class ScreenState2 {
    public final Object presenter;
    public final Resources resources;
    public final EditSource source;
    public final Dispatcher dispatcher;
    public final Analytics tracker;
    public final String screenName;

    public ScreenState2(Object presenter, Resources resources, EditSource source, Dispatcher dispatcher, Analytics tracker) {
        this.presenter = presenter;
        this.resources = resources;
        this.source = source;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
        // The lower-cased enum constant name, so a constant named FOO_BAR becomes "foo_bar";
        // toLowerCase() uses the default locale.
        this.screenName = source.name().toLowerCase();
    }

    public void track(String label) {
        // A LinkedHashMap keeps the version ahead of the screen, in the order they are put.
        Map params = new LinkedHashMap();
        params.put("analytics_version", 2);
        params.put("screen", this.screenName);
        this.tracker.track(new AnalyticsEvent(null, null, null, params, "Редактирование номера", "Нажатие", label, null, null, AnimationSpeed.NORMAL));
    }

    public void notifyPlateAdded() {
        track("Добавить номер");
    }
}
