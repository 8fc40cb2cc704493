/*
 * Switches the activity window to resize for the soft keyboard while the lifecycle is resumed, and
 * puts back the earlier soft input mode on pause.
 */
package ru.mibevia.numbers.vin

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.core.app.arch.controller.Controller

class AdjestResizeController(
    private val activity: Activity,
    lifecycle: Lifecycle
) : Controller, LifecycleObserver {

    private var savedSoftInputMode: Int = 0

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        activity.window.setSoftInputMode(savedSoftInputMode)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The current mode is read before it is overwritten, so onPause restores it; before the
        // first resume the saved value is 0.
        savedSoftInputMode = activity.window.attributes.softInputMode
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

}
