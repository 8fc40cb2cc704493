/*
 * Connects the report pager widget to navigation, analytics and a tab index kept in
 * SharedPreferences under TAB_POSITION. Construction sets things up in order: it attaches the
 * listeners, sets the pages, then picks a starting tab. Each later tab change is checked against
 * the stored index. When the index differs, an analytics event is sent and the new index is saved.
 */
package ru.mibevia.numbers.vin.nativescreen.pager

import android.content.SharedPreferences

import androidx.lifecycle.DefaultLifecycleObserver

import reportpages.ReportPages

import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AnimationSpeed

import unnamed.EventSource
import reportpager.ReportPagerWidget

import ru.mibevia.numbers.R

class ReportPagerController(
    private val widget: ReportPagerWidget,
    private val router: EventSource,
    private val analytics: Analytics,
    private val sharedPref: SharedPreferences,
    initialRoute: String?
) : DefaultLifecycleObserver {

    init {
        setupTabCallbacks()
        widget.setPages(ReportPages.create())
        // When a route is given, the stored index is ignored: tab 1 is selected and the router
        // opens that report.
        if (initialRoute != null) {
            widget.selectTab(1)
            router.openReport(initialRoute)
        } else {
            widget.selectTab(loadTabPosition())
        }
    }

    /**
     * Falls back to 0 when nothing is stored, so a first launch opens tab 0.
     */
    private fun loadTabPosition() = sharedPref.getInt("TAB_POSITION", 0)

    private fun setupTabCallbacks() = widget.apply {
        setOnSearchClickListener {
            analytics.track(
                AnalyticsEvent(
                    R.string.ga_vin_report,
                    R.string.ga_search_report_screen,
                    null, HashMap<Any, Any>(), null, null, null, null, null, AnimationSpeed.NORMAL)
            )
            router.openSearch()
        }
        setOnTabSelectedListener { position ->
            if (position == loadTabPosition()) return@setOnTabSelectedListener
            when (position) {
                0 -> {
                    analytics.track(
                        AnalyticsEvent(
                            R.string.ga_report_pager_screen_category,
                            R.string.ga_sample_report_tab,
                            null, HashMap<Any, Any>(), null, null, null, null, null, AnimationSpeed.NORMAL)
                    )
                }
                1 -> {
                    analytics.track(
                        AnalyticsEvent(
                            R.string.ga_report_pager_screen_category,
                            R.string.ga_reports_list_tab,
                            null, HashMap<Any, Any>(), null, null, null, null, null, AnimationSpeed.NORMAL)
                    )
                }
                else -> throw IllegalStateException("Tab position not found!")
            }
            // Reached only for positions 0 and 1, because any other position throws first.
            saveTabPosition(position)
        }
    }

    /**
     * Inside the scope block, the bare apply() resolves to Editor.apply(). It updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    private fun saveTabPosition(position: Int) = sharedPref.edit().apply {
        putInt("TAB_POSITION", position)
        apply()
    }
}
