package unnamed;

/**
 * What an AppController hands to its Dispatcher with each request: the loader that reads the
 * images of multipart file parts.
 */
public final class ResponseConverter {
    public final Object imageLoader;

    public ResponseConverter(ImageRequest imageLoader) {
        this.imageLoader = imageLoader;
    }
}
