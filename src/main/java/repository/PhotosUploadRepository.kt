package repository

import android.net.Uri
import unnamed.EntityMapper
import unnamed.LocalDao
import upload.UploadPhoto

/** The uploads in progress as main.db photo_under_uploading keeps them. */
class PhotosUploadRepository(private val localDao: LocalDao) {
    private var onChanged: (() -> Unit)? = null

    fun setOnChanged(listener: () -> Unit) {
        onChanged = listener
    }

    fun uploads(): List<UploadPhoto> = localDao.all.map { EntityMapper.toRequest(it) }

    fun delete(uri: Uri) {
        localDao.remove(uri.toString())
        onChanged?.invoke()
    }
}
