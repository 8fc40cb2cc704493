package unnamed;

import android.content.ClipboardManager;

/**
 * Plate actions: the typed plate and the clipboard to copy it to, or share the plate through the tracker and search config.
 */
public final class PlateActions {
    public final PlateTextSource textSource;
    public final ClipboardManager clipboard;
    public final ScreenTracker tracker;
    public final RefreshController configHolder;
    public final ServiceHolder3 listener;

    public PlateActions(PlateTextSource textSource, ClipboardManager clipboard) {
        this.textSource = textSource;
        this.clipboard = clipboard;
        this.tracker = null;
        this.configHolder = null;
        this.listener = null;
    }

    public PlateActions(ScreenTracker tracker, RefreshController configHolder, ServiceHolder3 listener) {
        this.textSource = null;
        this.clipboard = null;
        this.tracker = tracker;
        this.configHolder = configHolder;
        this.listener = listener;
    }
}
