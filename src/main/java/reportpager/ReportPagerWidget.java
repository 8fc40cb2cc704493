/*
 * Puts a list of report pages into a view pager with its tab strip, and passes search-field clicks
 * and the user's tab changes to callbacks. setPages builds the adapter and binds the tabs.
 * setOnTabSelectedListener adds a page-change listener that reads the shared selecting flag, and
 * selectTab raises that flag around its own page change.
 */
package reportpager;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reportpages.ReportPages;
import ru.mibevia.numbers.vin.nativescreen.pager.SwipeControlableViewPager;

/**
 * The VIN section's pager: the search field above the tabs, and one page per tab. Only a tab the
 * user selects reaches the tab listener; selectTab does not.
 */
public final class ReportPagerWidget {
    public final View searchField;
    public final TextView searchHint;
    public final SwipeControlableViewPager viewPager;
    public final TabLayout tabLayout;
    public final FragmentManager fragmentManager;
    public Function1<Integer, Unit> onTabSelected;
    /**
     * True only while selectTab's setCurrentItem call runs; the page-change listener checks it to
     * drop page changes made by code.
     */
    public boolean selecting;

    public ReportPagerWidget(View searchField, TextView searchHint, SwipeControlableViewPager viewPager,
            TabLayout tabLayout, FragmentManager fragmentManager) {
        this.searchField = searchField;
        this.searchHint = searchHint;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.fragmentManager = fragmentManager;
    }

    public void setPages(final List<ReportPages.Page> pages) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page's fragment resumed;
        // getItem builds a page's fragment from its Page entry.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position).createFragment();
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Each title is the page's string resource, resolved through the pager's context,
                // and it becomes that page's tab label.
                return viewPager.getContext().getString(pages.get(position).titleRes);
            }
        });
        // Must come after setAdapter, because the tab layout reads the page count and titles from
        // the adapter set just above.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void selectTab(int position) {
        selecting = true;
        viewPager.setCurrentItem(position, false);
        selecting = false;
    }

    public void setOnSearchClickListener(final Function0<Unit> listener) {
        searchField.setOnClickListener(v -> listener.invoke());
    }

    public void setOnTabSelectedListener(Function1<Integer, Unit> listener) {
        onTabSelected = listener;
        // The listener reads the onTabSelected field when a page changes, so it calls whichever
        // callback was set last.
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!selecting && onTabSelected != null) {
                    onTabSelected.invoke(position);
                }
            }
        });
    }
}
