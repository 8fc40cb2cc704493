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

    public WindowHolder(Window window, ThemeHolder themeHolder) {
        this.window = window;
        this.themeHolder = themeHolder;
    }
}
