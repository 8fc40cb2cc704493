package repository

import android.net.Uri
import car.PlateCarItem
import unnamed.EntityMapper
import unnamed.LocalDao
import unnamed.UploadState
import upload.UploadPhoto

/** The uploads in progress as main.db photo_under_uploading keeps them. */
class PhotosUploadRepository(private val localDao: LocalDao) {
    private var onChanged: (() -> Unit)? = null

    fun setOnChanged(listener: () -> Unit) {
        onChanged = listener
    }

    /** A finished upload is left out: the server lists it among the user's photos. */
    fun uploads(): List<UploadPhoto> =
        localDao.all.filter { it.status != UploadState.UPLOAD_SUCCESS }.map { EntityMapper.toRequest(it) }

    /** A photo that the server lists counts in its record count, so its queue row is dropped. */
    fun removeListed(photos: List<PlateCarItem>) {
        val ids = photos.map { it.id }.toSet()
        localDao.all.mapNotNull { it.photoId }.filter { it in ids }.forEach(localDao::removeByPhotoId)
    }

    fun delete(uri: Uri) {
        localDao.remove(uri.toString())
        onChanged?.invoke()
    }
}
