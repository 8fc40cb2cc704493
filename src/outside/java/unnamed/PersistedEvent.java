/*
 * Immutable value object that pairs an id with a transport context and an event, with
 * field-by-field equality and hashing.
 */
package unnamed;

public final class PersistedEvent {
    public final long id;

    public final TransportContext transportContext;

    public final ph event;

    public PersistedEvent(long id, TransportContext transportContext, ph event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public boolean equals(Object other) {

        if (other == this) {
            return Boolean.TRUE;
        } else if (!(other instanceof PersistedEvent)) {
            return Boolean.FALSE;
        } else {
            PersistedEvent that = (PersistedEvent) other;

            // All three fields must match, and the context and event are compared with their own
            // equals.
            return this.id == that.id
                    && this.transportContext.equals(that.transportContext)
                    && this.event.equals(that.event);
        }
    }

    public int hashCode() {

        long id = this.id;
        // Folds the 64-bit id into 32 bits by XORing its two halves, as Long.hashCode does.
        int idHash = (int) (id >>> 32 ^ id);
        // Mixes the fields with the multiplier 1000003; for example, id 1 gives idHash 1, and the
        // start value is 1000003 * (1 ^ 1000003) = 1000003 * 1000002, wrapping on overflow.
        int hash = 1000003 * (idHash ^ 1000003);
        hash = hash ^ this.transportContext.hashCode();
        return hash * 1000003 ^ this.event.hashCode();
    }


    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
