/*
 * Keeps the search field's text across pause and resume, using the static
 * BaseAction.savedSearchText. onPause saves the text. onResume restores it, puts the cursor at the
 * end, and, when preferences has no focus, focuses the field and shows the tertiary view. It then
 * shows the hint container if the search_hints flag is true. The constructor registers this
 * observer with dialogState and installs callbacks on searchViews.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SearchHintObserver implements DefaultLifecycleObserver {
    public final ReportRepository searchViews;
    public final LambdaDispatcher2 searchContainer;
    public final Dispatcher preferences;
    public final MessageSender focusController;
    public final Resources resources;
    public final AnalyticsDispatcher host;
    public final BundleProperty searchHintsProperty;
    public final ServiceHolder3 searchFocusState;

    public SearchHintObserver(ReportRepository searchViews, LambdaDispatcher2 searchContainer, Dispatcher preferences, MessageSender focusController, DialogState dialogState, Resources resources, DefaultAnalyticsDispatcher host) {
        host.getClass();
        this.searchViews = searchViews;
        this.searchContainer = searchContainer;
        this.preferences = preferences;
        this.focusController = focusController;
        this.resources = resources;
        this.host = host;
        // The search_hints flag is stored through preferences and defaults to false.
        this.searchHintsProperty = new BundleProperty("search_hints", Boolean.FALSE, preferences, 0);
        this.searchFocusState = new ServiceHolder3(10);
        // Registering here is what makes onPause and onResume get called.
        dialogState.addObserver(this);
        searchViews.analytics = new SearchCallback(10, this);
        searchViews.store = new DelayedCallback(1, this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        owner.getClass();
        String text = ((EditText) this.searchViews.primary).getText().toString();
        text.getClass();
        // Stored statically, so the text outlives this observer and can be restored by a later
        // one.
        BaseAction.savedSearchText = text;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        owner.getClass();
        String searchText = BaseAction.savedSearchText;
        ReportRepository repo = this.searchViews;
        EditText editText = (EditText) repo.primary;
        editText.setText(searchText);
        // Puts the cursor after the restored text.
        editText.setSelection(searchText.length());
        // Takes focus and shows the tertiary view only when preferences does not already hold
        // focus.
        if (!this.preferences.hasFocus()) {
            editText.requestFocus();
            ((ServiceHolder3) repo.tertiary).show();
        }

        boolean showHints = (Boolean) this.searchHintsProperty.get(this.searchHintsProperty.key);
        // The hint container is only ever made visible here; this code never hides it.
        if (showHints) {
            View hintContainer = (View) repo.secondary;
            hintContainer.setVisibility(View.VISIBLE);
        }
    }
}
