package state

enum class LoadStatus {
    LOADING,
    FAILED;

    /** Whether a load in this status is still running (the feed controllers then wait for it). */
    fun isLoading(): Boolean = this == LOADING
}

/** The state of a loaded list: nothing asked yet, a first request, loaded data, or data being refreshed or paged. */
sealed interface LoadState<out D, out E> {
    class IdleState<D, E> : LoadState<D, E>
    class LoadingState<D, E> : LoadState<D, E>
    class RequestState<D, E>(val status: LoadStatus, val error: E? = null) : LoadState<D, E>
    class LoadedState<D, E>(val data: D) : LoadState<D, E>
    class RefreshState<D, E>(val data: D, val status: LoadStatus, val error: E? = null) : LoadState<D, E>
    class PagedLoadState<D, E>(val data: D, val status: LoadStatus, val error: E? = null) : LoadState<D, E>
}
