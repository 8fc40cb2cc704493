/*
 * Resource that reports the duration given at construction as its content length, reads its data
 * from a Buffer, and has no content type.
 */
package unnamed;

public final class TimedSource extends TextResource {
    public final long duration;
    public final Buffer source;

    public TimedSource(long duration, Buffer source) {
        this.duration = duration;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.duration;
    }

    @Override
    public final ContentTypeInfo contentType() {
        return null;
    }

    @Override
    public final ReadableSource source() {
        return this.source;
    }
}
