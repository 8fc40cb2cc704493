package unnamed;

/**
 * An {@link ExceptionHandlerBase} that never handles the given throwable.
 */
public final class IgnoringExceptionHandler extends ExceptionHandlerBase {

    public IgnoringExceptionHandler(CancellableTask task) {
        super(task);
    }

    @Override
    public final boolean handles(Throwable throwable) {
        // Always false, so this handler never handles any throwable.
        return false;
    }
}
