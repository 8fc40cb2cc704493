package unnamed;

import java.util.Map;

/**
 * The EXIF attributes read from a source image (tag to value), to be written into the re-encoded one.
 */
public final class ExifData {
    public final Map<String, String> attributes;

    public ExifData(Map<String, String> attributes) {
        this.attributes = attributes;
    }
}
