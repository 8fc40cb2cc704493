package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * The bytes of an encoded image.
 */
public final class EncodedImage extends ByteArrayOutputStream {
}
