package unnamed;

/**
 * Shares a plate link.
 */
public final class ShareHelper {
    public final ScreenTracker tracker;
    public final int kind;
    public final SearchConfig config;

    public ShareHelper(ScreenTracker tracker, int kind, SearchConfig config) {
        this.tracker = tracker;
        this.kind = kind;
        this.config = config;
    }
}
