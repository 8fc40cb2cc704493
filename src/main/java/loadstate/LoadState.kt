package loadstate

import state.LoadStatus

/**
 * The state of a feed's load: nothing asked yet, the first load of a request, or a further page of
 * it; each load is LOADING until its result or failure comes back.
 */
sealed interface LoadState<out DATA, out REQUEST> {
    object IdleState : LoadState<Nothing, Nothing>

    data class RequestState<out DATA, out REQUEST>(val request: REQUEST, val status: LoadStatus) : LoadState<DATA, REQUEST>

    data class PagedLoadState<out DATA, out REQUEST>(val request: REQUEST, val page: Int, val status: LoadStatus) : LoadState<DATA, REQUEST>
}
