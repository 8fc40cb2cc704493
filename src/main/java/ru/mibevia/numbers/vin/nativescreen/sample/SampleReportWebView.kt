/*
 * Makes a WebView act as a nested-scrolling child, so a scrolling parent can share vertical drags
 * with the page, and tells a listener when an outer horizontal pager should be allowed to take
 * over. A touch down starts a vertical nested scroll and switches paging off; horizontal
 * overscroll that hits the edge switches it back on. Each move is offered to the parent before the
 * page scrolls, and whatever the page cannot take is offered again afterwards. A copy of the event
 * is shifted by any offset the parent applied, so the WebView sees steady coordinates.
 */
package ru.mibevia.numbers.vin.nativescreen.sample

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import kotlin.math.max

internal class SampleReportWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs), NestedScrollingChild {

    /**
     * Filled by the helper on each dispatch; index 1 holds the vertical value.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Last touch y, corrected by parent offsets so the next delta is measured from the moved view.
     */
    private var lastTouchY: Int = 0
    private val childHelper: NestedScrollingChildHelper

    private var nestedOffsetY: Int = 0

    init {
        childHelper = NestedScrollingChildHelper(this)
        childHelper.isNestedScrollingEnabled = true
    }

    fun getOnEnablePagingListener(): ((Boolean) -> Unit)? {
        return onEnablePagingListener
    }

    fun setOnEnablePagingListener(onEnablePagingListener: ((Boolean) -> Unit)?) {
        this.onEnablePagingListener = onEnablePagingListener
    }

    private var onEnablePagingListener: ((Boolean) -> Unit)? = null

    /**
     * clampedX means horizontal scrolling hit the content edge, so the outer pager may take the
     * gesture.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (clampedX) {
            onEnablePagingListener?.invoke(true)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        // A copy is offset so the caller's event is left unchanged; it is recycled after the
        // WebView handles it.
        val motionEvent = MotionEvent.obtain(event)
        val y = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                nestedOffsetY = 0
                lastTouchY = y
                childHelper.startNestedScroll(View.SCROLL_AXIS_VERTICAL)
                onEnablePagingListener?.invoke(false)
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: lastTouchY 300 and y 280 give deltaY 20.
                var deltaY = lastTouchY - y
                // NestedPreScroll
                if (childHelper.dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    motionEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }

                lastTouchY = y - scrollOffset[1]

                // NestedScroll
                val oldY = scrollY
                // Only the top edge is clamped: scrollY 10 and deltaY -30 give newScrollY 0,
                // dyConsumed -10 and dyUnconsumed -20, which is passed on to the parent.
                val newScrollY = max(0, oldY + deltaY)
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed

                if (childHelper.dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastTouchY -= scrollOffset[1]
                    motionEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
            }

            MotionEvent.ACTION_UP -> childHelper.stopNestedScroll()
            MotionEvent.ACTION_CANCEL, 5 -> childHelper.stopNestedScroll()
        }

        // The WebView scrolls using the offset copy, not the raw event.
        val handled = super.onTouchEvent(motionEvent)
        motionEvent.recycle()
        return handled
    }
}
