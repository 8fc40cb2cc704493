package unnamed;

/**
 * Marker base of ExtendedItemProvider.
 */
public interface BaseItemProvider {
}
