package errors;

/**
 * Reports an error that the app handles.
 */
public interface ErrorReporter {
    void report(Throwable throwable);
}
