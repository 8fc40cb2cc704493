/*
 * Caps how many bytes can be read or skipped through a wrapped stream at a budget fixed in the
 * constructor. Once the budget reaches zero, reads return -1 as at end of stream, and available
 * reports at most the bytes left.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public int remaining;

    public LimitedInputStream(InputStream in, int maxLength) {
        super(in);
        this.remaining = maxLength;
    }

    @Override
    public final int available() throws IOException {
        return Math.min(super.available(), this.remaining);
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }

        int result = super.read();
        if (result >= 0) {
            this.remaining--;
        }

        return result;
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        int remaining = this.remaining;
        if (remaining <= 0) {
            return -1;
        }

        // The request is clamped to the budget, so len 100 with 30 bytes left reads at most 30,
        // and a -1 result leaves the budget untouched.
        int toRead = Math.min(len, remaining);
        int readLen = super.read(buf, off, toRead);
        if (readLen >= 0) {
            this.remaining -= readLen;
        }

        return readLen;
    }

    @Override
    public final long skip(long bytesToSkip) throws IOException {
        long skipped = super.skip(Math.min(bytesToSkip, this.remaining));
        int i = (int) skipped;

        if (i >= 0) {
            this.remaining -= i;
        }

        return skipped;
    }
}
