/*
 * Lazily creates an AppConfigurator and a CoreService on first request and returns the same
 * instance on every later call.
 */
package unnamed;

public final class LazyServiceHolder {

    public final AppConfig config;
    public final ComponentHolder4 executor;
    public final ErrorHandler dispatcher;
    public volatile Object configurator;
    public volatile Object coreService;
    public volatile ComponentHolder4 cachedComponentHolder;
    public volatile ErrorHandler cachedErrorHandler;
    public volatile AppConfig cachedConfig;
    public CachedWrapper cachedWrapper;

    public LazyServiceHolder(AppConfig config, ComponentHolder4 executor, ErrorHandlerImpl dispatcher) {
        this.config = config;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }

    public AppConfigurator getConfigurator() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built object, and the second check under the lock stops two threads from both creating
        // one.
        if (configurator == null) {
            synchronized (this) {
                if (configurator == null) {
                    configurator = new AppConfigurator(14);
                }
            }
        }
        return (AppConfigurator) configurator;
    }

    public CoreService getCoreService() {
        // Same pattern as getConfigurator, sharing the same lock on this.
        if (coreService == null) {
            synchronized (this) {
                if (coreService == null) {
                    coreService = new CoreService(22);
                }
            }
        }
        return (CoreService) coreService;
    }

}
