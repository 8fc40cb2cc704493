/*
 * Hands out views for layout one adapter position at a time, stepping by itemDirection. nextView
 * takes the view for currentPosition from scrapList when the list is set, and from the recycler
 * otherwise. In scrap mode, updateAnchorPosition moves currentPosition forward. It jumps to the
 * nearest remaining scrap position in the direction of travel, or to -1 when nothing lies ahead.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * Tracks the current adapter position while views are taken either from a scrap list or from the recycler.
 */
public final class AnchorFinder {
    /**
     * Sign of travel; it multiplies each position difference so that views behind the current
     * position come out negative.
     */
    public int itemDirection;
    public int currentPosition;

    public List scrapList;
    public final void updateAnchorPosition(View view) {
        int size = this.scrapList.size();
        View views = null;
        // Best distance found so far; it starts at MAX_VALUE so the first eligible view is always
        // taken.
        int n = Integer.MAX_VALUE;

        // pick the closest not-removed scrap view ahead in the item direction
        for (int i = 0; i < size; ++i) {
            View item = ((ViewHolder) this.scrapList.get(i)).a;
            LayoutParams ulp =
                    ((LayoutParams) item
                            .getLayoutParams());
            // Skips the view that has just been handed out.
            if (item != view && !ulp.a.g()) {
                // For example, b() of 7 with currentPosition 5 and direction -1 gives -2, so that
                // view lies behind and is skipped.
                int absDistance = (ulp.a.b() - this.currentPosition) * this.itemDirection;
                if (absDistance >= 0 && absDistance < n) {
                    views = item;
                    // A distance of 0 cannot be beaten, so the search stops early.
                    if (absDistance == 0) {
                        break;
                    }
                    n = absDistance;
                }
            }
        }

        if (views == null) {
            // -1 marks that no scrap view is left ahead.
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((LayoutParams) views
                    .getLayoutParams()).a.b();
        }

    }
    public final View nextView(Recycler recycler) {
        List scraplist = this.scrapList;
        int i;

        // A non-null scrapList switches to scrap mode, and the recycler is not consulted at all.
        if (scraplist != null) {
            int size = scraplist.size();

            for (i = 0; i < size; ++i) {
                View view = ((ViewHolder) scrapList.get(i)).a;
                LayoutParams ulp = (LayoutParams) view.getLayoutParams();
                if (!ulp.a.g() && this.currentPosition ==
                        ulp.a.b()) {
                    this.updateAnchorPosition(view);
                    return view;
                }
            }
            // Returns null when no scrap view matches currentPosition.
            return null;
        } else {
            // In recycler mode currentPosition steps by itemDirection after the fetch; for
            // example, 3 with direction -1 becomes 2.
            View view = recycler.d(this.currentPosition);
            i = this.currentPosition;
            this.currentPosition = i + this.itemDirection;
            return view;
        }
    }

    public boolean reverseLayout;
    public int endOffset;
    public int startOffset;
    public boolean finished;
    public int availableSpace;
    public int extraSpace;
    public int scrollOffset;
    public int pageSize;
    public int itemCount;
}
