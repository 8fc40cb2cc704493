/*
 * Memory cache stage that returns the incoming consumer unchanged from wrapConsumer after a null
 * check. Its category and name are fixed labels.
 */
package unnamed;

public final class BitmapMemoryCacheGetProducer extends MemoryCacheProducer {

    public BitmapMemoryCacheGetProducer(StateHolder3 memoryCache, PipelineStage nextProducer, Producer2 cacheKeyFactory, int type) {
        super(memoryCache, nextProducer, cacheKeyFactory, type);
    }

    @Override
    public final ImageConsumer wrapConsumer(ImageConsumer consumer, ProducerContext2 containerContext, boolean cached) {
        // getClass throws a NullPointerException on a null consumer.
        consumer.getClass();
        return consumer;
    }

    @Override
    public final String getCategory() {
        return "pipe_ui";
    }

    @Override
    public final String getName() {
        return "BitmapMemoryCacheGetProducer";
    }
}
