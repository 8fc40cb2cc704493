package unnamed;

/**
 * A result is either a value or a FailureResult: the failure's cause, or null for a value.
 */
public final class ResultUnwrapper {
    /** The boxed outcome: the success value, or a FailureResult. */
    public final Object value;

    public ResultUnwrapper(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).cause : null;
    }
}
