package unnamed;

/**
 * Runs the search screen's requests off the main thread.
 */
public final class RequestExecutor {
}
