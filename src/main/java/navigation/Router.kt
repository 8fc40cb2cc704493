package navigation

import android.content.Context
import android.content.Intent
import car.PlateCarItem
import ru.mibevia.numbers.photoupload.service.PhotoUploadService
import unnamed.EditSource
import unnamed.Photo2
import unnamed.PickedPhoto
import unnamed.PlateActionHelper
import unnamed.UploadAction
import upload.UploadPhoto

/**
 * The profile list's ways out: the upload service's delete and retry for photos in the queue, the
 * plate-edit screen for an uploaded photo, and the callbacks its owner sets for adding photos and
 * a queue change made here.
 */
class Router(private val context: Context) {
    private var onAddPhoto: (() -> Unit)? = null
    private var onChanged: (() -> Unit)? = null

    fun setOnAddPhoto(listener: () -> Unit) {
        onAddPhoto = listener
    }

    fun setOnChanged(listener: () -> Unit) {
        onChanged = listener
    }

    fun addPhoto() {
        onAddPhoto?.invoke()
    }

    /** A photo still waiting or uploading leaves the queue. */
    fun cancelUpload(photo: UploadPhoto) = deleteUpload(photo)

    fun deleteUpload(photo: UploadPhoto) {
        startService(UploadAction.DELETE, photo)
        onChanged?.invoke()
    }

    fun retryUpload(photo: UploadPhoto) {
        startService(UploadAction.RETRY, photo)
        onChanged?.invoke()
    }

    /** Nothing in the tree shows where a photo of the queue opens, so a tap on it does nothing. */
    fun openPhoto(photo: UploadPhoto) {
    }

    /** An uploaded photo is changed or removed on the plate-edit screen. */
    fun deletePhoto(photo: PlateCarItem) {
        val editable = Photo2(photo.id, photo.description, photo.imageUrl, photo.imageUrl, photo.thumbnailUrl, photo.originalWidth,
            photo.originalHeight, photo.carplates, photo.carplateId, photo.carFirm, photo.carModel, photo.year, photo.sourceUrl,
            photo.pageUrl, photo.createdAt)
        context.startActivity(PlateActionHelper.createNumberPlateEditIntent(context, editable, false, EditSource.PROFILE))
    }

    private fun startService(action: UploadAction, photo: UploadPhoto) {
        val intent = Intent(context, PhotoUploadService::class.java)
        intent.putExtra("action", action)
        intent.putExtra("photo", PickedPhoto(photo.uri, photo.mimeType))
        context.startService(intent)
    }
}
