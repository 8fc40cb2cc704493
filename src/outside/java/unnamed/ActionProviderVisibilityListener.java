/*
 * Listens for visibility changes of an action provider. When an owner delegate has been set, it
 * sets h on the menu held by the delegate's target and calls p(true) on it.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public MultiModeDelegate owner;

    /**
     * The owner argument is not stored, so owner stays null until it is assigned directly.
     */
    public ActionProviderVisibilityListener(ActionProviderOwner actionProviderOwner, ActionProvider actionProvider) {
        this.provider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        MultiModeDelegate multiModeDelegate = owner;
        if (multiModeDelegate != null) {
            // The delegate's target must be a MenuHolder, or this cast throws ClassCastException;
            // the visibility value itself is ignored.
            MenuHolder menuHolder = (MenuHolder) multiModeDelegate.target;

            pq1 menuPresenter = menuHolder.menu;
            menuPresenter.h = true;
            menuPresenter.p(true);
        }
    }

}
