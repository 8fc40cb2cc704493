/*
 * Two list-item holders with their factories. PhotoItemWidget shows a finished photo's first plate
 * and its description and passes row clicks on. UploadingPhotoItemWidget keeps the last bound
 * UploadPhoto. Its click handlers are set once in init and read that photo and the current
 * listeners at click time, so rebinding a reused row needs no new handlers. Each factory inflates
 * its layout against the parent without attaching it and gives the adapter the root view.
 */
package item

import adapter.WidgetFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import car.PlateCarItem
import image.PhotoView
import ru.mibevia.numbers.R
import unnamed.CarplateCandidate
import unnamed.UploadState
import upload.UploadPhoto

/** A photo of the user's list: its plate under its picture. */
class PhotoItemWidget(val view: View) {
    private val image = view.findViewById<PhotoView>(R.id.profile_photo_image)!!
    private val plate = view.findViewById<TextView>(R.id.profile_photo_plate)!!

    fun bind(photo: PlateCarItem) {
        // With no plates, firstOrNull gives null and the plate text becomes empty.
        val candidate = photo.carplates.firstOrNull() as CarplateCandidate?
        plate.text = candidate?.plate?.plateData ?: ""
        image.contentDescription = photo.description
    }

    fun setOnClick(listener: (PhotoView) -> Unit) {
        // A click anywhere on the row hands the listener the image view, not the row.
        view.setOnClickListener { listener(image) }
    }

    fun setOnDeleteClick(listener: () -> Unit) {
        view.findViewById<View>(R.id.profile_photo_edit)!!.setOnClickListener { listener() }
    }
}

class PhotoItemWidgetFactory : WidgetFactory<PhotoItemWidget>() {
    override fun create(parent: ViewGroup) =
        PhotoItemWidget(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_photo, parent, false))

    override fun viewOf(widget: PhotoItemWidget) = widget.view
}

/**
 * A photo in the upload queue: its state, retry once it failed, and delete (a photo still waiting
 * or uploading is cancelled, a failed one deleted).
 */
class UploadingPhotoItemWidget(val view: View) {
    private val image = view.findViewById<PhotoView>(R.id.profile_upload_image)!!
    private val status = view.findViewById<TextView>(R.id.profile_upload_status)!!
    private val retry = view.findViewById<View>(R.id.profile_upload_retry)!!
    private val delete = view.findViewById<View>(R.id.profile_upload_delete)!!
    /**
     * Null until the first bind, so clicks before it do nothing.
     */
    private var photo: UploadPhoto? = null
    private var onCancel: ((UploadPhoto) -> Unit)? = null
    private var onDelete: ((UploadPhoto) -> Unit)? = null
    private var onItemClick: ((UploadPhoto) -> Unit)? = null
    private var onRetry: ((UploadPhoto) -> Unit)? = null
    private var onPhotoClick: ((PlateCarItem, PhotoView) -> Unit)? = null

    init {
        view.setOnClickListener { photo?.let { onItemClick?.invoke(it) } }
        retry.setOnClickListener { photo?.let { onRetry?.invoke(it) } }
        delete.setOnClickListener {
            val photo = photo ?: return@setOnClickListener
            // A photo in IN_QUEUE or UPLOADING goes to the cancel listener. Any other state, such
            // as UPLOAD_FAIL, goes to delete.
            if (photo.status == UploadState.IN_QUEUE || photo.status == UploadState.UPLOADING) {
                onCancel?.invoke(photo)
            } else {
                onDelete?.invoke(photo)
            }
        }
    }

    fun bind(photo: UploadPhoto) {
        this.photo = photo
        // Clears the picture left from an earlier bind of this reused row.
        image.setImageURI(null)
        // Three states count as failed, but only UPLOAD_FAIL shows retry. FILE_NOT_FOUND, for
        // example, shows the failed text with no retry button.
        val failed = photo.status == UploadState.UPLOAD_FAIL || photo.status == UploadState.FILE_NOT_FOUND ||
            photo.status == UploadState.OUT_OF_MEMORY
        status.setText(if (failed) R.string.profile_upload_failed else R.string.profile_upload_in_progress)
        retry.visibility = if (photo.status == UploadState.UPLOAD_FAIL) View.VISIBLE else View.GONE
    }

    fun onCancel(listener: (UploadPhoto) -> Unit) {
        onCancel = listener
    }

    fun onDelete(listener: (UploadPhoto) -> Unit) {
        onDelete = listener
    }

    fun onItemClick(listener: (UploadPhoto) -> Unit) {
        onItemClick = listener
    }

    fun onRetry(listener: (UploadPhoto) -> Unit) {
        onRetry = listener
    }

    fun onPhotoClick(listener: (PlateCarItem, PhotoView) -> Unit) {
        onPhotoClick = listener
    }
}

class UploadingPhotoItemWidgetFactory : WidgetFactory<UploadingPhotoItemWidget>() {
    /**
     * Inflated against the parent without attaching, as in PhotoItemWidgetFactory.
     */
    override fun create(parent: ViewGroup) =
        UploadingPhotoItemWidget(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_uploading_photo, parent, false))

    override fun viewOf(widget: UploadingPhotoItemWidget) = widget.view
}
