package unnamed;

/**
 * Formats the dates shown with search results.
 */
public final class DateFormatter {
}
