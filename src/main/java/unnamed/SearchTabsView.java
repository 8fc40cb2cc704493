package unnamed;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The search tabs (photo search and plate search) over a TabLayout and a ViewPager2.
 */
public final class SearchTabsView implements BackPressTarget {
    public final android.view.View tabsContainer;
    public final TabLayout layout;
    public final ViewPager2 pager;
    public final PropertyListener stateStore;
    public final InputMethodApi inputMethod;
    public final PropertyReference tabReference;
    public final SearchPages pages;

    public SearchTabsView(android.view.View tabsContainer, TabLayout layout, ViewPager2 pager, PropertyListener stateStore,
            InputMethodApi inputMethod, PropertyReference tabReference) {
        this.tabsContainer = tabsContainer;
        this.layout = layout;
        this.pager = pager;
        this.stateStore = stateStore;
        this.inputMethod = inputMethod;
        this.tabReference = tabReference;
        this.pages = new SearchPages(new TabPage(new PhotoTabView(pager)), new TabPage(new PlateTabView(pager)));
    }

    @Override
    public boolean onBackPressed() {
        // An open tabs panel closes on back.
        if (tabsContainer.getVisibility() == android.view.View.VISIBLE) {
            tabsContainer.setVisibility(android.view.View.GONE);
            return true;
        }
        return false;
    }
}
