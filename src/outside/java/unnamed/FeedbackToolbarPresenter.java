package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;

/**
 * Installs the toolbar as the feedback screen's action bar and styles its menu.
 */
public final class FeedbackToolbarPresenter extends BackgroundError {
    public FeedbackToolbarPresenter(Toolbar toolbar, FeedbackActivity feedbackActivity) {
        super(R.menu.menu_feedback_activity, 6);
        this.toolbar = toolbar;
        AppLocaleContext appLocaleContext = (AppLocaleContext) feedbackActivity.t();
        // The toolbar is only installed when the host is an Activity. The checked and collapse
        // steps below run either way.
        if (appLocaleContext.host instanceof Activity) {
            appLocaleContext.ensureDecor();
            MiscUtils miscUtils = appLocaleContext.actionBar;
            // Fails when the window decor already supplies an action bar, because both cannot
            // serve the same window.
            if (miscUtils instanceof HostViewHolder) {
                ErrorLogger.fail("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                throw null;
            }
            // The old action bar is detached and cleared before the wrapper replaces it, and the
            // window callback is then pointed at the wrapper.
            appLocaleContext.actionBarCache = null;
            if (miscUtils != null) {
                miscUtils.onDetach();
            }
            appLocaleContext.actionBar = null;
            ToolbarWrapper toolbarWrapper = new ToolbarWrapper(toolbar, appLocaleContext.getTitle(), appLocaleContext.callbackHolder);
            appLocaleContext.actionBar = toolbarWrapper;
            appLocaleContext.callbackHolder.callback = toolbarWrapper.windowCallback;
            toolbar.setBackInvokedCallbackEnabled(true);
            // Invalidating rebuilds the menu against the new toolbar.
            appLocaleContext.invalidate();
        }
        feedbackActivity.u();
        feedbackActivity.u().setChecked(true);
        feedbackActivity.u().collapse();
    }

    public final Toolbar toolbar;
    public MenuItem firstMenuItem;
    public FeedbackCallbacks presenter;
    public MenuItem secondMenuItem;

    /**
     * findItem returns null when the menu lacks an id, so either item may be null. presenter must
     * be set before this runs.
     */
    @Override
    public final void bindMenu(Menu menu) {
        firstMenuItem = menu.findItem(R.id.action_menu_off_the_air);
        secondMenuItem = menu.findItem(R.id.action_menu_close);

        Toolbar toolbar = this.toolbar;
        Drawable navigationIcon = toolbar.getNavigationIcon();
        // The icon is tinted and set again so the toolbar shows the tinted copy.
        if (navigationIcon != null) {
            navigationIcon.setTint(toolbar.getContext().getColor(R.color.me_new_icon_primary));
            toolbar.setNavigationIcon(navigationIcon);
        }
        presenter.controller.update();
    }

    /**
     * Does nothing when the item or the loaded drawable is null.
     */
    public final void setMenuItemIcon(MenuItem menuItem, int i, int tintColor) {
        if (menuItem != null) {
            Drawable drawable = toolbar.getContext().getDrawable(i);
            if (drawable != null) {
                drawable.setTint(tintColor);
                menuItem.setIcon(drawable);
            }
        }
    }
}
