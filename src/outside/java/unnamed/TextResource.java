/*
 * Abstract body that exposes its content through source(), and readString decodes all of it as
 * text. The charset comes from contentType when it names one, and a default is used otherwise. The
 * source is closed after reading, and any failure, including one from closing, is rethrown
 * unchecked.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class TextResource implements Closeable {
    public static final TimedSource sharedBuffer;

    static {
        dp empty = dp.o;
        empty.getClass();
        fo buffer = new fo();
        buffer.X(empty);
        long size = empty.l.length;
        // Shared instance built once at class load, sized to the byte length of the buffer's
        // content.
        sharedBuffer = new TimedSource(size, buffer);
    }

    @Override
    public void close() {
        bq3.b(source());
    }

    public abstract long contentLength();

    public abstract zp1 contentType();

    public final String readString() {
        to source = source();
        Throwable error = null;
        String text = null;
        try {
            zp1 mediaType = contentType();
            Charset charset;
            if (mediaType == null || (charset = zp1.a(mediaType)) == null) {
                charset = lu.a;
            }
            text = source.G(dq3.f(source, charset));
        } catch (Throwable th) {
            // When reading fails and closing then fails as well, the close error is passed to
            // m51.d together with the first error.
            error = th;
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable suppressed) {
                    m51.d(error, suppressed);
                }
            }
        }
        // On success the source is closed here; if closing fails, that error is thrown and the
        // decoded text is discarded.
        if (error == null) {
            try {
                source.close();
            } catch (Throwable th) {
                error = th;
            }
        }
        if (error != null) {
            throw rethrow(error);
        }
        return text;
    }

    public abstract to source();

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
