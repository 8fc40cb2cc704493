package unnamed;

import android.view.MenuItem;
import android.view.View;

/**
 * Told when the main screen opens a section. Kind 20 (the screen's UI): checks the section's
 * bottom navigation item and shows the plate keyboard with the search section only. Kind 21 (the
 * host activity): on the first section its back presses go to the navigator first.
 */
public final class NavigationCallback {
    public final int kind;
    public final Object target;
    public boolean backRegistered;

    public NavigationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onSectionOpened(SectionNavigator navigator, Section section) {
        if (kind == 20) {
            MenuItem item = ((ScreenUi) target).navigationView.getMenu().findItem(ScreenUi.itemId(section));
            if (item != null) {
                item.setChecked(true);
            }
            ((ScreenUi) target).keyboardLayout.setVisibility(section == Section.SEARCH ? View.VISIBLE : View.GONE);
            return;
        }
        if (!backRegistered) {
            backRegistered = true;
            ((HostActivity) target).callbackGroup().addCallback(navigator::back);
        }
    }
}
