package unnamed;

/** An event kept in the EventQueue buffer (marker). */
public interface CacheEvent {
}
