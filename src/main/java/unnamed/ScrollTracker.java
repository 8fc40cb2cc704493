package unnamed;

/**
 * Tracks the results list's scrolling.
 */
public final class ScrollTracker {
}
