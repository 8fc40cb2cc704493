/*
 * Writes a body in HTTP/1.1 chunked transfer encoding through the owning codec's connection sink.
 * Each write emits a hexadecimal size line, the bytes and CRLF; close writes the zero-length final
 * chunk, detaches the timeout and sets the codec's state to 3. After close, write fails and flush
 * does nothing.
 */
package unnamed;

public final class ChunkedSink implements Sink {
    public boolean closed;
    public final HttpStreamCodec owner;
    public final DelegatingTimeout buffer;
    public ChunkedSink(HttpStreamCodec owner) {
        this.owner = owner;
        buffer = new DelegatingTimeout(((BufferingSink) owner.connection.sink).delegate.timeout());
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        if (closed) {
            IdGenerator.checkFailed("closed");
            return;
        }
        // A zero-length chunk would end the body, so empty writes are skipped.
        if (byteCount == 0) {
            return;
        }
        BufferingSink delegate = (BufferingSink) owner.connection.sink;
        if (delegate.closed) {
            IdGenerator.checkFailed("closed");
            return;
        }
        // chunk header: size in hexadecimal
        delegate.buffer.writeHex(byteCount);
        delegate.emit();
        delegate.writeText("\r\n");
        delegate.write(byteCount, source);
        delegate.writeText("\r\n");
    }

    @Override
    public final synchronized void close() {
        if (closed) return;
        closed = true;
        ((BufferingSink) owner.connection.sink).writeText("0\r\n\r\n");
        DelegatingTimeout buffer = this.buffer;
        Timeout delegate = buffer.delegate;
        // Swapping in Timeout.NONE first detaches this sink, so later use of its timeout no longer
        // reaches the cleared underlying one.
        buffer.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        owner.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (closed) return;
        ((BufferingSink) owner.connection.sink).flush();
    }

    @Override
    public final Timeout timeout() {
        return buffer;
    }
}
