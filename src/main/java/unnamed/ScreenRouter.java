package unnamed;

/**
 * A binding of App's graph that App hands on to its initializers; no class in the build calls a
 * member of it yet.
 */
public final class ScreenRouter {
    public ScreenType type;
    public ScreenTracker tracker;
    public DialogManager dialogs;
    public ResourceStrings resources;
    public EventLogger logger;
    public ContextTextProvider texts;

    public ScreenRouter() {
    }

    // A screen's router: the screen type it reports, with the screen's tracker and dialogs.
    public ScreenRouter(ScreenType type, ScreenTracker tracker, DialogManager dialogs, ResourceStrings resources,
            EventLogger logger, ContextTextProvider texts) {
        this.type = type;
        this.tracker = tracker;
        this.dialogs = dialogs;
        this.resources = resources;
        this.logger = logger;
        this.texts = texts;
    }
}
