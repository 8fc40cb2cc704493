/*
 * LinearLayout that holds a TabLayout's tab views and paints the drawable tabLayout.z beneath
 * them. Horizontal bounds come from IndicatorInterpolator, either for a single tab or interpolated
 * between two tabs by a ValueAnimator. Vertical bounds are recomputed on every draw from
 * tabLayout.N. The index the indicator sits at or is heading to is kept in tabLayout.l, which
 * onLayout initialises and the move methods update. onMeasure can equalise tab widths, or else set
 * tabLayout.L to 0 and call tabLayout.o(false).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class SlidingTabIndicator extends LinearLayout {
    public final TabLayout tabLayout;
    public ValueAnimator indicatorAnimator;
    public static final int DEFAULT_VALUE = 0;

    public SlidingTabIndicator(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // ViewGroups skip draw() by default, so clearing this flag is what lets the overridden
        // draw() paint the indicator.
        setWillNotDraw(false);
    }

    public final void setIndicatorPosition(int index) {
        TabLayout tabLayout = this.tabLayout;

        // When tabLayout.j0 is nonzero and the drawable already has real horizontal bounds
        // (anything but the -1/-1 pair set by updateIndicatorForOffset), the current position is
        // kept.
        if (tabLayout.j0 != 0 && (tabLayout.getTabSelectedIndicator().getBounds().left != -1 || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }

        View tabView = getChildAt(index);
        IndicatorInterpolator adapter = tabLayout.U;
        Drawable indicator = tabLayout.z;
        adapter.getClass();
        // Only left and right are taken from the computed RectF, truncated to int. Top and bottom
        // are kept because draw() sets them.
        RectF bounds = IndicatorInterpolator.tabIndicatorBounds(tabLayout, tabView);
        indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
        tabLayout.l = index;
    }

    public final void setIndicatorHeight(int height) {
        Rect bounds = this.tabLayout.z.getBounds();
        // Top is set to 0 so that the bounds' height equals the new height, which draw() then
        // reads to place the drawable vertically.
        this.tabLayout.z.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorForOffset(View view, View view2, float f) {
        // A missing or zero-width tab gives left and right of -1. That width of 0 makes draw()
        // skip painting and marks the bounds as unset for setIndicatorPosition.
        if(view != null && view.getWidth() > 0) {
            this.tabLayout.U.updateIndicatorBounds(this.tabLayout, view, view2, f, this.tabLayout.z);
        } else {
            Drawable drawable = this.tabLayout.z;
            drawable.setBounds(-1, drawable.getBounds().top, -1, this.tabLayout.z.getBounds().bottom);
        }
        // Requests a redraw on the next animation frame so that draw() picks up the new bounds.
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorToPosition(final int position, int duration, boolean z) {
        // Returns early when the target is already recorded in tabLayout.l, so repeated calls for
        // the same tab neither restart nor retarget an animation.
        if (this.tabLayout.l == position) {
            return;
        }
        View oldView = this.getChildAt(this.tabLayout.getSelectedTabPosition());
        final View newView = this.getChildAt(position);
        // With no child at position yet, the indicator snaps to the selected tab instead of
        // animating.
        if (newView == null) {
            this.setIndicatorPosition(this.tabLayout.getSelectedTabPosition());
        } else {
            // The target is recorded before animating, so onLayout and later calls see where the
            // indicator is heading.
            this.tabLayout.l = position;
            IndicatorUpdateListener update = new IndicatorUpdateListener(this, oldView, newView);
            // When z is true, a new animator runs from 0 to 1 and its updates drive
            // IndicatorUpdateListener between oldView and newView. When z is false, the existing
            // animator only has its listener swapped, and duration is not used.
            if (z) {
                ValueAnimator animator = new ValueAnimator();
                this.indicatorAnimator = animator;
                animator.setInterpolator(this.tabLayout.V);
                animator.setDuration(duration);
                animator.setFloatValues(0.0f, 1.0f);
                animator.addUpdateListener(update);
                animator.start();
            } else {
                this.indicatorAnimator.removeAllUpdateListeners();
                this.indicatorAnimator.addUpdateListener(update);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        Drawable indicator = tabLayout.z;
        int height = indicator.getBounds().height();
        // A negative bounds height falls back to the drawable's intrinsic height.
        if (height < 0) {
            height = indicator.getIntrinsicHeight();
        }

        // "height" ends up as the bottom edge of the indicator
        int top;
        // Example with a 48px strip and a 4px indicator: mode 0 draws from 44 to 48, mode 1 from
        // 22 to 26, mode 2 from 0 to 4 and mode 3 from 0 to 48. Any other mode gives 0 to 0.
        int mode = tabLayout.N;
        if (mode != 0) {
            if (mode != 1) {
                top = 0;
                if (mode != 2) {
                    if (mode != 3) {
                        height = 0;
                    } else {
                        height = getHeight();
                    }
                }
            } else {
                top = (getHeight() - height) / 2;
                height = (getHeight() + height) / 2;
            }
        } else {
            top = getHeight() - height;
            height = getHeight();
        }

        // Painted before super.draw() so the tab children draw over it. A width of 0 or less,
        // including the -1/-1 pair, paints nothing.
        if (tabLayout.z.getBounds().width() > 0) {
            Rect bounds = tabLayout.z.getBounds();
            tabLayout.z.setBounds(bounds.left, top, bounds.right, height);
            tabLayout.z.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        final int selectedPosition = this.tabLayout.getSelectedTabPosition();
        // While an animation runs, layout only retargets it to the selected tab by swapping its
        // listener, without starting a new animator.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            animateIndicatorToPosition(selectedPosition, -1, false);
            return;
        }
        // -1 in tabLayout.l means no position has been recorded yet, so the selected tab becomes
        // the starting point.
        if (this.tabLayout.l == -1) {
            tabLayout.l = selectedPosition;
        }

        this.setIndicatorPosition(tabLayout.l);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean remeasure;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so equalising happens only when the parent fixes this
        // strip's width.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
            TabLayout tabLayout = this.tabLayout;
            if (tabLayout.L == 1 || tabLayout.O == 2) {
                int maxItemWidth = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    if (childAt.getVisibility() == 0) {
                        maxItemWidth = Math.max(maxItemWidth, childAt.getMeasuredWidth());
                    }
                }
                if (maxItemWidth > 0) {
                    LinearLayout.LayoutParams lp;
                    // The value for 16 is kept free on each side. Example with that value at 32px
                    // and a 360px strip: three tabs with the widest at 90px need 270 ≤ 296, so
                    // each gets width 90 and weight 0. With the widest at 100px, 300 > 296 and the
                    // else branch runs.
                    int totalMargin = (int) InjectorHolder.dpToPx(getContext(), 16);
                    int childCount = getChildCount();
                    if (maxItemWidth * childCount <= getMeasuredWidth() - totalMargin * 2) {
                        remeasure = false;
                        for (int i2 = 0; i2 < childCount; i2++) {
                            lp = (LinearLayout.LayoutParams) getChildAt(i2).getLayoutParams();
                            // Only params that actually change set remeasure, so a pass where
                            // every tab already matches skips the second measure.
                            if (lp.width != maxItemWidth || lp.weight != 0.0f) {
                                lp.width = maxItemWidth;
                                lp.weight = 0.0f;
                                remeasure = true;
                            }
                        }
                    } else {
                        this.tabLayout.L = 0;
                        this.tabLayout.o(false);
                        remeasure = true;
                    }
                    // Layout params changed after the first measure, so measuring again makes the
                    // new widths take effect.
                    if (remeasure) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
        }
    }

}
