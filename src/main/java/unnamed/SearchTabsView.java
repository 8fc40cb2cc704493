/*
 * Shows a two-page tabbed panel whose pages are prebuilt views rather than fragments, and lets
 * back close it. The constructor builds both page views, gives them to the ViewPager2 through an
 * adapter that maps each position to its own view, and then ties the tab titles to positions. Open
 * state is only the container's visibility, which isOpen, setOpen and onBackPressed all share.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ru.mibevia.numbers.R;

/**
 * The search tabs (photo search and plate search) over a TabLayout and a ViewPager2: the plate page
 * (the search history) comes first, then the photo page. The panel starts closed.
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
        // This order fixes the page order: position 0 is the plate view and 1 the photo view, and
        // titles must stay in the same order.
        android.view.View[] pageViews = {((PlateTabView) pages.platePage.content).view, ((PhotoTabView) pages.photoPage.content).view};
        int[] titles = {R.string.search_tab_plate, R.string.search_tab_photo};
        // Each page is its own view type with its one view; both pages stay built.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return pageViews.length;
            }

            @Override
            public int getItemViewType(int position) {
                // Using the position as the view type passes the index straight to
                // onCreateViewHolder, so each type maps to exactly one prebuilt view.
                return position;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(pageViews[viewType]) { };
            }

            // Nothing to bind, since each page view is built once in this constructor.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        // Titles are looked up by position, so position 1 gets search_tab_photo.
        new TabLayoutMediator(layout, pager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    public boolean isOpen() {
        return tabsContainer.getVisibility() == android.view.View.VISIBLE;
    }

    public void setOpen(boolean open) {
        tabsContainer.setVisibility(open ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        // An open tabs panel closes on back.
        boolean open = isOpen();
        // Back is consumed only when the panel was open; closing it again when already closed
        // changes nothing.
        setOpen(false);
        return open;
    }
}
