/*
 * Drives an album screen of images, gated on storage-write permission. Each resume either requests
 * the permission or builds the image list. On denial the listener shows a toast and finishes the
 * activity; on a grant it follows the same showImages path. A plain click previews the image or
 * toggles its selection, depending on the album input data, while a checkbox tap always toggles.
 * Every selection change refreshes the load button. The image list is loaded from the repository
 * once and then kept in the view.
 */
package com.norlavia.android.multiselectgallery.album.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.Manifest
import android.net.Uri
import com.norlavia.android.analytics.tracking.Analytics
import com.norlavia.android.archy.navigation.activity.ActivityRouter
import com.norlavia.android.archy.permission.PermissionRequest
import com.norlavia.android.archy.permission.PermissionRequestFactory
import com.norlavia.android.archy.toast.Toaster
import com.norlavia.android.multiselectgallery.R
import com.norlavia.android.multiselectgallery.album.navigation.AlbumInputData
import com.norlavia.android.multiselectgallery.album.widget.AlbumWidgetAlbum
import com.norlavia.android.multiselectgallery.album.widget.item.AlbumImageItem
import com.norlavia.android.multiselectgallery.album.widget.selection.ImagesSelector
import com.norlavia.android.multiselectgallery.common.AlbumGalleryWidget
import com.norlavia.android.multiselectgallery.common.AlbumImagesView
import com.norlavia.android.multiselectgallery.common.LoadButtonController
import com.norlavia.android.multiselectgallery.repository.ImagesRepository

class AlbumImagesController(private val analytics: Analytics,
        lifecycle: Lifecycle,
        permissionRequestFactory: PermissionRequestFactory,
        private val albumInputData: AlbumInputData,
        private val albumWidgetAlbum: AlbumWidgetAlbum,
        private val albumGalleryWidget: AlbumGalleryWidget,
        private val toaster: Toaster,
        activityRouter: ActivityRouter,
        private val selectedPhotosProvider: () -> ArrayList<Uri>,
        private val albumImages: AlbumImagesView,
        private val loadButtonController: LoadButtonController,
        private val imagesSelector: ImagesSelector,
        private val imagesRepository: ImagesRepository) : DefaultLifecycleObserver {

    /**
     * A single request is created per controller and shared by the listener set in init and by
     * onResume.
     */
    private val permissionRequest: PermissionRequest = permissionRequestFactory.create(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    init {
        permissionRequest.setListener { granted ->
            if (!granted) {
                toaster.show(R.string.multiselectgallery_gallery_permissions_denied)
                activityRouter.finish()
                return@setListener
            }

            showImages()
        }

        // The handler works as a factory: given an image it returns the click action taking the
        // view, so each item's action closes over that item's uri.
        albumWidgetAlbum.setImageClickHandler { image -> { view ->
            when (albumInputData.isPreviewOnClick()) {
                true -> albumGalleryWidget.openImage(image.uri, view)
                // Toggles the selection: a selected uri becomes unselected and an unselected one
                // becomes selected.
                false -> imagesSelector.setSelected(image.uri, !imagesSelector.isSelected(image.uri))
            }
        } }

        albumWidgetAlbum.setImageCheckHandler { image ->
            { imagesSelector.setSelected(image.uri, !imagesSelector.isSelected(image.uri)) }
        }

        // Only selections are tracked in analytics; deselections pass this listener without an
        // event.
        imagesSelector.addSelectionListener { _, selected ->
            if (selected) {
                analytics.trackEvent(R.string.drom_image_picker_ga_image_picker, R.string.drom_image_picker_ga_image_selected, R.string.drom_image_picker_ga_image_selected_on_list)
            }
        }

        // This listener runs for both selections and deselections, so the load button reflects
        // every change.
        imagesSelector.addSelectionListener { _, _ -> loadButtonController.refresh() }

        // Added after all handlers are set, because adding an observer to a lifecycle that is
        // already resumed delivers the missed events, onResume included, right away.
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Without permission the method stops here; the listener set in init then either finishes
        // the screen or calls showImages.
        if (!permissionRequest.isGranted()) {
            permissionRequest.request()
            return
        }

        showImages()
    }

    fun showImages() {
        // The repository is only queried while the view holds no images, so later resumes reuse
        // the stored list.
        if (albumImages.getImages() == null) {
            albumImages.setImages(imagesRepository.loadImages())
        }

        val result = ArrayList<AlbumImageItem>()
        for (item in albumImages.getImages()!!) {
            // The provider is called for each image. For example, with images a, b and c and
            // selected [b], the items are a unselected, b selected and c unselected.
            result.add(AlbumImageItem(item, selectedPhotosProvider().contains(item), false))
        }

        albumWidgetAlbum.setItems(result)
        loadButtonController.refresh()
    }
}
