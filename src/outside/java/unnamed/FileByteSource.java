/*
 * Byte source backed by a file: a() gives the file's length, b() the stored mediaType, and d()
 * streams the file's contents into the given sink. The input stream is wrapped by Sentry's file
 * instrumentation and is closed after writing, whether or not writing fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileByteSource extends xn2 {
    public final zp1 mediaType;

    public FileByteSource(zp1 mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    public final File file;

    @Override
    public final long a() {
        // The length is read at call time, and File.length returns 0 for a missing file.
        return this.file.length();
    }

    @Override
    public final zp1 b() {
        return this.mediaType;
    }

    @Override
    public final void d(so bufferedSink) throws FileNotFoundException {
        bufferedSink.getClass();
        File file = this.file;
        file.getClass();
        bb1 inputStreamSource = new bb1(io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(file), file), m83.d);
        try {
            bufferedSink.y(inputStreamSource);
        } catch (Throwable th) {
            try {
                // Rethrows the original failure, while the finally block closes the source with
                // that throwable passed along.
                throw th;
            } finally {
                ResourceCloser.closeWithCause(inputStreamSource, th);
            }
        }
        inputStreamSource.close();
    }
}
