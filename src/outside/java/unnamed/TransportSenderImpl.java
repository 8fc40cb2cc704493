/*
 * Sends an event through a transport: the transformer turns the payload into bytes, which are
 * wrapped with the encoder and timestamps into an event record, and that record is scheduled on
 * the runtime executor toward the registry chosen for the event's priority.
 */
package unnamed;

import java.util.HashMap;

public final class TransportSenderImpl implements TransportSender {

    public final TransportRegistry registry;
    public final String transportName;
    public final Encoder encoder;
    public final Transformer transformer;
    public final TransportConfig config;

    public TransportSenderImpl(TransportRegistry registry, String transportName, Encoder encoder, Transformer transformer, TransportConfig config) {
        this.registry = registry;
        this.transportName = transportName;
        this.encoder = encoder;
        this.transformer = transformer;
        this.config = config;
    }

    public final void send(EventInfo event, SendCallback callback) {
        String transportName = this.transportName;
        // A missing transport name or transformer is reported through Checks.missing and nothing
        // is sent; the name is checked first.
        if (transportName != null) {
            Transformer transformer = this.transformer;
            if (transformer != null) {
                TransportConfig config = this.config;
                RuntimeContext runtimeContext = config.runtimeContext;
                RequestPriority priority = event.priority;
                TransportRegistry destination = this.registry.withPriority(priority);
                GalleryController builder = new GalleryController();
                // The record starts with empty metadata, event and uptime readings taken from the
                // config's two clocks at send time, and a null code.
                builder.metadata = new HashMap<>();
                builder.eventMillis = config.eventClock.getTime();
                builder.uptimeMillis = config.uptimeClock.getTime();
                builder.transportName = transportName;
                byte[] bytes = (byte[]) transformer.apply(event.payload);
                Encoder encoder = this.encoder;
                builder.payload = new PayloadBytes(encoder, bytes);
                builder.code = null;
                ProductInfo product = event.product;
                // The product value is copied only when the event has one; otherwise the builder
                // keeps that field as it was.
                if (product != null) {
                    builder.productValue = product.value;
                }
                EventData request = builder.build();
                runtimeContext.executor.execute(new ScheduleTask(runtimeContext, destination, callback, request, 0));
                return;
            }
            Checks.missing("Null transformer");
            return;
        }
        Checks.missing("Null transportName");
    }

}
