package unnamed;

/**
 * Handles the search screen's response errors.
 */
public final class ResponseHandler {
    public ErrorPresenter createErrorPresenter(HostActivity activity, ErrorHandler errorHandler) {
        return new ErrorPresenter(activity, errorHandler);
    }
}
