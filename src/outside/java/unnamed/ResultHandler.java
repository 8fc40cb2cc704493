/*
 * Forwards handle to LoadingController.onResult for kinds 0 and 1. Any other kind null-checks the
 * binder and then throws ClassCastException, so only kinds 0 and 1 are usable.
 */
package unnamed;

public final class ResultHandler implements BinderHandler
{
    public final int kind;
    
    public ResultHandler(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void handle(final ClickBinder clickBinder) {
        switch (this.kind) {
            case 0: {
                final LoadingController loadingController = (LoadingController)clickBinder;
                // The cast throws ClassCastException for a binder of another type, and getClass()
                // then rejects a null one.
                loadingController.getClass();
                loadingController.onResult();
                break;
            }
            case 1: {
                final LoadingController loadingController = (LoadingController)clickBinder;
                loadingController.getClass();
                loadingController.onResult();
                break;
            }
            default: {
                clickBinder.getClass();
                throw new ClassCastException();
            }
        }
    }
}
