/*
 * Turns each photo-list load state that arrives on the incoming event flow into the contents of a
 * grid list, and reports user actions and render outcomes as outgoing events. Every incoming state
 * goes through renderState to a renderer that empties the list and then rebuilds it through
 * listWidget.update. The rebuilt list holds upload items, photo items and, for paged states, a
 * trailing load-more item. Handlers attached while binding items either push an OutEvent onto the
 * shared outgoing flow or call the router directly. The span lookup set up at construction reads
 * the current list, so item widths follow the latest rebuild.
 */
package ru.mibevia.number.profile.fragment.ui.list

import adapter.WidgetFactory
import analytics.ActionQueue
import analytics.UiAction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import car.PlateCarItem
import coroutine.CoroutineScopeHolder
import empty.EmptyListWidget
import error.LoadError
import event.InputEvent
import event.OutputEvent
import flowext.collect
import flowext.send
import image.PhotoView
import item.PhotoItemWidgetFactory
import item.UploadingPhotoItemWidget
import item.UploadingPhotoItemWidgetFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import list.ListWidget
import navigation.Router
import photos.PhotosData
import photos.PhotosStateUpdate
import progress.GroupScreenHandler
import refresh.SwipeToRefreshWidget
import state.LoadState
import state.LoadStatus
import toast.Toaster
import upload.UploadPhoto

class PhotosListController(
    lifecycle: Lifecycle, inEventFlow: Flow<InEvent>,
    private val outEventsFlow: MutableSharedFlow<OutputEvent>,
    private val coroutineScope: CoroutineScopeHolder,
    private val router: Router,
    private val toaster: Toaster,
    private val listWidget: ListWidget,
    private val loadingWidget: GroupScreenHandler,
    private val layoutManager: GridLayoutManager,
    private val swipeToRefreshWidget: SwipeToRefreshWidget,
    private val photoItemWidgetFactory: PhotoItemWidgetFactory,
    private val uploadingPhotoItemWidgetFactory: UploadingPhotoItemWidgetFactory,
    private val moreLoadingItemFactory: WidgetFactory<GroupScreenHandler>,
    private val emptyListWidget: EmptyListWidget,
    private val analytics: ActionQueue<UiAction>
) : DefaultLifecycleObserver {

    /**
     * Events this controller emits on outEventsFlow; most report user actions, while ShowPhotos
     * and LoadEmpty report which view a render ended with.
     */
    sealed interface OutEvent : OutputEvent {
        object RetryLoad : OutEvent
        object Refresh : OutEvent
        object RetryLoadMore : OutEvent
        object AddPhoto : OutEvent
        object ShowPhotos : OutEvent
        object LoadEmpty : OutEvent
        class RetryUpload(val uploadPhoto: UploadPhoto) : OutEvent
        class UploadingPhotoClicked(val photo: UploadPhoto) : OutEvent
        data class PhotoItemClicked(val item: PlateCarItem, val photoView: PhotoView) : OutEvent
    }

    sealed interface InEvent : InputEvent {
        class StateUpdated(val newState: PhotosStateUpdate) : InEvent
    }

    init {
        // The layout manager asks this for every position during layout, so the answer follows
        // whatever items the most recent update placed in the list widget.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The "load more" item takes two columns
                if (listWidget.factoryAt(position) == moreLoadingItemFactory) {
                    return 2
                }
                return 1
            }
        }
        // Incoming states are collected in coroutineScope, and each one triggers a full re-render
        // through handleEvent.
        inEventFlow.collect(coroutineScope, this::handleEvent)
        bindActions()
        lifecycle.addObserver(this)
    }

    /**
     * Rebuilds the list from loaded data: the list is emptied and the loader and any refresh error
     * are cleared before choosing between the empty view and the photo items.
     */
    private fun renderContent(state: PhotosData) {
        listWidget.update { builder, _ ->
            builder.clear()
        }
        loadingWidget.hide()
        swipeToRefreshWidget.clearError()
        swipeToRefreshWidget.setRefreshing(true)
        // The empty view is chosen only when both lists are empty; with one upload and no photos,
        // the upload item is still shown.
        if (state.photos.isEmpty() && state.uploads.isEmpty()) {
            showEmpty()
            return
        }
        showPhotos(state)
    }

    private fun handleEvent(event: InEvent) {
        when (event) {
            is InEvent.StateUpdated -> {
                renderState(event.newState.state)
            }
        }
    }

    /**
     * Handles a request state that carries no data, so the list stays blank; LOADING shows the
     * full-screen loader, FAILED shows the empty view, and other statuses show nothing.
     */
    private fun renderStatus(status: LoadStatus) {
        listWidget.update { builder, _ ->
            builder.clear()
        }
        swipeToRefreshWidget.clearError()
        swipeToRefreshWidget.setRefreshing(false)
        when (status) {
            LoadStatus.LOADING -> loadingWidget.showLoading()
            LoadStatus.FAILED -> showEmpty()
            else -> Unit
        }
    }

    /**
     * Paged states keep the data already loaded and add a footer; statuses other than LOADING and
     * FAILED leave the screen untouched.
     */
    private fun renderPaged(state: LoadState.PagedLoadState<PhotosData, LoadError>) {
        when (state.status) {
            LoadStatus.LOADING -> renderPagedLoading(state.data)
            LoadStatus.FAILED -> renderPagedFailed(state.data)
            else -> Unit
        }
    }

    /**
     * Idle and loading states only blank the list and hide the empty view; every other state is
     * passed to its own renderer.
     */
    private fun renderState(state: LoadState<PhotosData, LoadError>) {
        when (state) {
            is LoadState.IdleState -> {
                listWidget.update { builder, _ ->
                    builder.clear()
                }
                emptyListWidget.hide()
            }
            is LoadState.LoadingState -> {
                listWidget.update { builder, _ ->
                    builder.clear()
                }
                emptyListWidget.hide()
            }
            is LoadState.RequestState -> {
                renderStatus(state.status)
            }
            is LoadState.LoadedState -> {
                renderContent(state.data)
            }
            is LoadState.RefreshState -> renderRefreshState(state)
            is LoadState.PagedLoadState -> {
                renderPaged(state)
            }
        }
    }

    /**
     * While refreshing, the previous data is rendered again; a failed refresh only shows a toast
     * and leaves the current list as it is.
     */
    private fun renderRefreshState(state: LoadState.RefreshState<PhotosData, LoadError>) {
        when (state.status) {
            LoadStatus.LOADING -> renderContent(state.data)
            LoadStatus.FAILED -> showUpdateError()
            else -> {}
        }
    }

    /**
     * Connects the full-screen retry button, pull-to-refresh and the router's add-photo action to
     * outgoing events; called once from init.
     */
    private fun bindActions() {
        loadingWidget.setRetryClickListener {
            outEventsFlow.send(coroutineScope, OutEvent.RetryLoad)
        }
        swipeToRefreshWidget.setOnRefreshListener {
            outEventsFlow.send(coroutineScope, OutEvent.Refresh)
        }
        router.setOnAddPhoto {
            outEventsFlow.send(coroutineScope, OutEvent.AddPhoto)
        }
    }

    /**
     * Cancel and delete go straight to the router with the value the widget hands back, while
     * clicks and retries become outgoing events; retry uses the photo captured at bind time rather
     * than a callback argument.
     */
    private fun bindUploadingItem(widget: UploadingPhotoItemWidget, photo: UploadPhoto) {
        widget.bind(photo)
        widget.onCancel {
            router.cancelUpload(it)
        }
        widget.onDelete {
            router.deleteUpload(it)
        }
        widget.onItemClick {
            outEventsFlow.send(coroutineScope, OutEvent.UploadingPhotoClicked(it))
        }
        widget.onRetry {
            outEventsFlow.send(coroutineScope, OutEvent.RetryUpload(photo))
        }
        widget.onPhotoClick { item: PlateCarItem, photoView: PhotoView ->
            outEventsFlow.send(coroutineScope, OutEvent.PhotoItemClicked(item, photoView))
        }
    }

    /**
     * LoadEmpty is sent on every call, so a consumer receives it again on each render that ends
     * empty.
     */
    private fun showEmpty() {
        outEventsFlow.send(coroutineScope, OutEvent.LoadEmpty)
        emptyListWidget.show()
        loadingWidget.hide()
        swipeToRefreshWidget.setRefreshing(true)
    }

    private fun renderPagedLoading(data: PhotosData) {
        // renderContent must run first because it clears the list; the second update then adds the
        // load-more item without clearing.
        renderContent(data)
        listWidget.update { builder, _ ->
            builder.on(moreLoadingItemFactory).perform {
                it.showLoading()
            }
        }
    }

    /**
     * Works like renderPagedLoading, but the load-more item shows an error and its retry button
     * sends RetryLoadMore.
     */
    private fun renderPagedFailed(data: PhotosData) {
        renderContent(data)
        listWidget.update { builder, _ ->
            builder.on(moreLoadingItemFactory).perform {
                it.showError()
                it.setRetryClickListener {
                    outEventsFlow.send(coroutineScope, OutEvent.RetryLoadMore)
                }
            }
        }
    }

    /**
     * Uploads are added before saved photos, so in-progress uploads come first in the grid;
     * ShowPhotos is sent on each call.
     */
    private fun showPhotos(data: PhotosData) {
        emptyListWidget.hide()
        outEventsFlow.send(coroutineScope, OutEvent.ShowPhotos)
        listWidget.update { builder, _ ->
            for (upload in data.uploads) {
                builder.on(uploadingPhotoItemWidgetFactory)
                    .perform {
                        bindUploadingItem(it, upload)
                    }
            }
            for (photo in data.photos) {
                builder.on(photoItemWidgetFactory)
                    .perform {
                        it.bind(photo)

                        // Each handler captures its own photo, so a click reports the item it was
                        // bound with together with the clicked view.
                        it.setOnClick { view ->
                            outEventsFlow.send(coroutineScope, OutEvent.PhotoItemClicked(photo, view))
                        }
                        it.setOnDeleteClick {
                            router.deletePhoto(photo)
                        }
                    }
            }
        }
    }

    private fun showUpdateError() {
        toaster.show("Не удалось обновить список")
    }
}
