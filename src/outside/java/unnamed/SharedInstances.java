/*
 * Holds two process-wide synchronized lazy values; getSharedInstance briefly takes Clock.lock and
 * then returns the second lazy's value cast to EventCallback.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SynchronizedLazy firstLazy;
    public static final SynchronizedLazy secondLazy;

    static {
        firstLazy = new SynchronizedLazy(LazyInitializers.PRIMARY);
        secondLazy = new SynchronizedLazy(LazyInitializers.EVENT_CALLBACK);
        int defaultValue = Defaults.DEFAULT_VALUE;
    }

    public static EventCallback getSharedInstance() {
        synchronized (Clock.lock) {
        }
        return (EventCallback) secondLazy.getValue();
    }
}
