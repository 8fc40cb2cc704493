package unnamed;

/**
 * Base of SizedPoolHolder: keeps the configuration it is built with.
 */
public class BaseHolder {
    public final Config config;

    public BaseHolder(Config config) {
        this.config = config;
    }
}
