/*
 * Shows the observer's result dialog with one string resource on success and another on failure.
 * The casts and getClass calls make a wrong-typed or null argument fail before any dialog is
 * shown.
 */
package unnamed;

public final class ToastCallback implements RequestListener, RequestResultListener {

    public final CarInfoLifecycleObserver toaster;

    public ToastCallback(CarInfoLifecycleObserver eventSender) {
        this.toaster = eventSender;
    }

    @Override
    public void onSuccess(ResultCallback request, Object result) {
        SuspendingRequest suspendingRequest = (SuspendingRequest) request;
        VoidResult unit = (VoidResult) result;

        suspendingRequest.getClass();
        unit.getClass();

        this.toaster.showResultDialog(2131821292);
    }

    @Override
    public void onFailure(ResultCallback request, Throwable th) {
        SuspendingRequest operation = (SuspendingRequest) request;
        operation.getClass();

        this.toaster.showResultDialog(2131821291);
    }

}
