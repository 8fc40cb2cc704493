package unnamed;

/**
 * Marker for the configuration a BaseHolder is built with.
 */
public interface Config {
}
