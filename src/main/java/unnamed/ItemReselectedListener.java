package unnamed;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;

import ru.mibevia.numbers.search.SearchFragment;

/**
 * Kind 29: a reselected bottom item. The section already shows; a reselected search section scrolls
 * its list back to the top.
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
            Fragment fragment = ((SectionNavigator) router.navigator).provider.screen(section).fragment();
            if (fragment instanceof SearchFragment) {
                ((SearchFragment) fragment).scrollToTop();
            }
        }
    }
}
