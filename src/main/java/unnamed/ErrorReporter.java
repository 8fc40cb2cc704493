package unnamed;

/**
 * Receives errors that the app handles but still reports.
 */
public interface ErrorReporter {
    void onError(Throwable throwable);
}
