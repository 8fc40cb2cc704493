package unnamed;

/**
 * The metadata of a source image that its decoded pixels need: the EXIF orientation, since the
 * pixels are decoded as stored.
 */
public final class ImageMetadata {
    public final int orientation;

    public ImageMetadata(int orientation) {
        this.orientation = orientation;
    }
}
