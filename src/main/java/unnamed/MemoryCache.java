package unnamed;

/**
 * Memory cache handed to the search component.
 */
public final class MemoryCache {
}
