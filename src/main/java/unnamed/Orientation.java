package unnamed;

/**
 * EXIF data to write into an encoded JPEG (ImageEncoder.encode).
 */
public final class Orientation {
    public final ExifData exif;
    public final int kind;

    public Orientation(ExifData exif, int kind) {
        this.exif = exif;
        this.kind = kind;
    }
}
