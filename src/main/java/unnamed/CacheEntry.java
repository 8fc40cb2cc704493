package unnamed;

/**
 * Marker for an entry a CacheReader reads.
 */
public interface CacheEntry {
}
