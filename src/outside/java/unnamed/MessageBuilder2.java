/*
 * Setters that write size, timestamp and title into the wrapped MetricsMessage, each first running
 * copyMessage if needsCopy is set.
 */
package unnamed;

public final class MessageBuilder2 extends BaseModel {
    public MessageBuilder2(MessageInstance message) {
        super(message);
    }

    public final void setCount(long count) {
        // needsCopy is cleared after the first copy, so later setter calls skip copying.
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        MetricsMessage.setSize((MetricsMessage) this.message, count);
    }

    public final void setTimestamp(long timestamp) {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        MetricsMessage.setTimestamp((MetricsMessage) this.message, timestamp);
    }

    public final void setText(String text) {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        MetricsMessage.setTitle((MetricsMessage) this.message, text);
    }
}
