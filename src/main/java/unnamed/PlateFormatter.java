package unnamed;

/**
 * Formats plates for the search results' texts.
 */
public final class PlateFormatter {
}
