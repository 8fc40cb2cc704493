/*
 * Scroll view that lets a touch reach an inner scrolling view when that view is under the finger.
 * The first layout gathers descendants that implement ScrollingView. Each touch interception picks
 * the one whose visible part contains the touch. canScrollVertically then answers for that view
 * instead of this container.
 */
package com.norlavia.android.archy.widget.picker.range

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ScrollingView
import androidx.core.widget.NestedScrollView
import java.util.ArrayList

/**
 * Реализует возможность скроллить вложенные вью, если они находятся на экране.
 */
internal class MultiNestedScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    /**
     * Stays null until the first layout and is built only once, so views added later are not in
     * it.
     */
    private var scrollableViews: MutableList<View>? = null
    private var hitView: View? = null
    private val visibleRect = Rect()
    private val tmpLoc = IntArray(2)


    /**
     * Stops at the first ScrollingView on each branch, so scrolling views nested inside another
     * one are not collected.
     */
    private fun collectScrollingViews(view: View) {
        if (isScrollingView(view)) {
            scrollableViews!!.add(view)
            return
        }
        if (view is ViewGroup) {
            val vg = view
            for (i in 0 until vg.childCount) {
                val child = vg.getChildAt(i)
                collectScrollingViews(child)
            }
        }
    }

    private fun collectScrollingChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            collectScrollingViews(child)
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return if (hitView != null) {
            hitView!!.canScrollVertically(direction)
        } else super.canScrollVertically(direction)
    }

    private fun isScrollingView(view: View): Boolean {
        return view is ScrollingView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Reset on every event, so a touch outside all collected views falls back to the
        // container's own scrolling.
        hitView = null
        if (scrollableViews != null) {
            for (view in scrollableViews!!) {
                view.getLocationOnScreen(tmpLoc)
                view.getLocalVisibleRect(visibleRect)
                // Turns screen coordinates into the view's local ones: a view at screen y 400 with
                // touch rawY 450 gives hitY 50, which is tested against its local visible rect.
                val hitX = ev.rawX - tmpLoc[0]
                val hitY = ev.rawY - tmpLoc[1]
                if (visibleRect.contains(hitX.toInt(), hitY.toInt())) {
                    hitView = view
                    break
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (scrollableViews == null) {
            scrollableViews = ArrayList()
            collectScrollingChildren()
        }
    }
}
