package common.core.android.viewer.gallery.toolbar;

import androidx.appcompat.widget.Toolbar;

import common.core.android.viewer.gallery.EntryShownListener;

/**
 * Keeps the gallery toolbar's title on the shown entry: "2 из 5", or empty for a single photo.
 */
public final class ToolbarController implements EntryShownListener {
    public final Toolbar toolbar;
    // The number of entries, set by the gallery the controller is bound to.
    public int count;

    public ToolbarController(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onEntryShown(int position) {
        if (count <= 1) {
            toolbar.setTitle("");
        } else {
            toolbar.setTitle((position + 1) + " из " + count);
        }
    }
}
