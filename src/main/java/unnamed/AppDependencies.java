package unnamed;

/**
 * What the main.db migrations need from the app: where to report a migration that failed.
 */
public final class AppDependencies {
    public final ErrorReporter errorReporter;

    public AppDependencies(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }
}
