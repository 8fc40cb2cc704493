/*
 * Follows the same flow as the first-load controller, but per page. A PagedLoadState in LOADING
 * status makes the interactor load that request and page, and listener results must match both the
 * request and the page of the stored state. There is no cache lookup: a LOADING state either waits
 * on an in-flight load or starts one. It adds a Refresh input that re-emits the current paged
 * state as RefreshContent. The stored state changes only on StateChanged, so the consumer of
 * OutEvents must feed the next state back.
 */
package com.norlavia.android.archy.feed.state.more

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import event.InputEvent
import event.OutputEvent
import flowext.collectIn
import flowext.emitIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import loaded.LoadedData
import loadstate.LoadState
import state.LoadStatus
import moreload.MoreLoadInteractor

class MoreLoadFeedController<DATA : Any, REQUEST : Any>(
        inEventsFlow: Flow<InEvent>,
        private val outEventsFlow: FlowCollector<OutEvent>,
        private val coroutineScope: CoroutineScope,
        private val interactor: MoreLoadInteractor<DATA, REQUEST>,
        lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    /**
     * Starts as IdleState, so listeners, onResume, Refresh and Retry all do nothing until a
     * PagedLoadState arrives.
     */
    private var state: LoadState<DATA, REQUEST> = LoadState.IdleState

    init {
        lifecycle.addObserver(this)

        inEventsFlow.collectIn(coroutineScope, ::handleEvent)

        // Both request and page must match. For example, a result for page 2 that arrives after
        // the state moved to page 3 of the same request is dropped.
        interactor.setLoadSuccessListener { request, page, data ->
            val currentState = asLoadingState(state) ?: return@setLoadSuccessListener
            if (currentState.request == request && currentState.page == page) {
                outEventsFlow.emitIn(coroutineScope, OutEvent.LoadingSuccess(currentState, data))
            }
        }
        interactor.setLoadFailureListener { request, page ->
            val currentState = asLoadingState(state) ?: return@setLoadFailureListener
            if (currentState.request == request && currentState.page == page) {
                outEventsFlow.emitIn(coroutineScope, OutEvent.LoadingFailed(currentState))
            }
        }
    }

    /**
     * Each resume re-checks a LOADING state so that a load missed while paused gets started. The
     * in-flight check in startLoading keeps a running page load from being started twice.
     */
    override fun onResume(owner: LifecycleOwner) {
        val requestState = asLoadingState(state) ?: return
        startLoading(requestState)
    }

    private fun handleEvent(event: InEvent) {
        when (event) {
            is InEvent.StateChanged<*, *> -> handleStateChanged(event)
            is InEvent.Retry -> retryFailedLoad()
            is InEvent.Refresh -> refreshContent()
        }
    }

    private fun handleStateChanged(event: InEvent.StateChanged<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val newState = event.newState as? LoadState<DATA, REQUEST> ?: return

        // The state is stored before the paged-type check, so any non-paged state clears the old
        // page and silences its callbacks.
        state = newState
        val requestState = asLoadingState(newState) ?: return
        startLoading(requestState)
    }

    private fun startLoading(requestState: LoadState.PagedLoadState<DATA, REQUEST>) {
        if (requestState.status != LoadStatus.LOADING) return

        // Skips when the interactor already reports this request and page as loading, because the
        // listener will deliver that result.
        if (interactor.loadingStatus(requestState.request, requestState.page).isLoading()) return
        interactor.load(requestState.request, requestState.page)
    }

    private fun refreshContent() {
        // Refresh is emitted for a paged state in any status, unlike Retry, which needs FAILED.
        val currentState = asLoadingState(state) ?: return
        outEventsFlow.emitIn(coroutineScope, OutEvent.RefreshContent(currentState))
    }

    private fun retryFailedLoad() {
        val currentState = asLoadingState(state) ?: return
        // Only a FAILED page leads to RetryLoad, and the consumer decides the next state.
        if (currentState.status == LoadStatus.FAILED) {
            outEventsFlow.emitIn(coroutineScope, OutEvent.RetryLoad(currentState))
        }
    }

    /**
     * Returns null for IdleState or a non-paged state, and callers treat null as nothing to do.
     */
    private fun asLoadingState(loadState: LoadState<DATA, REQUEST>): LoadState.PagedLoadState<DATA, REQUEST>? {
        return loadState as? LoadState.PagedLoadState
    }

    sealed interface InEvent : InputEvent {
        data class StateChanged<DATA : Any, REQUEST : Any>(val newState: LoadState<DATA, REQUEST>) : InEvent

        object Retry : InEvent
        object Refresh : InEvent
    }

    sealed interface OutEvent : OutputEvent {
        data class LoadingSuccess<DATA, REQUEST>(
                val state: LoadState.PagedLoadState<DATA, REQUEST>,
                val data: LoadedData<DATA>
        ) : OutEvent

        data class LoadingFailed<DATA, REQUEST>(val state: LoadState.PagedLoadState<DATA, REQUEST>) : OutEvent

        data class RetryLoad<DATA, REQUEST>(val state: LoadState.PagedLoadState<DATA, REQUEST>) : OutEvent

        data class RefreshContent<DATA, REQUEST>(val state: LoadState.PagedLoadState<DATA, REQUEST>) : OutEvent
    }
}
