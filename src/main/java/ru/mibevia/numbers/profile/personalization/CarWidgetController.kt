/*
 * Keeps a car widget's draw layer in step with a repository. While the lifecycle is started, each
 * repository change or start compares a cached snapshot of the two colours, the frame and the
 * state with the repository's current values. On any difference it refreshes the snapshot and sets
 * a fresh draw layer from the factory. Listening runs only between onStart and onStop, so changes
 * made while stopped are caught by the check on the next start.
 */
package ru.mibevia.numbers.profile.personalization

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import carsettings.CarFrame
import carsettings.CarState
import carsettings.CarWidgetRepository
import carwidget.CarWidget
import carwidget.DrawLayerFactory

/**
 * Контроллер, который следит за состоянием репозитория и обновляет виджет
 */
class CarWidgetController(
    lifecycle: Lifecycle,
    private val repository: CarWidgetRepository,
    private val widget: CarWidget,
    private val drawLayerFactory: DrawLayerFactory
) : DefaultLifecycleObserver {

    /**
     * Stays null until the first update, so the first refresh always redraws.
     */
    private var colors: Pair<Int, Int>? = null
    private var frame: CarFrame? = null
    private var savedState: CarState? = null
    /**
     * Held in one field so the same object is added in onStart and removed in onStop.
     */
    private val changeListener: () -> Unit = this::refreshIfChanged

    init {
        lifecycle.addObserver(this)
    }

    private fun refreshIfChanged() {
        // The state is compared only when colours and frame already match.
        if (!isEqualMeta()) {
            updateState()
        } else {
            if (savedState != repository.state()) {
                updateState()
            }
        }
    }

    private fun isEqualMeta(): Boolean {
        val v1 = this.colors
        val v2 = this.frame
        // For example, a cached pair (1, 2) against repository colours (1, 3) fails here and
        // forces an update.
        return if (v1 == null || v1.first != repository.primaryColor() || v1.second != repository.secondaryColor()) {
            false
        } else v2 != null && v2 == repository.frame()
    }

    private fun updateState() {
        colors = repository.primaryColor() to repository.secondaryColor()
        frame = repository.frame()
        savedState = repository.state()
        widget.setDrawLayer(drawLayerFactory.create())
    }

    override fun onStart(owner: LifecycleOwner) {
        repository.addChangeListener(changeListener)
        // Catches changes made while no listener was registered.
        refreshIfChanged()
    }

    override fun onStop(owner: LifecycleOwner) {
        repository.removeChangeListener(changeListener)
    }
}
