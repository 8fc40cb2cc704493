/*
 * Pairs a Throwable with a handled flag kept as a volatile int (1 for handled, 0 otherwise). The
 * static updater can change the flag atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThrowableHolder {
    private volatile int _handled$volatile;
    /**
     * The updater finds the field by its name string, so renaming the field makes class
     * initialization fail.
     */
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ThrowableHolder.class, "_handled$volatile");

    public final Throwable cause;

    public ThrowableHolder(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Prints the runtime class's simple name, e.g. "ThrowableHolder[java.io.IOException: x]",
        // so subclasses show their own name.
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
