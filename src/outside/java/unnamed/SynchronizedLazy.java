/*
 * Computes a value once, using double-checked locking on the instance itself. A volatile read
 * returns a ready value without locking, and only a first caller runs the initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = ListenerHolder.UNINITIALIZED;
        this.lock = this;
    }

    public boolean isInitialized() {
        return this.value != ListenerHolder.UNINITIALIZED;
    }

    @Override
    public Object getValue() {
        Object localValue = this.value;
        Object sentinel = ListenerHolder.UNINITIALIZED;
        if (localValue != sentinel) {
            return localValue;
        }
        // The value is checked again under the lock, so concurrent first callers run the
        // initializer once, after which it is dropped. If the initializer throws, value stays
        // unset and the next call retries.
        synchronized (this.lock) {
            localValue = this.value;
            if (localValue == sentinel) {
                Function0 init = this.initializer;
                init.getClass();
                Object created = init.invoke();
                this.value = created;
                this.initializer = null;
                localValue = created;
            }
        }
        return localValue;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
