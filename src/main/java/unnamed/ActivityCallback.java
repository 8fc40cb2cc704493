/*
 * Reads the main activity's section router anew on each call, so it follows whichever router the
 * activity currently holds.
 */
package unnamed;

import ru.mibevia.numbers.main.MainActivity;

/**
 * Kind 1: the main screen's open section, and its section router.
 */
public final class ActivityCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public Section currentSection() {
        SectionRouter router = activity.sectionRouter;
        // No router yet gives null; otherwise the navigator must be a SectionNavigator.
        return router == null ? null : ((SectionNavigator) router.navigator).current;
    }

    public SectionRouter router() {
        return activity.sectionRouter;
    }
}
