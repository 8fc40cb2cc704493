package ru.mibevia.numbers.vin.nativescreen.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ru.mibevia.numbers.App;

import unnamed.AppCompanion;
import unnamed.CompositeLogger;
import unnamed.ConstructorDefaultsMarker;
import unnamed.InjectorHolder;
import unnamed.ViewGroupContainer;

/**
 * Pager whose swiping can be switched off. When pagingEnabled is false, it neither intercepts nor
 * handles touches and reports that it cannot scroll.
 */
public final class SwipeControlableViewPager extends ViewGroupContainer {

    public boolean pagingEnabled = true;

    public SwipeControlableViewPager(Context context) {
        // Mask 2 marks attrs as omitted, so this inflates with null attrs.
        this(context, null, 2, null);
    }

    public SwipeControlableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted
    public SwipeControlableViewPager(Context context, AttributeSet attrs, int mask, ConstructorDefaultsMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public final boolean canScroll(int amount, int x, int y, View view, boolean checkView) {
        // Short-circuits, so the superclass is not consulted while paging is disabled.
        return pagingEnabled && super.canScroll(amount, x, y, view, checkView);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from the superclass is logged and swallowed. Returning false
        // leaves the event with the child.
        try {
            return pagingEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            AppCompanion companion = App.companion;
            ((CompositeLogger) InjectorHolder.getComponent().errorLogger().get()).log(e);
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
