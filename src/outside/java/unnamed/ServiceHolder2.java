/*
 * Keeps the app, config and settings it is given. The first call to getProvider builds the plate
 * cache holder lazily from a ConfigLoader over the config and an IdGenerator(19).
 */
package unnamed;

import ru.mibevia.numbers.App;

public final class ServiceHolder2 {
    public final App app;
    public final AppConfig config;
    public final TaskWrapper settings;
    public volatile PlateCacheHolder provider;
    public volatile MultiTaskHandler helper;

    public ServiceHolder2(App app, AnalyticsDispatcher config, TaskWrapper settings) {
        this.app = app;
        this.config = config;
        this.settings = settings;
    }

    public final PlateCacheHolder getProvider() {
        // Double-checked locking: the volatile read skips the lock once the holder exists, and the
        // second read under the lock keeps two threads from each creating a holder.
        PlateCacheHolder plateRepo = provider;
        if (plateRepo == null) {
            synchronized (this) {
                plateRepo = provider;
                if (plateRepo == null) {
                    AppConfig config = this.config;
                    config.getClass();
                    ConfigLoader cache = new ConfigLoader(config);
                    IdGenerator ids = new IdGenerator(19);
                    PlateCacheHolder plateRepo2 = new PlateCacheHolder(ids, cache);
                    provider = plateRepo2;
                    plateRepo = plateRepo2;
                }
            }
        }
        return plateRepo;
    }
}
