/*
 * Thread-safe lazy value. getValue runs the initializer and publishes the result with a
 * compare-and-set, so concurrent callers may each run the initializer but all get the first value
 * stored. After a successful publish, the initializer is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements LazyValue, Serializable {
    // Updates the field "m" by name; that field must keep its name.
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "m");
    public volatile Function0 initializer;
    public volatile Object m = ListenerHolder.UNINITIALIZED;

    @Override
    public final Object getValue() {
        Object obj = m;
        Object obj2 = ListenerHolder.UNINITIALIZED;
        if (obj != obj2) {
            return obj;
        }
        Function0 function0 = initializer;
        if (function0 != null) {
            Object b = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, obj2, b)) {
                    initializer = null;
                    return b;
                }
            } while (atomicReferenceFieldUpdater.get(this) == obj2);
        }
        // This is also reached when the initializer has already been cleared by a thread that won.
        return m;
    }

    @Override
    public final String toString() {
        // Checking the field first means toString never triggers initialization.
        return m != ListenerHolder.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
