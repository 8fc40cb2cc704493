package common.core.android.app.menu.host;

import androidx.appcompat.widget.Toolbar;

import common.core.android.app.menu.factory.WidgetFactory;
import common.core.android.app.widget.WidgetCallback;

/**
 * Hosts widgets over a toolbar's menu: createWidget builds one by the factory, and a callback given
 * to observe gets it.
 */
public final class MenuHost {
    public final Toolbar toolbar;

    public MenuHost(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final <T> Request<T> createWidget(WidgetFactory<T> factory) {
        return new Request<>(factory.create(toolbar.getMenu()));
    }

    /** A created widget; the toolbar's menu is there at once, so it is ready when observed. */
    public static final class Request<T> {
        public final T widget;

        public Request(T widget) {
            this.widget = widget;
        }

        public final void observe(WidgetCallback<T> callback) {
            callback.onWidgetReady(widget);
        }
    }
}
