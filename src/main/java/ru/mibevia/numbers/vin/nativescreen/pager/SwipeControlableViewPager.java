/*
 * A ViewPager whose user paging can be switched off. While pagingEnabled is false, canScroll,
 * onInterceptTouchEvent and onTouchEvent all return false without reaching the ViewPager logic, so
 * drags neither move nor intercept. Page changes made by code are not routed through these
 * overrides.
 */
package ru.mibevia.numbers.vin.nativescreen.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.AppComponentHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SwipeControlableViewPager extends ViewPager {

    /**
     * Starts true, so the pager acts as a plain ViewPager until setPagingEnabled(false) is called.
     */
    public boolean pagingEnabled = true;

    public SwipeControlableViewPager(Context context) {
        this(context, null, 2, null);
    }

    public SwipeControlableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted
    public SwipeControlableViewPager(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    protected final boolean canScroll(View view, boolean checkView, int amount, int x, int y) {
        return pagingEnabled && super.canScroll(view, checkView, amount, x, y);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from ViewPager's interception is sent to the error reporter
        // and swallowed; the event is then not intercepted.
        try {
            return pagingEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            AppComponentHolder.get().getErrorReporter().onError(e);
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public final void setPagingEnabled(boolean z) {
        pagingEnabled = z;
    }
}
