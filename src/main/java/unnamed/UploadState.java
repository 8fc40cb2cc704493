package unnamed;

/**
 * State of a photo in the upload queue. photo_under_uploading keeps the constant's name.
 */
public enum UploadState {
    IN_QUEUE,
    UPLOADING,
    UPLOAD_SUCCESS,
    UPLOAD_FAIL,
    FILE_NOT_FOUND,
    OUT_OF_MEMORY
}
