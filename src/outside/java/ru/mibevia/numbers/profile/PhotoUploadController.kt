/*
 * Links a photo upload widget to upload state and upload actions. The controller observes the
 * lifecycle and binds widget listeners once at construction. While resumed, it listens to the
 * observable and forwards each upload event to the widget or to the refresh lambda. Retry and
 * cancel clicks go to the service router, delete clicks go to storage and the widget, and clicks
 * on photos go to the preview callback or the profile router.
 */
package ru.mibevia.numbers.profile

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import photo.ProfilePhoto

import preview.PhotoPreview

import router.ProfileRouter

import uploads.PhotoUploadStorage
import uploads.UploadingPhoto

import uploadservice.PhotoUploadServiceRouter

import uploadstate.PhotoUploadListener
import uploadstate.PhotoUploadObservable

import widget.PhotoUploadWidget

class PhotoUploadController(
	photoUploadObservable: PhotoUploadObservable,
	photoUploadWidget: PhotoUploadWidget,
	photoUploadServiceRouter: PhotoUploadServiceRouter,
	photoUploadStorage: PhotoUploadStorage,
	profileRouter: ProfileRouter,
	refreshListener: () -> Unit,
	openUploadPhotoCallBack: (ProfilePhoto, PhotoPreview) -> Unit,
	lifecycle: Lifecycle,
) : PhotoUploadListener, DefaultLifecycleObserver {

	private val observable = photoUploadObservable
	private val widget = photoUploadWidget
	private val serviceRouter = photoUploadServiceRouter
	private val storage = photoUploadStorage
	private val profileRouter = profileRouter
	private val refreshListener = refreshListener
	private val openUploadPhotoCallback: (ProfilePhoto, PhotoPreview) -> Unit = openUploadPhotoCallBack

	/**
	 * Widget listeners are set once here; observable registration happens in onResume and is undone in onPause.
	 */
	init {
		lifecycle.addObserver(this)
		bindWidget()
	}

	override fun showPhotos(photos: List<UploadingPhoto>) {
		widget.showPhotos(photos)
	}

	/**
	 * The flag is ignored, so every call triggers refreshListener.
	 */
	override fun onRefresh(refresh: Boolean) {
		refreshListener()
	}

	override fun onPhotoRetry(photo: UploadingPhoto) {
		widget.refreshPhoto(photo)
	}

	override fun onResume(owner: LifecycleOwner) {
		observable.addListener(this)
	}

	/**
	 * An update removes the photo from the widget rather than redrawing it.
	 */
	override fun updatePhoto(photo: UploadingPhoto) {
		widget.removePhoto(photo)
	}

	/**
	 * Removes the listener added in onResume, so the observable stops calling this controller.
	 */
	override fun onPause(owner: LifecycleOwner) {
		observable.removeListener(this)
	}

	private fun bindWidget() {
		widget.setOnRetryClickListener { photo ->
			serviceRouter.retryUpload(photo)
		}
		// Delete drops the photo from storage by id and from the widget, and asks the service
		// router for no cancel.
		widget.setOnDeleteClickListener { photo ->
			storage.remove(photo.id)
			widget.removePhoto(photo)
		}
		widget.setOnPhotoClickListener { photo, photoView ->
			openUploadPhotoCallback(photo, photoView)
		}
		// Clicks on photos whose result is null do nothing; otherwise the router gets the result's
		// data.
		widget.setOnUploadedPhotoClickListener { photo ->
			photo.result?.let { profileRouter.openPhoto(it.getData()) }
		}
		widget.setOnCancelClickListener { photo ->
			serviceRouter.cancelUpload(photo)
		}
	}
}
