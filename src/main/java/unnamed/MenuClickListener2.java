/*
 * Sends a menu item click to one of two optional callbacks on a MenuOwner, chosen by the id given
 * at construction: 0 runs primaryAction, and any other id runs secondaryAction. A null callback is
 * simply skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.MenuItem;

public final class MenuClickListener2 implements MenuItem.OnMenuItemClickListener {
    public final int id;
    public final MenuOwner owner;

    public MenuClickListener2(MenuOwner menuControllerImpl, int i) {
        this.id = i;
        this.owner = menuControllerImpl;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.id;
        MenuOwner menuOwner = this.owner;
        switch (i) {
            case 0:
                menuItem.getClass();
                Function0 action = menuOwner.primaryAction;
                if (action != null) {
                    action.invoke();
                    break;
                }
                break;
            default:
                menuItem.getClass();
                Function0 secondary = menuOwner.secondaryAction;
                if (secondary != null) {
                    secondary.invoke();
                    break;
                }
                break;
        }
        // Returning true marks the click as consumed even when no callback ran, so the item is not
        // handled further elsewhere.
        return true;
    }
}
