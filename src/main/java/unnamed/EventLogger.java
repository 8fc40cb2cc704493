package unnamed;

/**
 * Logs the search screen's errors.
 */
public final class EventLogger {
}
