/*
 * Turns clicks into a menu selection. One MenuItemImpl, built from the toolbar's context and title
 * at construction, is passed to the toolbar callback on every allowed click.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ToolbarMenuClickListener implements View.OnClickListener {

    public final ToolbarState toolbar;
    public final MenuItemImpl menuItem;

    public ToolbarMenuClickListener(ToolbarState toolbar) {
        this.toolbar = toolbar;

        Context context = toolbar.view.getContext();
        CharSequence title = toolbar.title;
        MenuItemImpl item = new MenuItemImpl();
        item.flags = 4096;
        item.requestedFlags = 4096;
        item.icon = null;
        item.iconTint = null;
        item.checkable = false;
        item.checked = false;
        item.order = 16;
        item.context = context;
        item.title = title;
        menuItem = item;
    }

    @Override
    public final void onClick(View v) {

        // Without a callback, or while the toolbar is disabled, the click is ignored; otherwise
        // the item is sent with id 0.
        if (toolbar.callback != null) {
            if (!toolbar.enabled) {
                return;
            }
            toolbar.callback.onMenuItemSelected(0, menuItem);
        }

    }
}
