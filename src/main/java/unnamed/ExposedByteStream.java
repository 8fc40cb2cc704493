/*
 * ByteArrayOutputStream whose two getters both return its internal buffer directly, uncopied.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {
    public byte[] getBuffer() {
        return buf;
    }

    public byte[] getRawBuffer() {
        return buf;
    }
}
