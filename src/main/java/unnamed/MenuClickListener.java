/*
 * Handles a menu item click by running one of two optional actions held on a
 * ConstraintLayoutParams, picked by a type code fixed at construction.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final ConstraintLayoutParams params;

    public MenuClickListener(ConstraintLayoutParams params, int type) {
        this.type = type;
        this.params = params;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        int type = this.type;
        boolean z = false;
        ConstraintLayoutParams params = this.params;
        // Type 0 uses leftAnchor and every other type uses rightAnchor. The click counts as
        // handled (true) only when the chosen action exists and was performed; a null action
        // returns false and leaves the click to other handlers.
        switch (type) {
            case 0:
                MenuAction primary = params.leftAnchor;
                if (primary != null) {
                    primary.perform();
                    z = true;
                }
                return z;
            default:
                MenuAction secondary = params.rightAnchor;
                if (secondary != null) {
                    secondary.perform();
                    z = true;
                }
                return z;
        }
    }
}
