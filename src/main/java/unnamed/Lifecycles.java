package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Binds work to a lifecycle.
 */
public final class Lifecycles {
    public static LifecycleCleaner bind(CoroutineContexts contexts, Lifecycle lifecycle) {
        return new LifecycleCleaner(lifecycle);
    }
}
