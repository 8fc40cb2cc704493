/*
 * Immutable holder for four collaborators, with two constructors that accept them in different
 * argument orders.
 */
package unnamed;

public final class ConfigBundle {

    public final Consumer cache;
    public final SearchState config;
    public final DeviceInfo session;
    public final Clock logger;

    public ConfigBundle(
            SearchState config,
            DeviceInfo session,
            Consumer cache,
            Clock logger) {
        this.cache = cache;
        this.config = config;
        this.session = session;
        this.logger = logger;
    }

    /**
     * Parameter names here do not match the fields they fill: the Consumer goes to cache, the
     * SearchState to config, and the DeviceInfo to session.
     */
    public ConfigBundle(Consumer config, SearchState session, DeviceInfo cache, Clock logger) {
        this.cache = config;
        this.config = session;
        this.session = cache;
        this.logger = logger;
    }

}
