/*
 * Installs a toolbar as the feedback activity's action bar with an up arrow. Once the menu exists,
 * bindMenu takes two menu items, tints the navigation icon and asks the controller to refresh menu
 * state. The presenter field must be set before bindMenu runs, because bindMenu dereferences it.
 * setMenuItemIcon replaces an item's icon with a tinted drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;

public final class FeedbackToolbarPresenter {
    public FeedbackToolbarPresenter(Toolbar toolbar, FeedbackActivity feedbackActivity) {
        this.toolbar = toolbar;
        feedbackActivity.setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null only after setSupportActionBar, so these two calls
        // must stay in this order.
        feedbackActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final Toolbar toolbar;
    public MenuItem firstMenuItem;
    public FeedbackController presenter;
    public MenuItem secondMenuItem;

    public final void bindMenu(Menu menu) {
        firstMenuItem = menu.findItem(R.id.action_menu_off_the_air);
        secondMenuItem = menu.findItem(R.id.action_menu_close);

        Toolbar toolbar = this.toolbar;
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(toolbar.getContext().getColor(R.color.me_new_icon_primary));
            toolbar.setNavigationIcon(navigationIcon);
        }
        presenter.updateMenuState();
    }

    public final void setMenuItemIcon(MenuItem menuItem, int i, int tintColor) {
        if (menuItem != null) {
            // A null item or a drawable that does not resolve leaves the icon unchanged.
            Drawable drawable = toolbar.getContext().getDrawable(i);
            if (drawable != null) {
                drawable.setTint(tintColor);
                menuItem.setIcon(drawable);
            }
        }
    }
}
