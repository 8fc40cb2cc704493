/*
 * Pairs a TabLayout with a mutable flag, false at first, that records whether a listener has been
 * attached.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutState {
    public boolean listenerAttached;

    public final TabLayout tabLayout;

    public TabLayoutState(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
