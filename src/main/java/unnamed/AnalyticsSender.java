package unnamed;

/**
 * Sends the search screen's analytics events.
 */
public final class AnalyticsSender {
}
