/*
 * Shows the picker's list of albums once storage-write permission is held. Each resume either
 * loads the albums or requests the permission. The permission listener then loads them on a grant,
 * or shows a toast and finishes the activity on denial. Album clicks go through
 * AlbumSelectionFactory, which receives the picker input data, the router and the three list
 * providers.
 */
package com.norlavia.android.multiselectgallery.pickerphoto.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.Manifest
import android.content.res.Resources
import android.net.Uri
import com.norlavia.android.archy.ArchyCallbacks
import com.norlavia.android.archy.permission.PermissionRequest
import com.norlavia.android.crop.CroppedPhoto
import com.norlavia.android.multiselectgallery.R
import com.norlavia.android.multiselectgallery.common.LoadButtonController
import com.norlavia.android.multiselectgallery.description.PhotoDescription
import com.norlavia.android.multiselectgallery.pickerphoto.navigation.PickerPhotoInputData
import com.norlavia.android.multiselectgallery.pickerphoto.navigation.PickerPhotoRouter
import com.norlavia.android.multiselectgallery.pickerphoto.widget.PickerPhotoWidget
import com.norlavia.android.multiselectgallery.repository.AlbumsRepository

class PickerPhotoController(private val resources: Resources,
                            lifecycle: Lifecycle,
                            archyCallbacks: ArchyCallbacks,
                            inputData: PickerPhotoInputData,
                            pickerPhotoRouter: PickerPhotoRouter,
                            private val pickerPhotoWidget: PickerPhotoWidget,
                            private val loadButtonController: LoadButtonController,
                            private val albumsRepository: AlbumsRepository,
                            selectedPhotos: () -> ArrayList<Uri>,
                            croppedPhotos: () -> ArrayList<CroppedPhoto>,
                            descriptions: () -> ArrayList<PhotoDescription>) : DefaultLifecycleObserver {

    /**
     * A single request is created per controller and shared by the listener and onResume.
     */
    private val permissionRequest: PermissionRequest = archyCallbacks.countingPermissionRequestFactory().create(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    init {
        permissionRequest.setListener { granted ->
            when {
                granted -> submitPickedPhotos()
                // A denial ends the screen, so the album list is never loaded without permission.
                !granted -> {
                    val message = resources.getString(R.string.multiselectgallery_gallery_permissions_denied)
                    archyCallbacks.toaster().show(message)
                    archyCallbacks.activityRouter().finish()
                }
            }
        }

        // The factory can be passed as the handler because it is itself a function from an album
        // to a click action.
        pickerPhotoWidget.setAlbumClickHandler(AlbumSelectionFactory(inputData, selectedPhotos, croppedPhotos, descriptions, pickerPhotoRouter))
        // Added last so that an immediate onResume, delivered when the lifecycle is already
        // resumed, finds the listener and the click handler in place.
        lifecycle.addObserver(this)
    }

    private fun submitPickedPhotos() {
        // Albums are fetched from the repository again on every call, so each resume with
        // permission reloads them.
        pickerPhotoWidget.setAlbums(albumsRepository.getAlbums())
        loadButtonController.refresh()
    }

    override fun onResume(owner: LifecycleOwner) {
        when (permissionRequest.isGranted()) {
            true -> submitPickedPhotos()
            false -> permissionRequest.request()
        }
    }
}
