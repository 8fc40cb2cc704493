/*
 * Runs the first load for a request. When a RequestState in LOADING status arrives on
 * inEventsFlow, it either delivers valid cached data from the interactor or starts a load, then
 * reports the outcome as OutEvents. The state field changes only when a StateChanged event
 * arrives, so whoever consumes the OutEvents must push the next state back in. Interactor
 * callbacks, onResume and Retry all read that stored state, and results for any request other than
 * the current one are dropped.
 */
package com.norlavia.android.archy.feed.state.load

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import event.InputEvent
import event.OutputEvent
import firstload.FirstLoadInteractor
import flowext.collectIn
import flowext.emitIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import loaded.LoadedData
import loadstate.LoadState
import state.LoadStatus

/**
 * Контроллер первой загрузки каких-то данных с возможностью retry
 */
class FirstLoadFeedController<DATA : Any, REQUEST : Any>(
        inEventsFlow: Flow<InEvent>,
        private val outEventsFlow: FlowCollector<OutEvent>,
        private val coroutineScope: CoroutineScope,
        private val interactor: FirstLoadInteractor<DATA, REQUEST>,
        lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    /**
     * Holds the last state received through StateChanged. It starts as IdleState, so listeners,
     * onResume and Retry all return early until a RequestState arrives.
     */
    private var state: LoadState<DATA, REQUEST> = LoadState.IdleState

    init {
        lifecycle.addObserver(this)

        inEventsFlow.collectIn(coroutineScope, ::handleEvent)

        // Results are matched to the current request by equality, so a late answer for a request
        // that has since been replaced emits nothing.
        interactor.setLoadSuccessListener { request, data ->
            val currentState = asLoadingState(state) ?: return@setLoadSuccessListener
            if (currentState.request == request) {
                outEventsFlow.emitIn(coroutineScope, OutEvent.LoadingSuccess(currentState, data))
            }
        }
        interactor.setLoadFailureListener { request ->
            val currentState = asLoadingState(state) ?: return@setLoadFailureListener
            if (currentState.request == request) {
                outEventsFlow.emitIn(coroutineScope, OutEvent.LoadingFailed(currentState))
            }
        }
    }

    /**
     * Re-runs startLoading on every resume, so a state still in LOADING gets its cached result
     * delivered or its load started. The status check and in-flight check in startLoading keep
     * this from doubling a running load.
     */
    override fun onResume(owner: LifecycleOwner) {
        val requestState = asLoadingState(state) ?: return
        startLoading(requestState)
    }

    private fun handleEvent(event: InEvent) {
        when (event) {
            is InEvent.StateChanged<*, *> -> handleStateChanged(event)
            is InEvent.Retry -> retryFailedLoad()
        }
    }

    private fun handleStateChanged(event: InEvent.StateChanged<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val newState = event.newState as? LoadState<DATA, REQUEST> ?: return

        // The state is stored before the request check below, so a non-request state such as
        // IdleState still clears the old request and silences its pending callbacks.
        state = newState
        val requestState = asLoadingState(newState) ?: return
        startLoading(requestState)
    }

    private fun startLoading(requestState: LoadState.RequestState<DATA, REQUEST>) {
        // Only LOADING triggers work. For example, a FAILED state waits for Retry, which only
        // emits RetryLoad and leaves the state change to the consumer.
        if (requestState.status != LoadStatus.LOADING) return

        // Cached data that passes isValid is delivered at once without calling load. Invalid cache
        // and no cache both fall through to the same in-flight check, which avoids starting a
        // second load for a request the interactor is already fetching.
        when (val data = interactor.getLoaded(requestState.request)) {
            is LoadedData -> when {
                interactor.isValid(data) ->
                    outEventsFlow.emitIn(coroutineScope, OutEvent.LoadingSuccess(requestState, data))

                interactor.loadingStatus(requestState.request).isLoading() -> Unit // wait next result
                else -> interactor.load(requestState.request)
            }

            else -> when {
                interactor.loadingStatus(requestState.request).isLoading() -> Unit // wait next result
                else -> interactor.load(requestState.request)
            }
        }
    }

    private fun retryFailedLoad() {
        val currentState = asLoadingState(state) ?: return
        // Retry is honoured only after a failure. In LOADING or any other status it is ignored, so
        // a running load is not duplicated.
        if (currentState.status == LoadStatus.FAILED) {
            outEventsFlow.emitIn(coroutineScope, OutEvent.RetryLoad(currentState))
        }
    }

    /**
     * Returns null for IdleState or any other non-request state, and every caller treats null as
     * nothing to do.
     */
    private fun asLoadingState(loadState: LoadState<DATA, REQUEST>): LoadState.RequestState<DATA, REQUEST>? {
        return loadState as? LoadState.RequestState
    }

    sealed interface InEvent : InputEvent {
        data class StateChanged<DATA : Any, REQUEST : Any>(val newState: LoadState<DATA, REQUEST>) : InEvent
        object Retry : InEvent
    }

    sealed interface OutEvent : OutputEvent {
        data class LoadingSuccess<DATA, REQUEST>(
                val state: LoadState.RequestState<DATA, REQUEST>,
                val data: LoadedData<DATA>
        ) : OutEvent

        data class LoadingFailed<DATA, REQUEST>(val state: LoadState.RequestState<DATA, REQUEST>) : OutEvent

        data class RetryLoad<DATA, REQUEST>(val state: LoadState.RequestState<DATA, REQUEST>) : OutEvent
    }
}
