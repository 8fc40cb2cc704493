package app.core.common.vin.screen.data

import lib.app.arch.bg.Interactable
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page
import unnamed.LoadingHolder
import unnamed.ReportRepository

/**
 * Loads one page of the user's reports. Page 1 replaces the stored list; a later page is added
 * below the stored items, and the result is the whole list so far. isLoading marks a reload of the
 * screen, isFailed a next-page load (whose failure keeps the list).
 */
class ReportsTask(
    val repository: ReportRepository,
    val page: Int,
    val isLoading: Boolean = false,
    val isFailed: Boolean = false
) : Interactable<List<*>?> {

    override fun run(): List<*>? {
        if (page <= 1) {
            return repository.getReports2(true)
        }
        val next = repository.fetchReports(page) ?: return null
        val store = repository.jobFactory as LoadingHolder
        val reports = ArrayList<Any?>(store.cachedReports)
        reports.addAll(next)
        store.saveReports(reports)
        // Fewer than 20 reports marks the page as the last one, as for page 1.
        store.savePage(Page(page, next.size < 20))
        return store.cachedReports
    }
}
