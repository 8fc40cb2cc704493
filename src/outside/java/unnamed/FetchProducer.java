/*
 * Base for image producers that fetch on an Executor. produceResults wraps the request in a
 * FetchTask, makes it cancellable through the ProducerContext and hands it to the executor.
 * Subclasses supply the producer name and fetchFromNetwork. decodeStream copies an InputStream
 * into a pooled buffer from config.pool using config.streams, wraps the buffer in a
 * CloseableReference and builds an EncodedImage from it, closing the input stream on both the
 * success and the failure path.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public abstract class FetchProducer implements Producer2 {
    public final Executor executor;
    public final ServiceHolder3 config;

    public FetchProducer(Executor executor, ServiceHolder3 config) {
        this.executor = executor;
        this.config = config;
    }

    @Override
    public final void produceResults(BaseConsumer baseConsumer, ProducerContext producerContext) {
        EventLogger2 eventLogger2 = producerContext.c;
        final ImageRequest imageRequest = producerContext.a;
        producerContext.j("local", "fetch");
        FetchTask fetchTask = new FetchTask(this, baseConsumer, eventLogger2, producerContext, getProducerName(), imageRequest, eventLogger2, producerContext);
        // The cancellation callback is registered before execute, so the task can be cancelled
        // even if the executor starts it at once.
        producerContext.a(new CancellationSignal2(3, fetchTask));
        this.executor.execute(fetchTask);
    }

    public final EncodedImage decodeStream(InputStream inputStream, int i) throws IOException {
        CloseableReference closeableReference = null;
        ServiceHolder3 config = this.config;
        EncodedImage encodedImage;
        try {
            // A positive i becomes the output stream's starting size; zero or less falls back to
            // the pool's first bucket size.
            if (i <= 0) {
                // No size hint: start with the pool's first bucket size.
                ChunkPool pool;
                PooledOutputStream outputStream = new PooledOutputStream(pool = (ChunkPool) config.pool, pool.bucketSizes[0]);
                PooledBuffer buffer;
                try {
                    ((StreamCopier) config.streams).copy(inputStream, outputStream);
                    buffer = outputStream.toBuffer();
                } finally {
                    // The output stream is closed even when copying throws.
                    outputStream.close();
                }
                closeableReference = CloseableReference.N(buffer);
            } else {
                PooledOutputStream outputStream = new PooledOutputStream((ChunkPool) config.pool, i);
                PooledBuffer buffer;
                try {
                    ((StreamCopier) config.streams).copy(inputStream, outputStream);
                    buffer = outputStream.toBuffer();
                } finally {
                    outputStream.close();
                }
                closeableReference = CloseableReference.N(buffer);
            }
            encodedImage = new EncodedImage(closeableReference);
        } catch (Throwable th) {
            Closeables.b(inputStream);
            CloseableReference.w(closeableReference);
            throw th;
        }
        Closeables.b(inputStream);
        // The method's own reference is closed once the EncodedImage has been built from it.
        closeableReference.close();
        return encodedImage;
    }

    public abstract EncodedImage fetchFromNetwork(ImageRequest imageRequest) throws IOException;

    public abstract String getProducerName();
}
