package photos

import car.PlateCarItem
import error.LoadError
import state.LoadState
import upload.UploadPhoto

/** The profile's list: the user's uploaded photos and the photos still being uploaded. */
class PhotosData(val photos: List<PlateCarItem>, val uploads: List<UploadPhoto>)

/** A new state of the profile's list. */
class PhotosStateUpdate(val state: LoadState<PhotosData, LoadError>)
