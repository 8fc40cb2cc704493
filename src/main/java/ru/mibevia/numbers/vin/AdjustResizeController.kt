/*
 * Switches the activity window to SOFT_INPUT_ADJUST_RESIZE while the lifecycle is resumed and
 * restores the earlier mode on pause. It registers itself with the lifecycle when constructed.
 */
package ru.mibevia.numbers.vin

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Force SOFT_INPUT_ADJUST_RESIZE
 */
class AdjustResizeController(
        private val activity: Activity,
        lifecycle: Lifecycle
) : LifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The mode is read before it is overwritten, so onPause restores whatever mode was set
        // before this resume.
        savedSoftInputMode = activity.window.attributes.softInputMode
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        activity.window.setSoftInputMode(savedSoftInputMode)
    }

    private var savedSoftInputMode = 0
}
