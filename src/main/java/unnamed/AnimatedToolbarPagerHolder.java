/*
 * Pairs a ToolbarController, built from the animated toolbar, the view pager and the parent, with
 * a PollBannerView kept in host. It adds no behaviour of its own.
 */
package unnamed;

import android.view.ViewGroup;

import com.norlavia.android.archy.widget.container.UltimateViewPager;
import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

public final class AnimatedToolbarPagerHolder extends ToolbarController {
    public final PollBannerView host;

    public AnimatedToolbarPagerHolder(PollBannerView holder, AnimatedToolbar toolbar, UltimateViewPager viewPager, ViewGroup parent) {
        super(toolbar, viewPager, parent);
        this.host = holder;
    }
}
