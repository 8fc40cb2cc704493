package errors;

/**
 * An error that is expected in normal work and is not reported.
 */
public class IgnorableException extends RuntimeException {
}
