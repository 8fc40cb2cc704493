package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value built by its initializer on first use and kept.
 */
public final class TypedDelegate {
    public final Function0 initializer;
    public Object value;

    public TypedDelegate(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (this.value == null) {
            this.value = this.initializer.invoke();
        }
        return this.value;
    }
}
