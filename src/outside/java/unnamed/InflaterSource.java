/*
 * Decompresses DEFLATE data from a buffered upstream into a Buffer with java.util.zip.Inflater,
 * one segment at a time. H points the inflater at the upstream's head segment and inflates into
 * the sink's tail segment. It then skips upstream exactly the bytes the inflater consumed, and
 * pendingBytes carries that count between steps. close ends the inflater and closes the upstream,
 * and reads after that fail.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public boolean closed;
    public final Inflater inflater;
    /**
     * Bytes handed to the inflater through setInput that have not yet been skipped upstream.
     */
    public int pendingBytes;
    public final RealBufferedSource source;


    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long H(long byteCount, Buffer sink) {
        try {
            Inflater inflater = this.inflater;
            sink.getClass();
            while (!this.closed) {
                try {
                    Segment tail = sink.writableSegment(1);
                    // Never asks for more than the free room in the tail segment, which holds 8192
                    // bytes. Example: a limit of 8000 with byteCount 1000 allows 192.
                    int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                    // Refills input only after the inflater has used up what it had. It points at
                    // the head segment's live range rather than copying it.
                    if (inflater.needsInput() && !this.source.exhausted()) {
                        Segment head = this.source.m.head;
                        head.getClass();
                        int limit = head.limit;
                        int pos = head.pos;
                        int count = this.pendingBytes = limit - pos;
                        inflater.setInput(head.data, pos, count);
                    }
                    int inflate = inflater.inflate(tail.data, tail.limit, toRead);
                    int pending = this.pendingBytes;
                    if (pending != 0) {
                        // getRemaining is the part the inflater has not consumed, so the
                        // difference is what it did consume. Example: 100 pending with 30
                        // remaining skips 70 upstream and leaves pendingBytes at 30.
                        int consumed = pending - inflater.getRemaining();
                        this.pendingBytes -= consumed;
                        this.source.skip(consumed);
                    }
                    long bytesRead;
                    if (inflate > 0) {
                        tail.limit += inflate;
                        bytesRead = inflate;
                        sink.size += bytesRead;
                    } else {
                        // A tail segment that is still empty is unlinked from the sink and
                        // returned to the pool, so no zero-length segment stays in the buffer.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        bytesRead = 0L;
                    }
                    if (bytesRead > 0L) {
                        return bytesRead;
                    }
                } catch (DataFormatException e) {
                    // Corrupt compressed data reaches callers as an IOException that wraps the
                    // DataFormatException.
                    throw new IOException(e);
                }
                // With no output yet, the loop continues unless the stream has ended or needs a
                // dictionary, and then -1 signals the end. An upstream that runs dry before that
                // is treated as a truncated stream.
                if (!inflater.finished() && !inflater.needsDictionary()) {
                    if (this.source.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                return -1L;
            }
            // Reached only once closed is true.
            Errors.illegalState("closed");
            return 0L;
        } catch (Throwable thrown) {
            // Every failure, including the EOFException and IOException raised above, leaves with
            // its original type even though H declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // The timeout comes from the source inside the buffered upstream.
        return this.source.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing. The inflater is ended before the upstream is closed.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
