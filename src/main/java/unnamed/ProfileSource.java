package unnamed;

/**
 * The screen an action on a photo comes from, as the upload screen reports it: the single-upload
 * screen's photo, the multi-upload screen, the profile and others.
 */
public enum ProfileSource {
    GOSNOMER,
    MULTI_UPLOAD,
    PHOTO_LIST,
    PROFILE,
    SINGLE_UPLOAD_PHOTO_HISTORY,
    SINGLE_UPLOAD_UPLOADED_PHOTO
}
