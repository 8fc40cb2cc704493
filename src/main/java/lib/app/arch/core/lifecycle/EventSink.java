package lib.app.arch.core.lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * Takes the lifecycle events a ProxyLifecycleObserver forwards.
 */
public interface EventSink {
    void dispatch(Lifecycle.Event event);
}
