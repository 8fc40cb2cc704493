package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Kind 29: a reselected bottom item opens its section again when another one shows.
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
