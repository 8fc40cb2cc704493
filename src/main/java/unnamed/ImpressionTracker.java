package unnamed;

/**
 * Tracks which result items were shown.
 */
public final class ImpressionTracker {
}
