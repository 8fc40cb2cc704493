package unnamed;

/**
 * Key-value store handed to the search component.
 */
public final class KeyValueStore {
}
