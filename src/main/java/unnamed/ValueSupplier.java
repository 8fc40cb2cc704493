package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a remote value's current value: kind 0 for the upload screen's list and photo sets
 * settings, kind 1 for the least app openings before the survey is offered.
 */
public final class ValueSupplier implements Function0 {
    public final RemoteValue value;
    public final int kind;

    public ValueSupplier(RemoteValue value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return value.value;
    }
}
