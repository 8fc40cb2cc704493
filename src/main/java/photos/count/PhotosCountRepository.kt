package photos.count

/** The count of the user's photos and uploads, with its listeners (ProviderHolder's photos-count role). */
typealias PhotosCountRepository = unnamed.ProviderHolder
