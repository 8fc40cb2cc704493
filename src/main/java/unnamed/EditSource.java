package unnamed;

/**
 * Where the plate edit screen was opened from (the "from" extra). The decompiled callers name it
 * EditSource, UploadMode, SourceType and PhotoSource. The order counts: the appeal's result code
 * is 1337 for the two no-plate upload modes (3, 4), 1342 for DETAIL (5) and 1338 otherwise.
 */
public enum EditSource {
    PROFILE,
    SINGLE_UPLOAD,
    MULTI_UPLOAD,
    SINGLE_UPLOAD_NO_PLATES,
    MULTI_UPLOAD_NO_PLATES,
    DETAIL
}
