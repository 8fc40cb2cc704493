/*
 * Keeps a dialog's show listener. attach stores the new listener and calls it at once with the
 * cached content if that dialog's window is already showing; otherwise the listener is only
 * stored.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ViewStateHolder implements ListenerTarget {
    public DialogState cacheState;
    public ShowListener listener;
    public LinkedHashSet pendingSet;

    @Override
    public final void attach(ShowListener newListener) {
        this.listener = newListener;
        DialogState state = this.cacheState;
        // With no cached state, or a window that is not showing, the listener just waits to be
        // called later.
        if (state == null || !state.window.isShowing()) {
            return;
        }
        newListener.onShow(state.content);
    }
}
