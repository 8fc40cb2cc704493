package unnamed;

/**
 * One object serves several callback interfaces. kind affects only onError, and every branch there
 * reports to target. (The other roles are still outside the build.)
 */
public final class ErrorForwarder implements ErrorHandler {
    public final int kind;
    public final ErrorReporter target;

    public ErrorForwarder(ErrorReporter filter, int kind){
        this. kind=kind;
        target=filter;
    }

    @Override
    public void onError(Throwable e){
        // All kinds report e. Kinds 0 and 1 first throw NullPointerException when e is null.
        switch (kind){
            case 0:
                e.getClass();
                target.onError(e);
                break;
            case 1:
                e.getClass();
                target.onError(e);
                break;
            case 3: target.onError(e); break;
            case 5: target.onError(e); break;
            case 7: target.onError(e); break;
            default:
                target.onError(e);
        }
    }
}
