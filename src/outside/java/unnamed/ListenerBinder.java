/*
 * Installs listeners that forward user actions to a SearchFeatureHub. Kind 0 expects a
 * DialogAnimator and binds its negative and positive buttons to hub actions 4 and 5. Any other
 * kind expects a LayoutPresenter: it relays the hub view's layout changes to that presenter and
 * binds its four actions to hub actions 0 to 3.
 */
package unnamed;

import android.view.View;

public final class ListenerBinder implements ListenerInstaller {

    public final int kind;
    public final SearchFeatureHub host;

    public ListenerBinder(SearchFeatureHub host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void installListeners(ClickBinder clickBinder) {
        switch (this.kind) {
            case 0:
                DialogAnimator animator = (DialogAnimator) clickBinder;
                animator.getClass();
                animator.negativeButton = new HubAction(this.host, 4);
                animator.positiveButton = new HubAction(this.host, 5);
                break;

            default:
                LayoutPresenter presenter = (LayoutPresenter) clickBinder;
                // host.view must be a View, or the cast throws ClassCastException before any
                // action is set.
                presenter.getClass();
                ((View) host.view).addOnLayoutChangeListener(new LayoutChangeRelay(2, presenter));
                presenter.firstAction = new HubAction(host, 0);
                presenter.secondAction = new HubAction(host, 1);
                presenter.thirdAction = new HubAction(host, 2);
                presenter.fourthAction = new HubAction(host, 3);
                break;
        }
    }
}
