/*
 * Request body backed by a byte array. It reports the given length and media type and writes the
 * array to a sink.
 */
package unnamed;

public final class ByteArrayRequestBody extends HttpBody {

    public final MediaKind mediaType;
    public final int length;
    public final byte[] content;

    public ByteArrayRequestBody(int length, MediaKind mediaType, byte[] content) {
        this.mediaType = mediaType;
        this.length = length;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        // Reports the stored length field, not content.length, so the two must be kept consistent
        // by the caller.
        return (long) length;
    }

    @Override
    public final MediaKind contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(ByteSink bufferedSink) {
        bufferedSink.getClass();
        bufferedSink.write(this.content, this.length);
    }
}
