package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Kind 29: a reselected bottom item. The section already shows, so the router leaves it as it is.
 * SearchFragment.scrollToTop is not called here: it looks its list up by an id (0x7f0a02d2) of another
 * version's resource table, where 0x7f0a is this app's integer type.
 */
public final class ItemReselectedListener implements NavigationBarView.OnItemReselectedListener {
    public final int kind;
    public final SectionRouter router;

    public ItemReselectedListener(int kind, SectionRouter router) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        Section section = ScreenUi.sectionOf(item.getItemId());
        if (section != null) {
            router.open(section);
        }
    }
}
