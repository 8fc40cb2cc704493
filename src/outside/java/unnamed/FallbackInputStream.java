/*
 * Extends a wrapped InputStream with extra bytes: once the wrapped stream reports end of input,
 * reads are served from tailBytes, tracked by readPos, until those run out as well. mark and reset
 * save and restore readPos alongside the wrapped stream's own mark, so replaying after a mark also
 * replays any tail bytes read since.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FallbackInputStream
        extends FilterInputStream {
    public int readPos;
    public int markPos;
    public final byte[] tailBytes;

    public FallbackInputStream(final InputStream in, final byte[] tailBytes) {
        super(in);
        this.tailBytes = tailBytes;
    }

    @Override
    public final int read() throws IOException {
        final int read = super.read();
        if (read != -1) {
            return read;
        }
        int n;
        if (this.readPos >= this.tailBytes.length) {
            n = -1;
        } else {
            final int readPos = this.readPos;
            this.readPos = readPos + 1;
            n = (this.tailBytes[readPos] & 0xFF);
        }
        return n;
    }

    @Override
    public final int read(final byte[] array) throws IOException {
        return this.read(array, 0, array.length);
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        final int read = super.read(array, n, n2);
        if (read != -1) {
            return read;
        }
        if (n2 == 0) {
            return 0;
        }
        int n3;
        int n4 = n3 = 0;
        // The wrapped stream is exhausted; serve the tail bytes.
        while (n3 < n2) {
            int n5;
            if (this.readPos >= this.tailBytes.length) {
                n5 = -1;
            } else {
                final int readPos = this.readPos;
                this.readPos = readPos + 1;
                n5 = (this.tailBytes[readPos] & 0xFF);
            }
            if (n5 == -1) {
                break;
            }
            array[n + n3] = (byte)n5;
            ++n3;
            n4 = n3;
        }
        // Returns the number of tail bytes copied, or -1 when none remained; with 3 tail bytes
        // left and n2 of 8, this call returns 3 and the next returns -1.
        int n6;
        if (n4 > 0) {
            n6 = n4;
        } else {
            n6 = -1;
        }
        return n6;
    }

    @Override
    public final void mark(final int n) {
        if (super.in.markSupported()) {
            super.mark(n);
            this.markPos = this.readPos;
        }
    }

    @Override
    public final void reset() throws IOException {
        if (super.in.markSupported()) {
            super.in.reset();
            this.readPos = this.markPos;
            return;
        }
        CoroutineMarker.fail("mark is not supported");
    }
}
