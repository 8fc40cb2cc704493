package navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import car.PlateCarItem
import ru.mibevia.numbers.photoupload.service.PhotoUploadService
import unnamed.Analytics
import unnamed.EditSource
import unnamed.Photo2
import unnamed.PhotoViewerLauncher
import unnamed.PickedPhoto
import unnamed.PlateActionHelper
import unnamed.UploadAction
import upload.UploadPhoto

/**
 * The profile list's ways out: the upload service's delete and retry for photos in the queue, the
 * full-screen viewer and the plate-edit screen (for a result, through the editor its owner gives)
 * for an uploaded photo, and the callbacks its owner sets for adding photos and a queue change made
 * here.
 */
class Router(private val context: Context, private val editor: ActivityResultLauncher<Intent>) {
    private var onAddPhoto: (() -> Unit)? = null
    private var onChanged: (() -> Unit)? = null
    private val analytics = Analytics()
    private val viewer by lazy { PhotoViewerLauncher(context as AppCompatActivity, analytics) }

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

    /** A tapped photo is counted twice and opens full screen among the list's photos. */
    fun openPhoto(photos: List<PlateCarItem>, photo: PlateCarItem) {
        analytics.trackEvent(2131820785, 2131820788, 2131821116)
        analytics.trackEvent(2131821105, 2131821106, 2131821117)
        viewer.open(photos.map(::editable), photos.indexOf(photo).coerceAtLeast(0))
    }

    /** An uploaded photo is changed or removed on the plate-edit screen. */
    fun deletePhoto(photo: PlateCarItem) {
        editor.launch(PlateActionHelper.createNumberPlateEditIntent(context, editable(photo), false, EditSource.PROFILE))
    }

    private fun editable(photo: PlateCarItem) = Photo2(photo.id, photo.description, photo.imageUrl, photo.imageUrl, photo.thumbnailUrl,
        photo.originalWidth, photo.originalHeight, photo.carplates, photo.carplateId, photo.carFirm, photo.carModel, photo.year,
        photo.sourceUrl, photo.pageUrl, photo.createdAt)

    private fun startService(action: UploadAction, photo: UploadPhoto) {
        val intent = Intent(context, PhotoUploadService::class.java)
        intent.putExtra("action", action)
        intent.putExtra("photo", PickedPhoto(photo.uri, photo.mimeType))
        context.startService(intent)
    }
}
