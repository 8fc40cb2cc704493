package firstload

import loaded.LoadedData
import state.LoadStatus

/**
 * Loads a feed's first page for a request, keeps what it loaded and tells the listeners each
 * result or failure with its request.
 */
interface FirstLoadInteractor<DATA : Any, REQUEST : Any> {
    fun setLoadSuccessListener(listener: (REQUEST, LoadedData<DATA>) -> Unit)

    fun setLoadFailureListener(listener: (REQUEST) -> Unit)

    fun getLoaded(request: REQUEST): LoadedData<DATA>?

    fun isValid(data: LoadedData<DATA>): Boolean

    fun loadingStatus(request: REQUEST): LoadStatus

    fun load(request: REQUEST)
}
