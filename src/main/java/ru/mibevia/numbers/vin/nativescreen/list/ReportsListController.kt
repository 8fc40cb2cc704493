/*
 * Drives a reports list screen by turning the progress, result and error of background ReportsTask
 * runs into ScreenState values, each stored in a bundle-backed property and then shown on the
 * widget. The constructor registers the controller as a lifecycle observer, builds the task
 * pipeline, then wires widget callbacks. onResume decides from the saved state whether to start a
 * load or just redisplay. Every load is started with bgInteractor.subscribe using a page number
 * from reportStorage.loadPage(), and the same page's isLast flag decides whether more pages can be
 * requested.
 */
package ru.mibevia.numbers.vin.nativescreen.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.ErrorReporter
import unnamed.ReportRepository
import app.core.common.vin.screen.data.ReportsTask
import app.core.common.vin.screen.list.ReportsListWidget
import unnamed.ContentState
import unnamed.LoadStatus
import unnamed.EventSource
import app.core.common.vin.screen.list.ScreenState
import unnamed.LoadingHolder
import com.norlavia.android.archy.interact.BgInteractor
import ru.mibevia.numbers.R
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AnimationSpeed
import lib.app.arch.core.interact.task.ItemLoadListener
import lib.app.arch.core.interact.task.ItemErrorListener
import lib.app.arch.core.interact.task.ItemResultListener
import unnamed.BundleProperty
import unnamed.Dispatcher
import unnamed.Toaster

internal class ReportsListController(
        private val widget: ReportsListWidget,
        private val bgInteractor: BgInteractor,
        private val reportRepository: ReportRepository,
        private val errorLogger: ErrorReporter,
        private val router: EventSource,
        private val reportStorage: LoadingHolder,
        private val toaster: Toaster,
        stateRegistry: Dispatcher,
        lifecycle: Lifecycle,
        private val analytics: Analytics
) : DefaultLifecycleObserver {

    /**
     * Defaults to Idle, which onResume treats as nothing loaded yet, so a fresh screen starts a
     * non-reload request.
     */
    private val screenStateProperty = BundleProperty("screen_state", ScreenState.Idle, stateRegistry, 9)

    init {
        lifecycle.addObserver(this)
        // The pipeline is built before the widget callbacks are bound, so any task they subscribe
        // is handled by these listeners.
        observeReports()
        bindWidgetCallbacks()
    }

    // Restarts an unfinished load or shows the saved screen state.
    override fun onResume(owner: LifecycleOwner) {
        // A saved Loading state means a load did not finish, so it is restarted as a reload; other
        // states are only redisplayed.
        when (screenState()) {
            ScreenState.Idle -> loadReports(false)
            ScreenState.Loading -> loadReports(true)
            else -> widget.showState(screenState())
        }
    }

    /**
     * Falls back to the property's default, Idle, when nothing has been stored.
     */
    private fun screenState() = screenStateProperty.valueOrDefault(screenStateProperty.defaultValue) as ScreenState

    /**
     * For example, if the stored page is the last one, content is shown as LAST and loadNextPage
     * does nothing.
     */
    private fun pagingState(): LoadStatus {
        return if (reportStorage.loadPage().isLast) LoadStatus.LAST else LoadStatus.HAS_MORE
    }

    private fun bindWidgetCallbacks() {
        widget.onLoadMore = ::loadNextPage
        widget.onRetry = { loadReports(true) }
        widget.onRefresh = { loadReports(false) }
        widget.onReportClick = {
            router.openReport(it)
            analytics.track(AnalyticsEvent(R.string.ga_reports_list_category, R.string.ga_opening_report, null, HashMap<Any, Any>(), null, null, null, null, null, AnimationSpeed.NORMAL))
        }
    }

    private fun observeReports() {
        val builder = bgInteractor.forClass<ReportsTask, List<*>?>(ReportsTask::class.java)
        // A finished task that did not fail resets the state to Idle; a failed one is left for the
        // error listener to set.
        builder.withLoader(object : ItemLoadListener<ReportsTask> {
            override fun onLoad(task: ReportsTask) {
                if (task.isLoading) {
                    updateScreenState(ScreenState.Loading)
                } else if (!task.isFailed) {
                    updateScreenState(ScreenState.Idle)
                }
            }
        })
        builder.withMapper(object : ItemResultListener<ReportsTask, List<*>?> {
            // A null list is treated as an error and reported, while an empty list is a normal
            // Empty state.
            override fun onResult(task: ReportsTask, reports: List<*>?) {
                if (reports == null) {
                    updateScreenState(ScreenState.Error)
                    errorLogger.onError(IllegalStateException("При получении отчетов пришёл пустой список"))
                } else if (reports.isEmpty()) {
                    updateScreenState(ScreenState.Empty)
                } else {
                    updateScreenState(ContentState(reports, pagingState()))
                }
            }
        })
        builder.withCache(object : ItemErrorListener<ReportsTask> {
            // Tasks from loadNextPage are created with isFailed = true, so a failed next page
            // keeps the cached reports on screen with FAILED paging; a failed refresh keeps them
            // with a toast; only other failures replace the list with Error.
            override fun onError(task: ReportsTask, error: Throwable) {
                if (task.isFailed) {
                    updateScreenState(ContentState(reportStorage.cachedReports, LoadStatus.FAILED))
                } else if (task.isLoading) {
                    toaster.show(1, toaster.context.getString(R.string.reports_screen_pool_to_refresh_error))
                    updateScreenState(ContentState(reportStorage.cachedReports, pagingState()))
                } else {
                    updateScreenState(ScreenState.Error)
                }
            }
        })
        builder.build()
    }

    private fun loadReports(isReload: Boolean) {
        // Requests the page currently held by reportStorage; isReload separates a restarted load
        // from a fresh one.
        val task = ReportsTask(reportRepository, reportStorage.loadPage().number, isReload, false)
        bgInteractor.subscribe(task)
    }

    private fun loadNextPage() {
        // With stored page 2 not last, this subscribes a task for page 3; on the last page no task
        // is created.
        if (!reportStorage.loadPage().isLast) {
            val task = ReportsTask(reportRepository, reportStorage.loadPage().number + 1, isFailed = true)
            bgInteractor.subscribe(task)
        }
    }

    /**
     * All state changes go through here, so the saved state and the displayed state stay the same.
     */
    private fun updateScreenState(state: ScreenState) {
        screenStateProperty.value = state
        widget.showState(state)
    }
}
