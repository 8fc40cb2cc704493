/*
 * Closeable source whose read takes a byte count and sink Buffer, with a Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(long byteCount, Buffer sink);

    Timeout timeout();
}
