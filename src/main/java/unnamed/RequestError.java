package unnamed;

/**
 * The push host answered with an error, or the request failed otherwise.
 */
public final class RequestError implements RegisterResult, TokenUpdateResult {
    public final Throwable error;

    public RequestError(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Error(" + error + ")";
    }
}
