/*
 * A DeliveryResult that wraps a list of values and gives it value semantics. Two instances are
 * equal when their lists are equal, and hashCode and toString come from the list, so list order
 * and contents decide equality.
 */
package unnamed;

import java.util.ArrayList;

public final class SentValues extends DeliveryResult {

    public final ArrayList values;

    public SentValues(ArrayList values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SentValues) {
                SentValues other = (SentValues) o;
                // A null list makes this call and hashCode throw NullPointerException.
                if (this.values.equals(other.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Sent(values=" + this.values + ")";
    }
}
