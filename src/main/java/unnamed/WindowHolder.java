package unnamed;

import android.view.Window;

import java.util.LinkedList;

/**
 * A screen's window with its theme, and the listeners told when the window changes.
 */
public final class WindowHolder {
    public final Window window;
    public final ThemeHolder themeHolder;
    public final LinkedList listeners = new LinkedList();

    public android.view.WindowManager windowManager;

    /**
     * A window known only by its manager, as the upload screen's grid measures it.
     */
    public WindowHolder(android.view.WindowManager windowManager) {
        this.window = null;
        this.themeHolder = null;
        this.windowManager = windowManager;
    }

    public WindowHolder(Window window, ThemeHolder themeHolder) {
        this.window = window;
        this.themeHolder = themeHolder;
    }
}
