/*
 * Holds the host activity and the error handler together; it defines no methods of its own.
 */
package unnamed;

/**
 * Shows errors in the host activity.
 */
public final class ErrorPresenter {
    public final HostActivity activity;
    public final ErrorHandler errorHandler;

    public ErrorPresenter(HostActivity activity, ErrorHandler errorHandler) {
        this.activity = activity;
        this.errorHandler = errorHandler;
    }
}
