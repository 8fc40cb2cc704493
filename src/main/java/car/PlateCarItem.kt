package car

/** A photo of the user's list: the photo as the photo search maps it. */
typealias PlateCarItem = unnamed.ApiPhoto
