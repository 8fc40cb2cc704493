package unnamed;

/**
 * Marker base of Callbacks.
 */
public interface Listener3 {
}
