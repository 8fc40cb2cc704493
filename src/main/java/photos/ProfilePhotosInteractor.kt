package photos

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import car.PlateCarItem
import error.LoadError
import event.InputEvent
import event.OutputEvent
import flowext.collect
import flowext.send
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Router
import repository.PhotosUploadRepository
import ru.mibevia.number.profile.fragment.ui.gamification.GamificationInfoController
import ru.mibevia.number.profile.fragment.ui.list.PhotosListController
import ru.mibevia.number.profile.fragment.ui.list.PhotosUploadController
import state.LoadState
import state.LoadStatus
import uploadevent.UploadsChanged
import unnamed.PhotoSearchRepository

/**
 * Loads the profile's list (the user's photos from the photo search, the uploads from main.db, less
 * the queue rows of the photos that the search lists) when the view is created and on retry or
 * refresh (the header then counts again), the next page of photos when the list reaches its end,
 * reads the uploads again when they change (the photos too once an upload has left them), and hands
 * each state to the list controller; upload clicks and retries go to the upload controller and the
 * router.
 */
class ProfilePhotosInteractor(
    lifecycle: Lifecycle,
    private val scope: CoroutineScope,
    outEvents: Flow<OutputEvent>,
    private val listEvents: MutableSharedFlow<PhotosListController.InEvent>,
    private val uploadEvents: MutableSharedFlow<PhotosUploadController.InEvent>,
    private val headerEvents: MutableSharedFlow<InputEvent>,
    private val photosRepository: PhotoSearchRepository,
    private val uploadsRepository: PhotosUploadRepository,
    private val router: Router,
) : DefaultLifecycleObserver {
    private var data: PhotosData? = null
    private var loading: Job? = null
    // A full page (the photo search's limit) may have more behind it.
    private var hasMore = false

    init {
        outEvents.collect(scope, ::handleEvent)
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        load()
    }

    private fun handleEvent(event: OutputEvent) {
        when (event) {
            PhotosListController.OutEvent.RetryLoad -> load()
            PhotosListController.OutEvent.RetryLoadMore -> loadMore()
            PhotosListController.OutEvent.Refresh -> {
                load()
                headerEvents.send(scope, GamificationInfoController.InEvent.Refresh)
            }
            UploadsChanged -> reloadUploads()
            is PhotosListController.OutEvent.RetryUpload -> router.retryUpload(event.uploadPhoto)
            is PhotosListController.OutEvent.UploadingPhotoClicked ->
                uploadEvents.send(scope, PhotosUploadController.InEvent.OpenPhoto(event.photo))
            is PhotosListController.OutEvent.PhotoItemClicked -> router.openPhoto(data?.photos ?: listOf(event.item), event.item)
            else -> Unit
        }
    }

    private fun load() {
        val current = data
        // The first load shows the loading view; later ones keep the list and refresh it.
        update(if (current == null) LoadState.RequestState(LoadStatus.LOADING) else LoadState.RefreshState(current, LoadStatus.LOADING))
        loading?.cancel()
        loading = scope.launch {
            try {
                val loaded = withContext(Dispatchers.IO) {
                    val photos = photosRepository.loadPhotos(0).map { it as PlateCarItem }
                    uploadsRepository.removeListed(photos)
                    PhotosData(photos, uploadsRepository.uploads())
                }
                data = loaded
                hasMore = loaded.photos.size >= PAGE_SIZE
                update(LoadState.LoadedState(loaded))
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                val error = LoadError(e)
                update(if (current == null) LoadState.RequestState(LoadStatus.FAILED, error) else LoadState.RefreshState(current, LoadStatus.FAILED, error))
            }
        }
    }

    /** The photos after the loaded ones, unless the last page was short or a load is running. */
    fun loadMore() {
        val current = data ?: return
        if (!hasMore || loading?.isActive == true) return
        update(LoadState.PagedLoadState(current, LoadStatus.LOADING))
        loading = scope.launch {
            try {
                val page = withContext(Dispatchers.IO) {
                    photosRepository.loadPhotos(current.photos.size).map { it as PlateCarItem }.also(uploadsRepository::removeListed)
                }
                hasMore = page.size >= PAGE_SIZE
                val uploads = data?.uploads ?: current.uploads
                data = PhotosData(current.photos + page, uploads).also { update(LoadState.LoadedState(it)) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                update(LoadState.PagedLoadState(current, LoadStatus.FAILED, LoadError(e)))
            }
        }
    }

    private fun reloadUploads() {
        scope.launch {
            val uploads = withContext(Dispatchers.IO) { uploadsRepository.uploads() }
            // While the first load runs it reads the uploads itself.
            val current = data ?: return@launch
            // An upload that left the queue is done (or deleted): the photos are asked for again.
            if (current.uploads.any { shown -> uploads.none { it.uri == shown.uri } }) load()
            else data = PhotosData(current.photos, uploads).also { update(LoadState.LoadedState(it)) }
        }
    }

    private fun update(state: LoadState<PhotosData, LoadError>) {
        listEvents.send(scope, PhotosListController.InEvent.StateUpdated(PhotosStateUpdate(state)))
    }

    private companion object {
        // The limit PhotoSearchRepository.loadPhotos asks for.
        const val PAGE_SIZE = 50
    }
}
