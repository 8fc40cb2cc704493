package moreload

import loaded.LoadedData
import state.LoadStatus

/**
 * Loads further pages of a feed for a request and tells the listeners each result or failure with
 * its request and page.
 */
interface MoreLoadInteractor<DATA : Any, REQUEST : Any> {
    fun setLoadSuccessListener(listener: (REQUEST, Int, LoadedData<DATA>) -> Unit)

    fun setLoadFailureListener(listener: (REQUEST, Int) -> Unit)

    fun loadingStatus(request: REQUEST, page: Int): LoadStatus

    fun load(request: REQUEST, page: Int)
}
