/*
 * Writes buffered bytes to a socket's output stream under a socket-bound timeout, one segment at a
 * time, and on close shuts down only the output half unless the other side is already marked down.
 * The connection holds the Socket and an AtomicInteger of shutdown bits shared with whatever
 * handles the other direction. Each blocking call is wrapped in enter and exit on the timeout, and
 * exit's result decides whether a failure, or even a success, comes out as a timeout exception.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink {
    public final AlbumInteractor connection;
    public final OutputStream outputStream;
    public final SocketTimeout sinkTimeout;

    public SocketSink(AlbumInteractor connection) throws IOException {
        this.connection = connection;
        Socket socket = (Socket) connection.primary;
        // getOutputStream throws IOException for a closed or unconnected socket, so construction
        // fails in that case.
        this.outputStream = socket.getOutputStream();
        this.sinkTimeout = new SocketTimeout(socket);
    }

    @Override // unnamed.Sink
    public final void write(long byteCount, Buffer source) {
        try {
            // byteCount is checked against source.size before any byte is written.
            LocaleStorage.checkOffsetAndCount(source.size, 0L, byteCount);
            long remaining = byteCount;
            while (remaining > 0L) {
                SocketTimeout timeout = this.sinkTimeout;
                // Checked before each segment, so a deadline that passes between segments stops
                // the loop.
                timeout.throwIfReached();
                Segment head = source.head;
                // At most one segment is written per pass: with 10000 bytes remaining and 8192
                // left in the head, 8192 are written and the next segment supplies the other 1808.
                int toWrite = (int) Math.min(remaining, head.limit - head.pos);
                timeout.enter();
                try {
                    try {
                        this.outputStream.write(head.data, head.pos, toWrite);
                    } catch (IOException e) {
                        // If exit reports that the timeout fired, the IOException is wrapped as a
                        // timeout exception; otherwise it is rethrown as is.
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }
                // A write that returned normally is still reported as a timeout when exit says the
                // deadline passed during it.
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
                // The head position and source size advance only after the write succeeds.
                int newPos = head.pos += toWrite;
                long written = toWrite;
                remaining -= written;
                source.size -= written;
                // A fully drained segment is unlinked from the buffer and returned to the pool; a
                // partly written one stays at the head.
                if (newPos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable undeclared) {
            // Checked IOExceptions escape here without being declared by the Sink methods.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.Sink
    public final void close() {
        try {
            OutputStream out = this.outputStream;
            AlbumInteractor connection = this.connection;
            SocketTimeout timeout = this.sinkTimeout;
            timeout.enter();
            alreadyShutDown: {
                nothingToShutDown: {
                    try {
                        try {
                            AtomicInteger state = (AtomicInteger) connection.secondary;
                            Socket socket = (Socket) connection.primary;
                            // Example traces: state 0 becomes 1, and the output is flushed and
                            // shut down; state 2 becomes 3, and the whole socket is closed; state
                            // 1 or 3 means close already ran, so nothing is done.
                            while (true) {
                                int current = state.get();
                                int updated;
                                // The low bit marks the output side as shut down; when both bits
                                // are set (3) the other side is shut down too and the socket is closed.
                                if ((current & 1) != 0) {
                                    updated = 0;
                                } else {
                                    updated = current | 1;
                                    // A failed compareAndSet means another thread changed the
                                    // bits, so the loop rereads them.
                                    if (!state.compareAndSet(current, updated)) {
                                        continue;
                                    }
                                }
                                if (updated != 0) {
                                    if (updated != 3) {
                                        // Flushing and shutdown are skipped when the socket is
                                        // already closed or its output already shut down.
                                        if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                            out.flush();
                                            try {
                                                socket.shutdownOutput();
                                                break;
                                            } catch (UnsupportedOperationException e) {
                                                out.close();
                                                break;
                                            }
                                        }
                                        // Leaves through a path that calls exit but never turns a
                                        // fired timeout into an exception.
                                        break nothingToShutDown;
                                    }
                                    socket.close();
                                    break;
                                }
                                break alreadyShutDown;
                            }
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    // Only the paths that flushed, shut down or closed report a timeout that fired
                    // during them.
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                timeout.exit();
                return;
            }
            timeout.exit();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.Sink, java.io.Flushable
    public final void flush() {
        try {
            AsyncTimeout timeout = this.sinkTimeout;
            timeout.enter();
            try {
                try {
                    this.outputStream.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.sinkTimeout;
    }

    @Override
    public final String toString() {
        // Describes the sink by its Socket's own string form.
        return "sink(" + (Socket) this.connection.primary + ")";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
