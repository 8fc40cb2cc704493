/*
 * An ObjectPool whose matches and getValue run the parent's logic while holding a private lock
 * object, so calls to these two methods on one instance never overlap.
 */
package unnamed;

public final class SynchronizedPool extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public final boolean matches(Object instance) {
        boolean z;
        // A null instance fails before the lock is taken.
        instance.getClass();
        synchronized (this.lock) {
            z = super.matches(instance);
        }
        return z;
    }

    @Override
    public final Object getValue() {
        Object value;
        synchronized (this.lock) {
            value = super.getValue();
        }
        return value;
    }
}
