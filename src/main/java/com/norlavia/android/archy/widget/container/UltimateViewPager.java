package com.norlavia.android.archy.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class UltimateViewPager extends ViewPager {

    public boolean swipeEnabled = true;

    public UltimateViewPager(Context context) {
        this(context, null);
    }

    public UltimateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When swiping is off, super never sees the event and it is reported as unhandled.
            return swipeEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ignored) {
            // Treated as not handled
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            return swipeEnabled && super.onTouchEvent(event);
        } catch (IllegalArgumentException ignored) {
            // Treated as not handled
        }

        return false;
    }

    /** Set the enabled state of the ViewPager.
     *
     * @param enabled True if the pager can be swiped, false otherwise.
     */
    public void setSwipeable(boolean enabled) {
        // Takes effect from the next touch event; a gesture already intercepted by the pager still
        // gets later events, which are then reported as unhandled.
        swipeEnabled = enabled;
    }
}
