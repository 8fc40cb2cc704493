package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import ru.mibevia.numbers.R;

/**
 * Kind 6: the main screen's bottom navigation. A section item opens its section; the add-photo
 * item is counted and runs the selection listener without becoming the checked item.
 */
public final class ItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final SectionRouter router;
    public final Analytics analytics;
    public final ScreenUi selectionUi;
    public final int kind;

    public ItemSelectedListener(SectionRouter router, Analytics analytics, ScreenUi selectionUi, int kind) {
        this.router = router;
        this.analytics = analytics;
        this.selectionUi = selectionUi;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_add_photo) {
            analytics.track(new AnalyticsEvent(R.string.ga_add, R.string.ga_add_click, null, null, null, null,
                    null, null, null, AnimationSpeed.NORMAL));
            if (selectionUi.listener != null) {
                selectionUi.listener.run();
            }
            return false;
        }
        Section section = ScreenUi.sectionOf(item.getItemId());
        if (section == null) {
            return false;
        }
        router.open(section);
        return true;
    }
}
