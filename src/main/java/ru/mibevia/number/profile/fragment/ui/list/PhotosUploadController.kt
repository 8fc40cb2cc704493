/*
 * Turns every change reported by the upload listener callbacks, the router or the upload
 * repository into one UploadsChanged event on the shared outgoing flow. It also handles incoming
 * requests to open or delete an upload. Incoming events are collected from init, and all change
 * sources go through notifyChanged.
 */
package ru.mibevia.number.profile.fragment.ui.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coroutine.CoroutineScopeHolder
import event.InputEvent
import event.OutputEvent
import flowext.collect
import flowext.send
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import navigation.Router
import unnamed.PhotoListener
import unnamed.PlateUploadRequest
import unnamed.PhotoFetchListener
import repository.PhotosUploadRepository
import upload.UploadPhoto
import uploadevent.UploadsChanged

class PhotosUploadController(
    lifecycle: Lifecycle,
    private val coroutineScope: CoroutineScopeHolder,
    inEventsFlow: Flow<InEvent>,
    private val outEventsFlow: MutableSharedFlow<OutputEvent>,
    private val photosUploadObservable: PhotoFetchListener,
    private val photosUploadRepository: PhotosUploadRepository,
    private val router: Router
): DefaultLifecycleObserver, PhotoListener {

    interface InEvent : InputEvent {
        class OpenPhoto(val photo: UploadPhoto) : InEvent
        class DeletePhoto(val photo: UploadPhoto) : InEvent
    }

    init {
        inEventsFlow.collect(coroutineScope, this::handleEvent)
        lifecycle.addObserver(this)
        // Router and repository changes take the same path as the listener callbacks, whatever
        // triggered them.
        router.setOnChanged(::notifyChanged)
        photosUploadRepository.setOnChanged(::notifyChanged)
    }

    /**
     * Each listener callback ignores its argument and only sends UploadsChanged, so consumers must
     * read the upload state again themselves.
     */
    override fun onEvent(photo: PlateUploadRequest) {
        notifyChanged()
    }

    override fun onListChanged(photos: java.util.ArrayList<*>) {
        notifyChanged()
    }

    override fun onStateChanged(photo: PlateUploadRequest) {
        notifyChanged()
    }

    /**
     * The listener is added in onStart and removed in onStop. Callbacks arrive only between the
     * two.
     */
    override fun onStart(owner: LifecycleOwner) {
        (photosUploadObservable.payload as java.util.ArrayList<Any>).add(this)
    }

    override fun onLoadingChanged(isUploading: Boolean) {
        notifyChanged()
    }

    override fun onStop(owner: LifecycleOwner) {
        (photosUploadObservable.payload as java.util.ArrayList<Any>).remove(this)
    }

    private fun openPhoto(photo: UploadPhoto) {
        router.openPhoto(photo)
    }

    /**
     * InEvent is not sealed, so any other implementation falls through this when and is ignored;
     * deletion passes only the photo's uri to the repository.
     */
    private fun handleEvent(event: InEvent) {
        when (event) {
            is InEvent.DeletePhoto -> {
                photosUploadRepository.delete(event.photo.uri)
            }
            is InEvent.OpenPhoto -> {
                openPhoto(event.photo)
            }
        }
    }

    private fun notifyChanged() {
        // UploadsChanged carries no data, so repeated callbacks produce identical events.
        outEventsFlow.send(coroutineScope, UploadsChanged)
    }
}
