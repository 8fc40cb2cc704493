/*
 * Keeps one LoadState for a feed and drives an interactor from it. Incoming StateChanged events
 * replace the state and start a load when it is a LOADING request that the interactor does not
 * report as in progress; onResume repeats that check. Interactor success and failure callbacks
 * become output events only when their request id matches the current request, so results for
 * superseded requests are dropped. Retry emits RetryLoad only for a FAILED request.
 */
package com.norlavia.android.archy.feed.state.refresh

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import feeddata.LoadedData
import feedevents.InputEvent
import feedevents.OutputEvent
import feedinteractor.FeedInteractor
import feedstate.LoadState
import feedstate.LoadStatus
import flowutils.launchCollect
import flowutils.launchEmit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal class RefreshFeedController<DATA, REQUEST>(
    inEventsFlow: Flow<out InEvent>,
    outEventsFlow: FlowCollector<in OutEvent>,
    private val coroutineScope: LifecycleCoroutineScope,
    private val interactor: FeedInteractor<DATA, REQUEST>,
    lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    private val outEvents: FlowCollector<in OutEvent> = outEventsFlow

    /**
     * Starts idle, so interactor callbacks and Retry do nothing until the first StateChanged event
     * arrives.
     */
    private var state: LoadState<DATA, REQUEST> = LoadState.IdleState

    init {
        // A newly added observer receives the events up to the lifecycle's current state, so
        // onResume can run right here while the state is still idle, and then it does nothing.
        lifecycle.addObserver(this)

        launchCollect(inEventsFlow, coroutineScope, ::handleEvent)
        // The id check drops stale results: if the state moved from request A to request B, a late
        // success for A is ignored.
        interactor.onLoadingSuccess { requestId: REQUEST, data: LoadedData<DATA> ->
            val requestState = state as? LoadState.Request<DATA, REQUEST>
            if (requestState != null && requestState.request == requestId) {
                launchEmit(outEvents, coroutineScope, OutEvent.LoadingSuccess(requestState, data))
            }
        }
        interactor.onLoadingFailed { requestId ->
            val requestState = state as? LoadState.Request<DATA, REQUEST>
            if (requestState != null && requestState.request == requestId) {
                launchEmit(outEvents, coroutineScope, OutEvent.LoadingFailed(requestState))
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (val request = state) {
            is LoadState.Request<DATA, REQUEST> -> {
                // Restarts a load that is still marked LOADING but that the interactor no longer
                // reports in progress; the in-progress check keeps a running load from being
                // started twice.
                if (request.status == LoadStatus.LOADING &&
                    !interactor.loadingState(request.request).isInProgress()
                ) {
                    interactor.load(request.request)
                }
            }
            else -> Unit
        }
    }

    private fun handleEvent(event: InEvent) {
        when (event) {
            is InEvent.StateChanged<*, *> -> handleStateChanged(event as InEvent.StateChanged<DATA, REQUEST>)
            is InEvent.Retry -> retry()
        }
    }

    private fun handleStateChanged(event: InEvent.StateChanged<DATA, REQUEST>) {
        // The state is replaced before the check, so later interactor callbacks compare their id
        // against the new request.
        state = event.newState
        val request = state
        if (request is LoadState.Request<DATA, REQUEST> &&
            request.status == LoadStatus.LOADING &&
            !interactor.loadingState(request.request).isInProgress()
        ) {
            interactor.load(request.request)
        }
    }

    private fun retry() {
        val request = state
        if (request is LoadState.Request<DATA, REQUEST>) {
            // A Retry arriving while idle or still LOADING is dropped; this method only emits
            // RetryLoad and calls no interactor method itself.
            if (request.status == LoadStatus.FAILED) {
                launchEmit(outEvents, coroutineScope, OutEvent.RetryLoad(request))
            }
        }
    }

    sealed interface InEvent : InputEvent {

        object Retry : InEvent

        data class StateChanged<DATA, REQUEST>(
            val newState: LoadState<DATA, REQUEST>,
        ) : InEvent
    }

    sealed interface OutEvent : OutputEvent {

        data class LoadingSuccess<DATA, REQUEST>(
            val state: LoadState.Request<DATA, REQUEST>,
            val data: LoadedData<DATA>,
        ) : OutEvent

        data class LoadingFailed<DATA, REQUEST>(
            val state: LoadState.Request<DATA, REQUEST>,
        ) : OutEvent

        data class RetryLoad<DATA, REQUEST>(
            val state: LoadState.Request<DATA, REQUEST>,
        ) : OutEvent
    }
}
