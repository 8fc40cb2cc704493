package unnamed;

/**
 * A link to one photo's page; the photo opens in its detail screen.
 */
public final class PhotoLink implements DeepLinkResult {
    public final long photoId;

    public PhotoLink(long photoId) {
        this.photoId = photoId;
    }
}
