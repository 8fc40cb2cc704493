package unnamed;

/**
 * Where a photo on its way to the upload screen came from, passed under "photo_source": the camera,
 * a share from another app, the upload flow, or a search.
 */
public enum PhotoSource {
    CAMERA,
    FROM_SHARE,
    FROM_UPLOAD,
    FROM_SEARCH
}
