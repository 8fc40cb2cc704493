/*
 * Lazily builds one TypedDelegate around a PreferenceCache made from the owner, factory and config
 * objects, and returns that same instance on every later call.
 */
package unnamed;

import java.util.Objects;

public final class DeferredProvider implements Provider3 {
    public final Object factory;
    public final Object owner;
    public final Object config;
    public volatile Object cached;

    public DeferredProvider(final Object owner, final Object factory, final Object config) {
        this.owner = owner;
        this.factory = factory;
        this.config = config;
    }

    @Override
    public Delegate provide() {
        // Double-checked locking: the volatile read skips the lock once cached is set, and the
        // second read inside the lock stops two threads from both building an instance.
        TypedDelegate r = (TypedDelegate) cached;
        if (r == null) {
            synchronized (this) {
                r = (TypedDelegate) cached;
                if (r == null) {
                    // factory must be non-null, and each stored object must have the cast type or
                    // a ClassCastException is thrown.
                    r = new TypedDelegate(10, new PreferenceCache((PollBannerView) owner, Objects.requireNonNull((MultiModeDelegate) factory), (DranicsEventsScheduler) config));
                    cached = r;
                }
            }
        }
        return r;
    }
}
