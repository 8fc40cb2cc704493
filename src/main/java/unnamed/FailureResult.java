/*
 * Wraps the Throwable of a failed outcome and renders it as FAILURE followed by the cause's
 * message in parentheses.
 */
package unnamed;

public final class FailureResult {

    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
