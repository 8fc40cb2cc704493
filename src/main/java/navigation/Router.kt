package navigation

import android.content.Context
import android.content.Intent
import car.PlateCarItem
import ru.mibevia.numbers.photoupload.service.PhotoUploadService
import unnamed.PickedPhoto
import unnamed.UploadAction
import upload.UploadPhoto

/**
 * The profile list's ways out: the upload service's delete and retry for photos in the queue, and
 * the callbacks its owner sets for adding photos, opening an upload and a queue change made here.
 */
class Router(private val context: Context) {
    private var onAddPhoto: (() -> Unit)? = null
    private var onChanged: (() -> Unit)? = null
    private var onOpenPhoto: ((UploadPhoto) -> Unit)? = null
    private var onEditPhoto: ((PlateCarItem) -> Unit)? = null

    fun setOnAddPhoto(listener: () -> Unit) {
        onAddPhoto = listener
    }

    fun setOnChanged(listener: () -> Unit) {
        onChanged = listener
    }

    fun setOnOpenPhoto(listener: (UploadPhoto) -> Unit) {
        onOpenPhoto = listener
    }

    fun setOnEditPhoto(listener: (PlateCarItem) -> Unit) {
        onEditPhoto = listener
    }

    fun addPhoto() {
        onAddPhoto?.invoke()
    }

    /** A photo still waiting or uploading leaves the queue. */
    fun cancelUpload(photo: UploadPhoto) {
        startService(UploadAction.DELETE, photo)
        onChanged?.invoke()
    }

    fun deleteUpload(photo: UploadPhoto) {
        startService(UploadAction.DELETE, photo)
        onChanged?.invoke()
    }

    fun retryUpload(photo: UploadPhoto) {
        startService(UploadAction.RETRY, photo)
        onChanged?.invoke()
    }

    fun openPhoto(photo: UploadPhoto) {
        onOpenPhoto?.invoke(photo)
    }

    /** An uploaded photo is changed or removed on the plate-edit screen. */
    fun deletePhoto(photo: PlateCarItem) {
        onEditPhoto?.invoke(photo)
    }

    private fun startService(action: UploadAction, photo: UploadPhoto) {
        val intent = Intent(context, PhotoUploadService::class.java)
        intent.putExtra("action", action)
        intent.putExtra("photo", PickedPhoto(photo.uri, photo.mimeType))
        context.startService(intent)
    }
}
