package app.numbers.core.viewer.menu.widget;

import android.view.Menu;

/**
 * The viewer toolbar's menu, as a menu controller fills it for the shown photo.
 */
public final class MenuWidget {
    public final Menu menu;

    public MenuWidget(Menu menu) {
        this.menu = menu;
    }
}
