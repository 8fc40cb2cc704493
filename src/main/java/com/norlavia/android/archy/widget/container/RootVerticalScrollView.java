/*
 * A NestedScrollView that tracks the active pointer and decides on each move whether to take the
 * gesture from its children. A move is intercepted only when the drag passes the system touch slop
 * on an axis this view can scroll, and either that axis dominates or the view can scroll both
 * ways. Even then the base class must agree. Deltas are measured from the latest down or
 * pointer-down, not from the previous move.
 */
package com.norlavia.android.archy.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class RootVerticalScrollView extends NestedScrollView {

    /**
     * The rounded position of the latest down; it is not updated on moves.
     */
    public int lastX;
    public int lastY;
    /**
     * Stays -1 until the first down, and findPointerIndex then gives a negative index, so moves
     * are not intercepted.
     */
    public int activePointerId = -1;
    public final int touchSlop;

    public RootVerticalScrollView(Context context) {
        this(context, null);
    }

    public RootVerticalScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootVerticalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The scaled touch slop in pixels, the distance a drag must exceed before it counts as a
        // scroll.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel.
                lastX = (int) (ev.getX() + 0.5f);
                lastY = (int) (ev.getY() + 0.5f);
                return super.onInterceptTouchEvent(ev);
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger becomes the tracked pointer and resets the origin for deltas.
                activePointerId = ev.getPointerId(actionIndex);
                lastX = (int) (ev.getX(actionIndex) + 0.5f);
                lastY = (int) (ev.getY(actionIndex) + 0.5f);

                return super.onInterceptTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                int dx = x - lastX;
                int dy = y - lastY;

                // The deltas are negated because a finger moving right (positive dx) reveals
                // content to the left.
                boolean canScrollHorizontally = canScrollHorizontally(-dx);
                boolean canScrollVertically = canScrollVertically(-dy);
                boolean startScroll = false;

                // Example with a slop of 8: dx 20 and dy 5 pass this test only if the view can
                // scroll horizontally that way, while dx 5 and dy 20 can pass only the vertical
                // test.
                if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                    startScroll = true;
                }
                // The base class sees this move only when one of the tests passed.
                return startScroll && super.onInterceptTouchEvent(ev);
            }
        }
        // Up, cancel and other actions go straight to the base class.
        return super.onInterceptTouchEvent(ev);
    }
}
