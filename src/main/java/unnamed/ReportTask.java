package unnamed;

import android.os.Bundle;

/**
 * An analytics event for Firebase: its name (or, when the name is null, the string resource that
 * gives it) and its parameters. ActionEmitter makes one from each screen event, the screen-view
 * tracker one per shown screen.
 */
public final class ReportTask extends AnalyticsEvent {
    public final String name;
    public final Bundle params;
    public final Integer nameRes;

    public ReportTask(String name, Bundle params, Integer nameRes) {
        super(null, null, null, params, null, null, null, null, name, AnimationSpeed.NORMAL);
        this.name = name;
        this.params = params;
        this.nameRes = nameRes;
    }
}
