/*
 * Connects an empty-profile screen to its routers. A refresh click on the widget forwards to
 * whatever refreshCallback currently holds. Photos picked through the profile router go to
 * handlePhotos, which starts an upload tagged with the empty-profile source and then notifies the
 * image callback. The constructor parameters are used only inside init and are not kept as fields.
 */
package ru.mibevia.numbers.profile

import androidx.lifecycle.DefaultLifecycleObserver

import imagepicker.ImageSelectedCallback

import navigation.ProfileRouter

import widget.EmptyProfileWidget

import main.MainRouter

import photos.SelectedPhotos

import unnamed.ScreenType as UploadSource

import uploadservice.PhotoUploadServiceRouter

class EmptyProfileController(
	widget: EmptyProfileWidget,
	profileRouter: ProfileRouter,
	mainRouter: MainRouter,
	photoUploadServiceRouter: PhotoUploadServiceRouter,
	imageSelectedCallback: ImageSelectedCallback,
) : DefaultLifecycleObserver {

    /**
     * Null until a caller assigns it, and a refresh click while it is null does nothing.
     */
    var refreshCallback: (() -> Unit)? = null

    init {
        widget.setOnRefreshClickListener { refreshCallback?.invoke() }
        profileRouter.setOnPhotosSelectedListener { uploadPhotos ->
            handlePhotos(
                photoUploadServiceRouter,
                mainRouter,
                imageSelectedCallback,
                uploadPhotos
            )
        }
    }

    // Starts uploading the selected photos; the profile opens once the upload flow asks for it.
    fun handlePhotos(
        photoUploadServiceRouter: PhotoUploadServiceRouter,
        mainRouter: MainRouter,
        imageSelectedCallback: ImageSelectedCallback,
        uploadPhotos: SelectedPhotos
    ) {
        photoUploadServiceRouter.startUpload(uploadPhotos, { mainRouter.openProfile() }, UploadSource.EMPTY_PROFILE, uploadPhotos.getUploadOptions())
        imageSelectedCallback.onImageSelected()
    }
}
