/*
 * Each result is checked against the request's size field g. A failure, or a last result that is
 * too small, goes to the ErrorHandler held by callback, with the same consumer and request.
 */
package unnamed;

/**
 * Consumer that forwards results passing the size check to the wrapped consumer. When the last
 * result does not pass, the request is handed to the fallback handler.
 */
public final class ResponseConsumer extends ga0 {
    public final ResponseCallback callback;
    public final LogSource request;

    public ResponseConsumer(
            ResponseCallback callback, kj consumer, LogSource request) {
        super(consumer);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void h(int status, Object resultObject) {
        ji0 image = (ji0) resultObject;
        boolean statusIsLast = kj.a(status);

        p91 imageRequest = this.request.imageRequest;
        boolean isSuccessful = CoroutineSupport.isLargeEnough(image, imageRequest.g);

        kj socketSender = this.b;
        if (image != null && isSuccessful) {
            // For a non-last status, bit 0 is cleared before forwarding, e.g. 5 becomes 4; a last
            // status passes unchanged.
            socketSender.g((statusIsLast && isSuccessful) ? status : (status & ~1), image);
        }
        // A too-small last image is released through ji0.m before the fallback takes over, unless
        // imageRequest.a() holds.
        if (statusIsLast && !isSuccessful && !imageRequest.a()) {
            ji0.m(image);
            ResponseCallback fetcher = this.callback;
            ErrorHandler producer = (ErrorHandler) fetcher.handler;
            producer.handle(socketSender, this.request);
        }
    }

    @Override
    public void f(Throwable throwable) {
        // Failures always go to the fallback handler.
        ResponseCallback fetcher = this.callback;
        ErrorHandler producer = (ErrorHandler) fetcher.handler;

        kj socketSender = this.b;
        producer.handle(socketSender, this.request);
    }
}
