package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Kind 29: a reselected bottom item. The section already shows, so the router leaves it as it is;
 * the search section's own answer to a reselect (scrolling its results to the top) comes with the
 * search section.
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
