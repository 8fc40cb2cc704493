/*
 * Sends outgoing data for one Http2Stream under flow control. Bytes collect in sendBuffer, and
 * writeSegment sends as much as the stream's remaining send window allows, waiting on the stream's
 * monitor while the window is full. write sends only whole 16384-byte chunks, flush drains
 * everything, and close drains with the end-of-stream flag and then wakes waiters. The stream
 * object is the lock guarding closed and the window counters.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class StreamDataSink implements Sink {
    public final Http2Stream stream;
    public final boolean finished;
    public final Buffer sendBuffer;
    public boolean closed;

    public StreamDataSink(Http2Stream stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.sendBuffer = new Buffer();
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        TimeZone timeZone = HttpUtil.UTC;
        sendBuffer.write(byteCount, source);
        // Data beyond the last whole 16384 bytes stays buffered until a later write, flush or
        // close.
        while (sendBuffer.size >= 16384L) {
            writeSegment(false);
        }
    }

    @Override
    public final void close() {
        TimeZone timeZone = HttpUtil.UTC;
        boolean outputClosed;
        synchronized (stream) {
            if (closed) {
                return;
            }
            // True when the stream has no error code; only then is an empty final frame sent for a
            // sink with nothing buffered.
            outputClosed = stream.getErrorCode() == null;
        }
        if (!stream.sink.finished) {
            if (sendBuffer.size > 0L) {
                // Passing true lets the frame that empties the buffer carry the end-of-stream
                // flag.
                while (sendBuffer.size > 0L) {
                    writeSegment(true);
                }
            } else if (outputClosed) {
                stream.connection.writeData(stream.id, true, null, 0L);
            }
        }
        synchronized (stream) {
            closed = true;
            // Wakes any writer blocked in writeSegment so it sees closed and stops waiting.
            stream.notifyAll();
        }
        stream.connection.flush();
        stream.cancelStreamIfNecessary();
    }

    @Override
    public final void flush() {
        TimeZone timeZone = HttpUtil.UTC;
        synchronized (stream) {
            stream.checkOutNotClosed();
        }
        while (sendBuffer.size > 0L) {
            writeSegment(false);
            stream.connection.flush();
        }
    }

    public final void writeSegment(boolean outFinishedOnLastFrame) {
        try {
            long toWrite;
            boolean outFinishedOnLastFrame2;
            synchronized (stream) {
                stream.writeTimeout.enter();
                try {
                    // Wait until the stream may send more bytes.
                    while (stream.writeBytesTotal >= stream.writeBytesMaximum && !finished && !closed && stream.getErrorCode() == null) {
                        try {
                            stream.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    stream.writeTimeout.exitAndThrowIfTimedOut();
                }
                stream.checkOutNotClosed();
                // Sends no more than the window left: with a maximum of 65535, 60000 already
                // counted and 16384 buffered, 5535 bytes go out, and the end flag is set only if
                // that empties the buffer.
                toWrite = Math.min(stream.writeBytesMaximum - stream.writeBytesTotal, sendBuffer.size);
                stream.writeBytesTotal += toWrite;
                outFinishedOnLastFrame2 = outFinishedOnLastFrame && toWrite == sendBuffer.size;
            }
            stream.writeTimeout.enter();
            try {
                // The frame is written outside the stream lock, so other threads can update the
                // window meanwhile.
                stream.connection.writeData(stream.id, outFinishedOnLastFrame2, sendBuffer, toWrite);
            } finally {
                stream.writeTimeout.exitAndThrowIfTimedOut();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return stream.writeTimeout;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
