/*
 * Controls a report search screen: a search looks up a report in a local CacheHolder and either
 * opens it through the router or reacts to the miss. The first miss shows a hint and records that
 * in a bundle-backed flag, and every later miss shows an error toast instead. On pause the
 * widget's input is saved to SearchSession, and on resume it is restored, after a widget reset
 * when the state registry reports no restored state.
 */
package ru.mibevia.numbers.vin.nativescreen.search

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.content.res.Resources
import app.core.common.vin.screen.search.SearchReportWidget
import app.core.common.vin.screen.search.SearchRouter
import unnamed.CacheHolder
import app.core.common.vin.screen.storage.SearchSession
import ru.mibevia.numbers.R
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AnimationSpeed
import unnamed.BundleProperty
import unnamed.Dispatcher
import unnamed.Toaster

internal class SearchReportController(
        private val widget: SearchReportWidget,
        private val router: SearchRouter,
        private val stateRegistry: Dispatcher,
        private val toaster: Toaster,
        lifecycle: Lifecycle,
        private val resources: Resources,
        private val analytics: Analytics
) : DefaultLifecycleObserver {

    /**
     * Defaults to false, so only the first failed search shows the hint.
     */
    private val hintsWasShown = BundleProperty(TAG_HINTS, false, stateRegistry)
    private val searchStore = CacheHolder(10)

    init {
        lifecycle.addObserver(this)

        // A found report is tracked, a loading indicator is shown, and then it is opened.
        widget.onSearch = {
            val report = searchStore.findReport(it)
            if (report == null) {
                showSearchHint()
            } else {
                analytics.track(AnalyticsEvent(R.string.ga_vin_report, R.string.ga_report_screen, null, HashMap<Any, Any>(), null, null, null, null, null, AnimationSpeed.NORMAL))
                widget.showLoading()
                router.openReport(report)
            }
        }
        widget.onClose = { router.close() }
    }

    // Restores the saved search input and the hint state.
    override fun onResume(owner: LifecycleOwner) {
        // When the registry was not restored, the widget is reset first; the session input is
        // then restored.
        if (stateRegistry.restored == null) {
            widget.reset()
        }
        widget.restoreState(SearchSession.current())
        // Re-applies the hint after a restore so a hint shown earlier stays visible.
        if (hintsWasShown.valueOrDefault(hintsWasShown.defaultValue) as Boolean) {
            widget.setHintVisible()
        }
    }

    private fun showSearchHint() {
        // The flag is set right after showing the hint, so repeated misses fall through to the
        // toast.
        if (!(hintsWasShown.valueOrDefault(hintsWasShown.defaultValue) as Boolean)) {
            widget.showHint(true)
            hintsWasShown.value = true
        } else {
            toaster.show(1, resources.getString(R.string.error_search_message))
        }
    }

    // Saves the current search input.
    override fun onPause(owner: LifecycleOwner) {
        // Pairs with onResume, which reads this session back into the widget.
        SearchSession.save(widget.currentState())
    }

    companion object {
        private val TAG_HINTS = "search_hints"
    }
}
