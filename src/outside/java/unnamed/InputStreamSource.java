/*
 * Wraps an InputStream as a t03 source. H reads up to j bytes straight into the array of the
 * segment returned by buffer.U(1), then advances that segment's c and the buffer's m by the count
 * read. The m83 given at construction has f() called before every read and is returned by i().
 * Checked exceptions from reading or closing are rethrown unchanged, without being declared.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements t03 {
    public final InputStream input;
    public final m83 timeout;

    public InputStreamSource(InputStream inputStream, m83 timeout2) {
        // A null stream fails here at construction rather than on the first read.
        inputStream.getClass();
        this.input = inputStream;
        this.timeout = timeout2;
    }

    @Override // unnamed.t03
    public long H(long j, fo buffer) {
        try {
            buffer.getClass();
            try {
                this.timeout.f();
                zu2 tail = buffer.U(1);
                // Asks for j bytes, capped at 8192 minus tail.c, e.g. 5192 when tail.c is 3000.
                int read = this.input.read(tail.a, tail.c, (int) Math.min(j, 8192 - tail.c));
                if (read == -1) {
                    // Both branches return -1. Only when tail.b equals tail.c is buffer.l replaced
                    // by tail.a() and the segment passed to bv2.a.
                    if (tail.b != tail.c) {
                        return -1;
                    }
                    buffer.l = tail.a();
                    bv2.a(tail);
                    return -1;
                }
                // Both counters move by the same amount, so they stay in step: a read of 100 bytes
                // raises each by 100.
                tail.c += read;
                buffer.m += (long) read;
                return (long) read;
            } catch (AssertionError e) {
                // Only AssertionErrors that aq3.a accepts become an IOException. Others propagate
                // as they are.
                if (aq3.a(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.t03
    public m83 i() {
        return this.timeout;
    }

    @Override // unnamed.t03
    public void close() {
        try {
            this.input.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "source(" + this.input + ')';
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
