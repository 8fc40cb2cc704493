/*
 * Keeps a view that shows loading, empty, error or content states in step with a SystemBars state
 * controller. Each show method first switches the view, then sets the controller's state: null for
 * loading, empty and error, and the stored retryAction only for content. Registering a retry
 * listener goes to the view alone and leaves the controller untouched.
 */
package unnamed;

public final class StateViewDelegate {
    public final ActionPanelView delegate;
    public final SystemBars stateController;
    public final ConstraintLayoutParams retryAction;

    public StateViewDelegate(ActionPanelView delegate, SystemBars stateController, ConstraintLayoutParams retryAction) {
        this.delegate = delegate;
        this.stateController = stateController;
        this.retryAction = retryAction;
    }

    public final void showError(String str) {
        this.delegate.showError(str);
        this.stateController.setState(null);
    }

    public final void showEmpty() {
        this.delegate.showEmpty();
        this.stateController.setState(null);
    }

    public final void showContent() {
        this.delegate.showContent();
        this.stateController.setState(this.retryAction);
    }

    public final void setRetryClickListener(RetryListener retryListener) {
        this.delegate.setRetryClickListener(retryListener);
    }

    public final void showLoading() {
        this.delegate.showLoading();
        this.stateController.setState(null);
    }
}
