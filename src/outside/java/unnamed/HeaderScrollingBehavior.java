/*
 * Places a scrolling view below an AppBarLayout inside a CoordinatorLayout. onMeasureChild sizes
 * the view so it still fills the parent once the header has scrolled away, onLayoutChild positions
 * it under the header's bottom edge using the child's gravity, and getOverlapOffset raises it by
 * up to maxOffset pixels as the header collapses. verticalOffset records the gap between header
 * and child after each layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public abstract class HeaderScrollingBehavior extends ViewOffsetBehavior {
    public final Rect childBounds = new Rect();
    public final Rect layoutBounds = new Rect();
    public int maxOffset;
    public int verticalOffset = 0;

    public HeaderScrollingBehavior() {}

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight != -1 && childLpHeight != -2) {
            return false;
        }

        AppBarLayout header = AppBarLayout.ScrollingViewBehavior.z(coordinatorLayout.k(child));
        if (header == null) {
            return false;
        }

        // A non-positive spec size falls back to the parent's current height; otherwise the top
        // and bottom system window insets are added when the header fits system windows.
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        if (availableHeight > 0) {
            if (header.getFitsSystemWindows()) {
                WindowInsetsCompat2 insets = coordinatorLayout.getLastWindowInsets();
                if (insets != null) {
                    availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                }
            }
        } else {
            availableHeight = coordinatorLayout.getHeight();
        }

        // The child is made taller by the header's total scroll range. With 1000 available, a
        // range of 200 and a header height of 300, it gets 900 normally, or 1200 for the SearchBar
        // behavior, which instead moves the child up by the header height.
        int desiredChildHeight = availableHeight + header.getTotalScrollRange();
        final int childHeight = header.getMeasuredHeight();

        if (this instanceof SearchBar.ScrollingViewBehavior) {
            // Shift the view up so that it overlaps the header.
            child.setTranslationY(-childHeight);
        } else {
            child.setTranslationY(0);
            // Measure the view to exclude the scrolling header...
            desiredChildHeight -= childHeight;
        }
        // MATCH_PARENT gets an EXACTLY spec at the computed height, and WRAP_CONTENT an AT_MOST
        // cap at it.
        final int childHeightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        desiredChildHeight,
                        childLpHeight == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        coordinatorLayout.s(
                child, parentWidthMeasureSpec, widthUsed, childHeightMeasureSpec);
        return true;
    }

    @Override
    public final void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout header = AppBarLayout.ScrollingViewBehavior.z(parent.k(child));
        if (header != null) {
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int leftMargin = lp.leftMargin;
            // The available area starts at the header's bottom plus the top margin, and its bottom
            // also moves down by the header's bottom below the parent's padded edge.
            final int topMargin = header.getBottom() + lp.topMargin;
            final int rightMargin = lp.rightMargin;
            final int bottomMargin =
                    header.getBottom() + parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin;

            final Rect available = childBounds;
            available.set(
                    parent.getPaddingLeft() + leftMargin,
                    topMargin,
                    parent.getWidth() - parent.getPaddingRight() - rightMargin,
                    bottomMargin);

            WindowInsetsCompat2 insets = parent.getLastWindowInsets();
            if (insets != null && parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                // The parent handles insets but the child doesn't, so keep it clear of the side insets.
                available.left += insets.getSystemWindowInsetLeft();
                available.right -= insets.getSystemWindowInsetRight();
            }
            int absoluteGravity = lp.gravity;
            if (absoluteGravity == 0) {
                // No gravity set on the child, default to START | TOP.
                absoluteGravity = Gravity.START | Gravity.TOP;
            }

            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            final Rect out = layoutBounds;
            Gravity.apply(absoluteGravity, width, height, available, out, layoutDirection);

            // After gravity placement the child is raised by the overlap offset, while
            // verticalOffset records only the margin and gravity shift below the header, not the
            // overlap.
            final int overlapOffset = getOverlapOffset(header);
            child.layout(out.left, out.top - overlapOffset, out.right, out.bottom - overlapOffset);
            verticalOffset = out.top - header.getBottom();
        } else {
            // Without a header the call goes to parent.r, and verticalOffset is reset to 0.
            parent.r(child, layoutDirection);
            verticalOffset = 0;
        }
    }

    /**
     * Returns 0 when maxOffset is 0 or the dependency is not an AppBarLayout. Otherwise the ratio
     * is 1 plus the header's offset divided by the scroll range beyond pre-scroll: total 300,
     * pre-scroll 0 and offset -150 give 0.5, so a maxOffset of 40 yields 20. Inside the pre-scroll
     * range, or when that range equals the total, the ratio stays 0, and the result is clamped to
     * 0..maxOffset.
     */
    public final int getOverlapOffset(View dependency) {
        if (this.maxOffset == 0) {
            return 0;
        }
        float overlapRatioForOffset = 0f;
        if (dependency instanceof AppBarLayout) {
            AppBarLayout header = ((AppBarLayout) dependency);
            int totalScrollRange = header.getTotalScrollRange();
            int preScrollDown = header.getDownNestedPreScrollRange();
            int appbarOffset;
            final Object uncastBehavior = ((LayoutParams) header.getLayoutParams()).behavior;
            if (uncastBehavior instanceof AppBarLayout.BaseBehavior) {
                AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) uncastBehavior;
                appbarOffset = behavior.y();
            } else {
                appbarOffset = 0;
            }
            if (preScrollDown != 0 && totalScrollRange + appbarOffset <= preScrollDown) {
                // Still within the pre-scroll range: no overlap.
            } else {
                final int delta = totalScrollRange - preScrollDown;
                if (delta != 0) {
                    overlapRatioForOffset = 1f + (appbarOffset / (float) delta);
                }
            }
        }
        return CommonUtils.clamp((int) (overlapRatioForOffset * this.maxOffset), 0, this.maxOffset);
    }

    public HeaderScrollingBehavior(int i) {
        super(0);
    }
}
