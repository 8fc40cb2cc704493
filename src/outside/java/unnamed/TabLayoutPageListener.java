package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Keeps a {@link TabLayout} in step with page changes; the layout is held weakly.
 */
public final class TabLayoutPageListener implements PageChangeListener {
    public int previousScrollState;
    public int scrollState;
    public final WeakReference<TabLayout> tabLayoutRef;

    public TabLayoutPageListener(TabLayout tabLayout) {
        // The layout is held weakly so this listener does not keep it alive. Every callback does
        // nothing once the layout is gone.
        this.tabLayoutRef = new WeakReference<TabLayout>(tabLayout);
    }

    /**
     * Store the scroll state so that it can be used in each callback.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        // The previous state is saved before being overwritten. Idle followed by settling marks a
        // setCurrentItem() call, while dragging followed by settling marks a user drag.
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
        final TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            tabLayout.j0 = this.scrollState;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        final TabLayout tabLayout = tabLayoutRef.get();
        // Pages past the last tab are ignored, as is a position that is already selected.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            // Select the tab, only updating the indicator if we're not being dragged/settled
            // (since onPageScrolled will handle that).
            final boolean updateIndicator = scrollState == ViewPager.SCROLL_STATE_IDLE
                    || (scrollState == ViewPager.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager.SCROLL_STATE_IDLE);
            tabLayout.k(tabLayout.h(position), updateIndicator);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        final TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText = scrollState != ViewPager.SCROLL_STATE_SETTLING ||
                    previousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
            // Update the indicator if we're not settling after being idle. This is caused
            // from a setCurrentItem() call and will be handled by an animation from
            // onPageSelected() instead.
            final boolean updateIndicator = !(scrollState == ViewPager.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager.SCROLL_STATE_IDLE);
            tabLayout.m(position, positionOffset, updateText, updateIndicator, false);
        }
    }
}
