package upload

/** A photo in the upload queue (main.db photo_under_uploading). */
typealias UploadPhoto = unnamed.PlateUploadRequest
