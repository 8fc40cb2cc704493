/*
 * Supplies a menu resource id and builds two menu buttons from it, each one wrapping a found menu
 * item together with the message sender. The text, clear and update callbacks do nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.Objects;

public final class PlateConverter implements MenuBinderFactory, InputCallbacks {

    public static volatile PlateConverter instance;
    public static PlateConverter defaultInstance;

    @Override
    public final int getMenuResId() {
        return 2131623947;
    }

    public final void setText(String str) {}

    @Override
    public final void clear() {}

    @Override
    public final void update(int i, Object obj) {}

    @Override
    public final ClickBinder bindMenu(Menu menu, ScreenHost host, MessageSender messageSender) {
        // The cast assumes the interface's default bindMenu returns a MenuButtons.
        return (MenuButtons) MenuBinderFactory.super.bindMenu(menu, host, messageSender);
    }

    @Override
    public final ClickBinder buildMenu(Menu menu, MessageSender messageSender) {
        menu.getClass();
        messageSender.getClass();

        // Both items must be present in the menu, or requireNonNull throws before any button is
        // built. The first item found becomes the first button.
        MenuItem menuItem = menu.findItem(2131296511);
        Objects.requireNonNull(menuItem);
        Container customView1 = new Container(menuItem, messageSender);

        MenuItem menuItem2 = menu.findItem(2131296510);
        Objects.requireNonNull(menuItem2);
        Container customView2 = new Container(menuItem2, messageSender);

        return new MenuButtons(customView1, customView2);
    }
}
