package unnamed;

/**
 * A decoded image (bitmap) with the metadata read from its source (ImageMetadata, or null).
 */
public final class DecodeResult {
    public final Object bitmap;
    public final Object metadata;

    public DecodeResult(Object bitmap, Object metadata) {
        this.bitmap = bitmap;
        this.metadata = metadata;
    }
}
