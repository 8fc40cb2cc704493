/*
 * Builds album click actions for the photo picker. For each album it packs the picker's limits and
 * flags, together with the current selection, crop and description lists, into AlbumInputData. It
 * then returns an action that opens that album through the router.
 */
package com.norlavia.android.multiselectgallery.pickerphoto.ui

import android.net.Uri
import com.norlavia.android.crop.CroppedPhoto
import com.norlavia.android.multiselectgallery.Album
import com.norlavia.android.multiselectgallery.album.navigation.AlbumInputData
import com.norlavia.android.multiselectgallery.description.PhotoDescription
import com.norlavia.android.multiselectgallery.pickerphoto.navigation.PickerPhotoInputData
import com.norlavia.android.multiselectgallery.pickerphoto.navigation.PickerPhotoRouter

class AlbumSelectionFactory(private val inputData: PickerPhotoInputData,
                            private val selectedPhotos: () -> ArrayList<Uri>,
                            private val croppedPhotos: () -> ArrayList<CroppedPhoto>,
                            private val descriptions: () -> ArrayList<PhotoDescription>,
                            private val pickerPhotoRouter: PickerPhotoRouter) : (Album) -> () -> Unit {

    override fun invoke(album: Album): () -> Unit {
        // The three providers are called here, when invoke runs, rather than when the returned
        // action is executed.
        val albumInputData = AlbumInputData(album.id, album.name, inputData.getMaxCount(), inputData.isCropEnabled(), inputData.isDescriptionEnabled(),
                                            selectedPhotos(), croppedPhotos(), descriptions(),
                                            inputData.isPreviewEnabled(), inputData.isCameraEnabled())

        // Each click on this album reuses the same albumInputData built above.
        return { pickerPhotoRouter.openAlbum(albumInputData) }
    }
}
