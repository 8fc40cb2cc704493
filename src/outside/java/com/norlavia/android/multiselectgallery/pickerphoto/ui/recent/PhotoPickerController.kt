/*
 * Drives a photo picker screen: on every resume it checks storage write permission, and once it is
 * granted it builds the photo list from album pages and sends it to the list widget. List taps,
 * camera captures, crop results and gallery picks all change the selection through ImagesSelector
 * or SelectedImagesStorage, and a selection change rebuilds the list. Camera and gallery results
 * go to photoSaveController.updatePhotos, whose save listeners open the save screen with the
 * selected photos, cropped images and descriptions. All listeners are registered in init before
 * the controller observes the lifecycle, so the first onResume finds them in place.
 */
package com.norlavia.android.multiselectgallery.pickerphoto.ui.recent

import android.Manifest
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import activityresult.IntentResultListener
import analytics.Analytics
import camera.CameraImageSelectController
import camera.CameraRouter
import camerapreview.CameraResultPreviewRouter
import camerapreview.OutputImageListener
import camerapreview.OutputPhotoListener
import com.norlavia.android.archy.ArchyCallbacks
import crop.CropController
import crop.CroppedImagesStorage
import cropper.CropErrorListener
import cropper.CropResult
import cropper.CropResultListener
import description.ImageDescription
import description.ImageDescriptionsStorage
import gallery.AlbumImages
import gallery.GalleryWidget
import gallery.LoadButtonController
import gallerycommon.OutputPhoto
import gallerycommon.R
import imagedata.ImageData
import imagepicker.ImageDataListener
import imagepicker.ImageErrorData
import imagepicker.ImageErrorListener
import logging.ErrorLogger
import permission.PermissionRequest
import permission.PermissionResultListener
import photosave.PhotoSaveController
import picker.PhotoPickerListWidget
import picker.PhotoPickerRouter
import picker.PickerMode
import picker.SelectedImagesStorage
import pickeritem.PhotoItem
import repository.PhotoRepository
import saveparams.PhotoSaveParams
import selection.ImagesSelector
import toaster.Toaster

/**
 * lifecycle and archyCallbacks are used only during construction and are not kept as fields.
 */
class PhotoPickerController(
    lifecycle: Lifecycle,
    archyCallbacks: ArchyCallbacks,
    private val context: Context,
    private val analytics: Analytics,
    private val photoPickerListWidget: PhotoPickerListWidget,
    private val photoRepository: PhotoRepository,
    private val galleryWidget: GalleryWidget,
    private val albumImages: AlbumImages,
    private val cameraImageSelectController: CameraImageSelectController,
    private val resources: Resources,
    private val loadButtonController: LoadButtonController,
    private val imagesSelector: ImagesSelector,
    private val multiSelectEnabled: Boolean,
    private val selectActionEnabled: Boolean,
    private val cropEnabled: Boolean,
    private val cropController: CropController,
    private val selectedPhotosProvider: () -> ArrayList<Uri>,
    private val selectedImagesStorage: SelectedImagesStorage,
    private val croppedImages: CroppedImagesStorage,
    private val imageDescriptionsStorage: ImageDescriptionsStorage,
    private val router: PhotoPickerRouter,
    private val photoSaveController: PhotoSaveController,
    private val cameraResultPreviewRouter: CameraResultPreviewRouter,
    private val cameraRouter: CameraRouter,
    private val toaster: Toaster
) : DefaultLifecycleObserver {

    /**
     * Created once in init through the counting factory for WRITE_EXTERNAL_STORAGE and checked
     * again on each onResume.
     */
    private val permissionRequest: PermissionRequest

    init {
        val factory = archyCallbacks.countingPermissionRequestFactory()
        permissionRequest = factory.create(Manifest.permission.WRITE_EXTERNAL_STORAGE).apply {
            addResultListener(object : PermissionResultListener {
                override fun onResult(isGranted: Boolean) {
                    // Granted builds the list; denied shows a message and finishes the screen, so
                    // the list is never built without the permission.
                    if (isGranted) {
                        refreshPhotoList()
                    } else if (!isGranted) {
                        val text = resources.getString(R.string.gallery_permissions_denied)
                        archyCallbacks.messageDisplay().show(text)
                        archyCallbacks.finisher().finish()
                    }
                }
            })
        }

        // Multiple picks arrive in clipData and a single pick in data, and clipData is checked
        // first. New URIs are appended to the existing selection instead of replacing it.
        router.addResultListener(object : IntentResultListener {
            override fun onResult(intent: Intent?) {
                val data: ClipData? = intent?.clipData
                val uri: Uri? = intent?.data

                if (data != null) {
                    // With itemCount 3, three URIs are appended in clip order.
                    for (i in 0 until data.itemCount) {
                        selectedImagesStorage.photos().add(data.getItemAt(i).uri)
                    }
                } else if (uri != null) {
                    selectedImagesStorage.photos().add(uri)
                } else {
                    // If neither field is set, the error is logged and the save controller is not
                    // updated.
                    ErrorLogger.log(NullPointerException("Данные не пришли из галереи!"))
                    return
                }

                // Passes the whole stored selection, including earlier picks, not only the new
                // URIs.
                photoSaveController.updatePhotos(
                    photos = selectedImagesStorage.photos(),
                    position = 3
                )
            }
        })

        // The received list replaces the storage contents before the params are built, so the save
        // screen gets exactly that list; actionType is passed through as selectedPosition.
        photoSaveController.setSaveListener { photos, actionType ->
            selectedImagesStorage.setPhotos(photos)
            router.openPhotoSave(
                PhotoSaveParams(
                    photos = selectedImagesStorage.photos(),
                    croppedImages = croppedImages.toArrayList(),
                    imageDescriptions = imageDescriptionsStorage.toArrayList(),
                    selectedPosition = actionType
                )
            )
        }

        photoSaveController.setDefaultSaveListener {
            // Filters the stored selection in place before it is copied into the params, so the
            // removed URIs are also gone from storage afterwards.
            removeGooglePhotoUris()
            router.openPhotoSave(
                PhotoSaveParams(
                    photos = selectedImagesStorage.photos(),
                    croppedImages = croppedImages.toArrayList(),
                    imageDescriptions = imageDescriptionsStorage.toArrayList(),
                    selectedPosition = 1
                )
            )
        }

        bindCropCallbacks()
        bindListCallbacks()
        bindCameraCallbacks()

        // Analytics fire only when a photo is selected, but the list is rebuilt on both select and
        // deselect. refreshPhotoListWithSelection reads albumImages.pages with !!, so it expects
        // refreshPhotoList to have loaded the pages first.
        imagesSelector.setOnSelectListener { uri, isSelected ->
            if (isSelected) {
                analytics.trackEvent(
                    R.string.analytics_category_photo_picker,
                    R.string.analytics_action_select_photo,
                    R.string.analytics_label_photo_list
                )
            }
            refreshPhotoListWithSelection(uri)
        }

        // Registered last, so no lifecycle callback runs before the listeners above exist.
        lifecycle.addObserver(this)
    }

    private fun bindCameraCallbacks() {
        cameraResultPreviewRouter.addOutputPhotoListener(object : OutputPhotoListener {
            override fun onOutputPhoto(outputPhoto: OutputPhoto) {
                // A camera output replaces the whole selection with that one photo and stores its
                // description under the same URI.
                selectedImagesStorage.photos().clear()
                selectedImagesStorage.photos().add(outputPhoto.uri)
                imageDescriptionsStorage.add(outputPhoto.let {
                    ImageDescription(
                        uri = it.uri,
                        description = it.description
                    )
                })

                photoSaveController.updatePhotos(
                    photos = selectedImagesStorage.photos(),
                    position = 2
                )
            }
        })

        cameraResultPreviewRouter.addOutputImageListener(object : OutputImageListener {
            override fun onOutputImage(imageData: ImageData) {
                // Output images are forwarded to cameraRouter.handleImage and do not change the
                // selection here.
                cameraRouter.handleImage(imageData)
            }
        })

        cameraImageSelectController.addImageDataListener(object : ImageDataListener<ImageData> {
            override fun onImageData(imageData: ImageData) {
                // With crop enabled, the captured image is shown in preview and not selected here.
                // Without crop, its URI replaces the selection directly.
                if (cropEnabled) {
                    cameraResultPreviewRouter.showPreview(imageData)
                } else {
                    selectedImagesStorage.photos().clear()
                    selectedImagesStorage.photos().add(imageData.uri)
                    photoSaveController.updatePhotos(
                        photos = selectedImagesStorage.photos(),
                        position = 2
                    )
                }
            }
        })

        cameraImageSelectController.addImageErrorListener(object : ImageErrorListener<ImageErrorData> {
            override fun onImageError(errorData: ImageErrorData) {
                // Only EXCEPTION is handled; the when has no else branch, so any other error type
                // is ignored.
                when (errorData.type) {
                    ImageErrorData.ErrorType.EXCEPTION -> {
                        toaster.show("Не удалось сделать фото")

                        // The exception is optional and is logged only when present; the toast is
                        // shown either way.
                        errorData.exception?.let { ErrorLogger.log(it) }
                    }
                }
            }
        })
    }

    private fun bindCropCallbacks() {
        cropController.addCropResultListener(object : CropResultListener {
            override fun onCropResult(cropResult: CropResult) {
                // Marking the cropped URI as selected also fires the select listener, which
                // rebuilds the list before updateGalleryWithUri rebuilds it again.
                imagesSelector.setSelected(uri = cropResult.cropped, isSelected = true)
                updateGalleryWithUri(cropResult.cropped)
            }
        })

        cropController.addCropErrorListener(object : CropErrorListener {
            override fun onCropError(source: Uri) {
                // On failure the source URI, not a cropped one, is shown selected in the gallery.
                updateGalleryWithUri(source)
            }
        })
    }

    private fun bindListCallbacks() {

        photoPickerListWidget.setOnCameraClickListener {
            cameraImageSelectController.open()
        }

        photoPickerListWidget.setOnGalleryClickListener {
            router.openGallery()
        }

        photoPickerListWidget.setOnPhotoClickListener {
            // При нажатии на фотку сразу добавляем или удаляем ее из выбора.
            imagesSelector.setSelected(it.uri, !imagesSelector.isSelected(it.uri))
        }

        // The checkbox listener is set only when both flags are true; otherwise selecting a photo
        // this way has no handler here.
        if (multiSelectEnabled && selectActionEnabled) {
            photoPickerListWidget.setOnPhotoSelectListener {
                imagesSelector.setSelected(it.uri, !imagesSelector.isSelected(it.uri))

                analytics.trackShortEvent(
                    R.string.analytics_category_photo_picker,
                    R.string.analytics_action_select_checkbox
                )
            }
        }

        // In multi-select mode the preview opens from the tapped view; in single mode the tap
        // toggles the photo's selection, just like a photo click.
        photoPickerListWidget.setOnPhotoViewListener { photoItem, view ->

            if (multiSelectEnabled) {
                // При выборе нескольких фоток, открывается сетка.
                galleryWidget.openPreview(photoItem.uri, view)
            } else if (!multiSelectEnabled) {
                // В случае одной фотки, сразу добавляем или убираем ее из выбора.
                imagesSelector.setSelected(photoItem.uri, !imagesSelector.isSelected(photoItem.uri))
            }
        }
    }

    /**
     * The list is always rebuilt; the gallery selection is touched only while the gallery is
     * visible.
     */
    private fun updateGalleryWithUri(uri: Uri) {
        refreshPhotoList()

        if (!galleryWidget.isVisible()) {
            return
        }

        // Clearing first leaves exactly one selected URI in the gallery.
        galleryWidget.clearSelection()
        galleryWidget.select(uri)
    }

    private fun removeGooglePhotoUris() {
        // A URI is dropped when its string form starts with the prefix string read from resources;
        // the prefix is re-read for each element.
        selectedImagesStorage.photos().removeAll {
            it.toString().startsWith(context.getString(R.string.gallery_google_photo_prefix))
        }
    }

    private fun refreshPhotoList() {
        // Pages are loaded once and cached in albumImages; later calls reuse them, so photos added
        // to the device afterwards appear only if pages is reset elsewhere.
        if (albumImages.pages == null) {
            albumImages.pages = photoRepository.loadPhotos()
        }

        // For pages [a, b] and a provider returning [b], the items are a (not selected) and b
        // (selected), both with isCameraSelected false.
        val items = ArrayList<PhotoItem>().apply {
            albumImages.pages!!.forEach {
                this.add(
                    PhotoItem(
                        uri = it,
                        isSelected = selectedPhotosProvider().contains(it),
                        isCameraSelected = false
                    )
                )
            }
        }

        // Every PickerMode value is passed along with the items.
        photoPickerListWidget.setItems(PickerMode.values(), items)
        loadButtonController.update()
    }

    /**
     * Same as refreshPhotoList but does not load pages, and it flags the item equal to uriPath:
     * for pages [a, b] and uriPath b, only b gets isCameraSelected true.
     */
    private fun refreshPhotoListWithSelection(uriPath: Uri) {
        val items = ArrayList<PhotoItem>().apply {
            albumImages.pages!!.forEach {
                this.add(
                    PhotoItem(
                        uri = it,
                        isSelected = selectedPhotosProvider().contains(it),
                        isCameraSelected = uriPath == it
                    )
                )
            }
        }

        photoPickerListWidget.setItems(PickerMode.values(), items)
        loadButtonController.update()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Checked on every resume, so a permission revoked while paused leads to a new request;
        // the result comes back to the listener set in init.
        val isGranted = permissionRequest.isGranted()
        when {
            isGranted -> {
                refreshPhotoList()
            }
            !isGranted -> {
                permissionRequest.request()
            }
        }
    }
}
