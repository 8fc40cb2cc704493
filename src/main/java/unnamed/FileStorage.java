package unnamed;

/**
 * File storage handed to the search component.
 */
public final class FileStorage {
}
