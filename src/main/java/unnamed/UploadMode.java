package unnamed;

/**
 * The upload screen's mode: one photo, or one of several (MULTIUPLOAD).
 */
public enum UploadMode {
    MULTI_UPLOAD,
    MULTI_UPLOAD_NO_PLATES,
    PROFILE,
    SINGLE_UPLOAD,
    SINGLE_UPLOAD_NO_PLATES
}
