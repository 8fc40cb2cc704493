package unnamed;

/**
 * The network module: its error handler.
 */
public final class NetworkModule {
    public ErrorHandler errorHandler;

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
