/*
 * Handles the finished disk-cache lookup for one request. Cancellation completes the consumer and
 * a hit is delivered to it. A miss or an ordinary failure passes the request on to the producer
 * held by the input producer. Each branch logs to the listener under the DiskCacheProducer name
 * before acting.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DiskCacheProducer implements ProducerContract {
  public final InputProducer producer;
  public final EventLogger2 listener;
  public final LogSource consumer;
  public final BaseConsumer resultConsumer;

  public DiskCacheProducer(
      final InputProducer producer,
      final EventLogger2 listener,
      final LogSource consumer,
      final BaseConsumer resultConsumer) {
    this.producer = producer;
    this.listener = listener;
    this.consumer = consumer;
    this.resultConsumer = resultConsumer;
  }

  @Override
  public final void onResultReady(final ProducerResult s) {
    final InputProducer p = this.producer;
    final EventLogger2 l = this.listener;
    final BaseConsumer consumer = this.resultConsumer;
    final LogSource context = this.consumer;
    boolean cancelled;
    // The cancelled flag, like the result below, is read under s.lock so it is seen consistently
    // with writers that hold that lock.
    synchronized (s.lock) {
      cancelled = s.cancelled;
    }
    if (cancelled) {
      l.debug(context, "DiskCacheProducer");
      consumer.complete();
    } else if (s.isFailed() && s.getFailure() instanceof CancellationException) {
      l.debug(context, "DiskCacheProducer");
      consumer.complete();
    } else if (s.isFailed()) {
      l.error(context, "DiskCacheProducer", s.getFailure(), null);
      ((InputProducer) p.inputProducer).produce(consumer, context);
    } else {
      Object result;
      synchronized (s.lock) {
        result = s.result;
      }
      final EncodedImage j = (EncodedImage) result;
      if (j != null) {
        l.event(context, "DiskCacheProducer", InputProducer.buildExtras(l, context, true, j.getSize()));
        l.setEnabled(context, "DiskCacheProducer", true);
        context.setTag("disk", "default");
        consumer.setProgress(1f);
        // Progress is set to 1 before the single result with status 1 is sent, and the image is
        // closed once onNewResult returns.
        consumer.onNewResult(1, j);
        j.close();
      } else {
        l.event(context, "DiskCacheProducer", InputProducer.buildExtras(l, context, false, 0));
        ((InputProducer) p.inputProducer).produce(consumer, context);
      }
    }
  }

}
