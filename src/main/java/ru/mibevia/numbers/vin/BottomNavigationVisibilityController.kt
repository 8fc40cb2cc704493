/*
 * Watches the activity content view's layout while resumed and treats a gap of more than 200 dp
 * between the root view height and the visible window frame as an open keyboard. When that state
 * changes, the bottom navigation is hidden at once for an open keyboard and shown again 50 ms
 * after it closes. On destroy the navigation is made visible.
 */
package ru.mibevia.numbers.vin

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ru.mibevia.numbers.main.MainActivity

/**
 * Showing and hiding bottom navigation view in MainActivity based on keyboard visibility
 */
class BottomNavigationVisibilityController(
        private val activity: MainActivity,
        lifecycle: Lifecycle
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        activity.setBottomNavigationVisibility(View.VISIBLE)
    }

    fun setNavigationVisible(visible: Boolean) {
        if (visible) {
            activity.setBottomNavigationVisibility(View.GONE)
        } else {
            // If contentView is null, nothing is posted and the navigation stays hidden.
            contentView?.postDelayed({
                activity.setBottomNavigationVisibility(View.VISIBLE)
            }, 50)
        }
    }

    /**
     * It is null before the first layout pass, so the first measurement always calls
     * setNavigationVisible.
     */
    private var lastVisible: Boolean? = null
    private val density = activity.resources.displayMetrics.density
    /**
     * The view is looked up once, at construction, so the activity's layout must already be set.
     * Otherwise this stays null and the listener does nothing.
     */
    private val contentView = findContentView()
    private val visibleFrame = Rect()
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val contentView = contentView ?: return
            contentView.getWindowVisibleDisplayFrame(visibleFrame)
            val rootView = contentView.rootView
            val totalHeight = rootView.height
            val visibleHeight = (visibleFrame.bottom - visibleFrame.top)
            // Example: root 2000 px, visible 1200 px and density 2.5 give 320 dp, which is above
            // 200, so the keyboard counts as open.
            val dpHeightDiff = (totalHeight - visibleHeight) / density
            val visible = dpHeightDiff > 200
            if (lastVisible == null || visible != lastVisible) {
                lastVisible = visible
                setNavigationVisible(visible)
            }
        }
    }

    /**
     * This comes after the fields because addObserver calls onResume right away if the lifecycle
     * is already resumed, and that call needs contentView and layoutListener set.
     */
    init {
        lifecycle.addObserver(this)
    }

    private fun findContentView(): View? {
        val view = activity.findViewById<View>(Window.ID_ANDROID_CONTENT)
        return if (view is ViewGroup) {
            view.getChildAt(0)
        } else null
    }
}
