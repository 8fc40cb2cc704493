/*
 * Six upload states, from queued and uploading to success or failure.
 */
package unnamed;

public enum UploadState {
    IN_QUEUE,
    UPLOADING,
    UPLOAD_SUCCESS,
    UPLOAD_FAIL,
    FILE_NOT_FOUND,
    OUT_OF_MEMORY
}
