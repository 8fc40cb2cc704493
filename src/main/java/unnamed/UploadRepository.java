package unnamed;

/**
 * The upload queue as the photo actions see it (main.db photo_under_uploading).
 */
public final class UploadRepository {
    public final GalleryBridge store;

    public UploadRepository(GalleryBridge store) {
        this.store = store;
    }
}
