/*
 * On each lifecycle start, logs a screen event and a search-shown analytics event and notifies
 * dranicsController, unless skipScreenLog is set. The flag is reset after every start, so a skip
 * applies to that one start only.
 */
package ru.mibevia.numbers.search.ui.old

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dranics.DranicsController
import events.AnalyticsEvent
import events.ScreenEvent
import actions.ActionQueue
import actions.UiAction
import preferences.BooleanPreference

class SearchViewLifecycleController(
    private val analytics: ActionQueue<UiAction>,
    lifecycle: Lifecycle,
    private val skipScreenLog: BooleanPreference,
    private val dranicsController: DranicsController
): DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!skipScreenLog.get()) {
            analytics.enqueue(ScreenEvent(ResourceIds.searchScreen))
            analytics.enqueue(
                AnalyticsEvent.AnalyticsEventBuilder().setCategory(ResourceIds.searchCategory).setAction(ResourceIds.searchShownAction)
                    .build()
            )
            dranicsController.onSearchScreenStarted()
        }

        // Cleared whether or not logging was skipped, so later starts log again.
        skipScreenLog.set(false)
        super.onStart(owner)
    }
}
