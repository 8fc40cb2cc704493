package common.core.android.app.menu.factory;

import android.view.Menu;

/**
 * Builds a widget over a host's menu.
 */
public interface WidgetFactory<T> {
    T create(Menu menu);
}
