/*
 * Value object pairing a request UUID with an EventsOperation; equality, hashing and the printed
 * form all use both fields.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class SendEventsRequestInfo {
    public final UUID id;
    public final EventsOperation operation;

    public SendEventsRequestInfo(UUID id, EventsOperation operation) {
        // A null id fails here with NullPointerException before any field is set.
        id.getClass();
        this.id = id;
        this.operation = operation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SendEventsRequestInfo) {
            SendEventsRequestInfo other = (SendEventsRequestInfo) o;
            if (Intrinsics.areEqual(this.id, other.id) && this.operation.equals(other.operation)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * id hash + operation hash from the same two fields that equals compares, so
        // equal objects hash alike.
        return this.operation.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SendEventsRequestInfo(id=" + this.id + ", operation=" + this.operation + ")";
    }
}
