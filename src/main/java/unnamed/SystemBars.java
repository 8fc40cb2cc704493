package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The screen's options menu: a set menu is shown in the action bar (HostActivity asks for it when
 * the menu is made and an item is selected), none while the state is null.
 */
public final class SystemBars {
    public final HostActivity activity;
    public ConstraintLayoutParams menu;

    public SystemBars(HostActivity activity) {
        this.activity = activity;
    }

    public void setState(ConstraintLayoutParams menu) {
        this.menu = menu;
        activity.invalidateOptionsMenu();
    }

    public void onCreateMenu(Menu m) {
        if (menu != null) {
            activity.getMenuInflater().inflate(menu.menuRes, m);
        }
    }

    public boolean onItemSelected(MenuItem item) {
        if (menu == null) {
            return false;
        }
        MenuClickListener listener = menu.listeners.get(item.getItemId());
        return listener != null && listener.onMenuItemClick(item);
    }
}
