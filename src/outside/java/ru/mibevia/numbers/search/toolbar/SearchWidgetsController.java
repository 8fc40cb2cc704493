/*
 * Connects the plate toolbar, the search button, the history list and panel, and a hint. Typing in
 * the plate enables or disables the search button. Tapping the number opens edit mode with
 * history, and submitting a typed mask or a history item records it and leaves edit mode.
 * applyMask is the shared path: it stores the mask as the last search, adds it to history, hides
 * the panel and shows the mask, while submitMask also calls the submit listener. The controller
 * observes the given lifecycle to keep the hint hidden on resume while editing.
 */
package ru.mibevia.numbers.search.toolbar;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norlavia.android.archy.state.SavedValue;
import com.norlavia.android.archy.state.StateRegistry;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.app.AnalyticsTracker;
import ru.mibevia.numbers.common.ui.keyboard.KeyboardInput;
import ru.mibevia.numbers.config.FeatureConfig;
import ru.mibevia.numbers.search.history.interact.SearchHistoryInteractor;
import ru.mibevia.numbers.search.panel.HistoryPanel;
import ru.mibevia.numbers.search.photo.api.SearchSource;
import ru.mibevia.numbers.search.photo.model.mask.PlateMaskState;
import ru.mibevia.numbers.search.photo.model.mask.RussianPlateMask;
import ru.mibevia.numbers.search.photo.widget.MaskHistoryWidget;
import ru.mibevia.numbers.search.toolbar.ui.LicencePlateInput;
import ru.mibevia.numbers.search.toolbar.ui.SearchToolbarView;

/**
 * Controller for showing and interaction with history list
 */
public class SearchWidgetsController implements LifecycleObserver {

    private final AnalyticsTracker analytics;

    public interface OnMaskSubmitListener {
        void onMaskSubmit(RussianPlateMask mask, SearchSource source);
    }

    private SearchToolbarView toolbarView;
    private SearchToolbarController hint;
    private KeyboardInput searchButton;
    private MaskHistoryWidget maskInput;
    private HistoryPanel historyStore;
    private SearchHistoryInteractor history;
    /**
     * Stored under the key last_search once registered with the state registry in the constructor;
     * restoreLastSearch reads it back.
     */
    private SavedValue<RussianPlateMask> lastSearch = new SavedValue<>("last_search");
    private OnMaskSubmitListener listener;
    private FeatureConfig config;

    public SearchWidgetsController(
            final SearchToolbarView toolbarView,
            final KeyboardInput searchButton,
            final SearchToolbarController hint,
            final MaskHistoryWidget maskInput,
            final HistoryPanel historyStore,
            final SearchHistoryInteractor history,
            final StateRegistry stateRegistry,
            final Lifecycle lifecycle,
            final AnalyticsTracker analytics,
            final FeatureConfig config
    ) {
        this.config = config;
        this.toolbarView = toolbarView;
        this.searchButton = searchButton;
        this.maskInput = maskInput;
        this.historyStore = historyStore;
        this.history = history;
        this.analytics = analytics;

        maskInput.setOnMaskClickListener(mask -> onHistoryItemClick(analytics, mask));
        stateRegistry.register(lastSearch);
        toolbarView.setOnNumberClickListener(v -> onSearchClick(analytics, toolbarView, v));
        searchButton.setOnSearchClickListener(v -> onSearchUsageClick(analytics, toolbarView, v));
        toolbarView.setLicencePlateChangeListener(plateChangeListener);
        // The history list is loaded once here and reloaded each time updateViews opens edit mode.
        maskInput.setMasks(history.getHistory());

        this.hint = hint;

        lifecycle.addObserver(this);
    }

    private void onHistoryItemClick(final AnalyticsTracker analytics, final RussianPlateMask mask) {
        analytics.trackEvent(R.string.ga_search_history, R.string.ga_search_history_click);
        submitMask(mask, SearchSource.SEARCH);
    }

    /**
     * Tracks whether the tapped mask was empty, then opens edit mode without re-setting the mask
     * or forcing the keyboard.
     */
    private void onSearchClick(final AnalyticsTracker analytics, final SearchToolbarView toolbarView, final View v) {
        analytics.trackEvent(R.string.ga_search, R.string.ga_search_to_enter_number, R.string.ga_search_from_number);
        final RussianPlateMask mask = toolbarView.getMask();
        this.analytics.trackEvent(R.string.ga_search_usage,
                mask.isEmpty() ? R.string.ga_search_usage_empty_click : R.string.ga_search_usage_non_empty_click);
        updateViews(false, false);
    }

    private void onSearchUsageClick(final AnalyticsTracker analytics, final SearchToolbarView toolbarView, final View v) {
        analytics.trackEvent(R.string.ga_search_usage, R.string.ga_search_usage_search_click);
        submitMask(toolbarView.getMask(), SearchSource.SEARCH);
    }

    /**
     * Opens edit mode: reloads history, logs a shown event only when history has entries, shows
     * the panel and hides the hint. forceUpdate puts the toolbar's current mask back into it, and
     * forceShowKeyboard raises the keyboard.
     */
    public void updateViews(boolean forceUpdate, boolean forceShowKeyboard) {
        maskInput.setMasks(history.getHistory());
        if (!history.getHistory().isEmpty()) {
            analytics.trackEvent(R.string.ga_search_history, R.string.ga_search_history_shown);
        }
        historyStore.show();
        toolbarView.setEditing(true);
        hint.hide();
        if (forceUpdate) {
            final RussianPlateMask currentMask = toolbarView.getMask();
            toolbarView.setMask(currentMask);
        }
        if (forceShowKeyboard) {
            toolbarView.showKeyboard();
        }
    }

    public void setOnMaskSubmitListener(final OnMaskSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * @return true if restore success
     */
    public boolean tryRestoreLastSearch() {
        // Restores only while the history list reports itself open; otherwise nothing changes.
        if (this.maskInput.isOpened()) {
            restoreLastSearch();
            return true;
        }
        return false;
    }

    public void submitMask(final RussianPlateMask mask, SearchSource from) {

        // A null mask becomes an all-empty mask, so the listener gets a non-null value.
        final RussianPlateMask _mask = mask != null ? mask : new RussianPlateMask("", "", "", "");

        // update mask
        applyMask(_mask);

        if (listener != null) {
            listener.onMaskSubmit(_mask, from);
        }
    }

    public void applyMask(final RussianPlateMask mask) {

        // Checked again because applyMask is public. An empty mask is still saved as the last
        // search and added to history; the hint is shown only for an empty mask.
        final RussianPlateMask _mask = mask != null ? mask : new RussianPlateMask("", "", "", "");

        // store as last used
        lastSearch.set(_mask);

        // store in mask history
        history.addMask(_mask);
        historyStore.hide();
        toolbarView.setEditing(false);
        toolbarView.setMask(_mask);

        if (_mask.isEmpty()) {
            hint.show();
        } else {
            hint.hide();
        }
    }

    /**
     * Unlike applyMask, this leaves history and the saved value untouched. It may pass null to the
     * toolbar when nothing was saved, and it does not hide a hint that is already showing.
     */
    public void restoreLastSearch() {
        historyStore.hide();
        toolbarView.setEditing(false);
        RussianPlateMask mask = lastSearch.get();
        toolbarView.setMask(mask);
        if (mask == null || mask.isEmpty()) {
            hint.show();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Keeps the hint hidden when returning to a screen still in edit mode.
        if (toolbarView.isEditing()) {
            hint.hide();
        }
    }

    /**
     * Method reference so every plate change in the toolbar re-evaluates the search button.
     */
    private final LicencePlateInput.LicencePlateChangeListener plateChangeListener = this::updateSearchButton;

    /**
     * The config picks the mode. Partial mode allows search unless some group is started but
     * unfinished: first letter and letters partly filled, one or two digits, or a one-character
     * region; a fully empty mask is allowed. Strict mode needs one first letter, two letters,
     * three digits and a region of at least two characters. Example: "a", "123", "bc" with an
     * empty region is enabled in partial mode and disabled in strict mode.
     */
    private void updateSearchButton(final PlateMaskState maskState) {
        final boolean firstSlotCompleted = maskState.getFirstLetter().length() == 1 && maskState.getLetters().length() == 2;
        final boolean regionCompleted = maskState.getDigits().length() == 3;
        final boolean suffixCompleted = maskState.getRegion().length() >= 2;
        final boolean firstSlotEmpty = maskState.getFirstLetter().isEmpty() && maskState.getLetters().isEmpty();
        final boolean patrialFirstSlot = !firstSlotCompleted && !firstSlotEmpty;
        final boolean partialRegion = maskState.getDigits().length() > 0 && maskState.getDigits().length() < 3;
        final boolean partialSuffix = maskState.getRegion().length() == 1;
        boolean enableSearch = false;
        if (this.config.isPartialMaskSearchEnabled()) {
            enableSearch = !patrialFirstSlot && !partialRegion && !partialSuffix;
        } else {
            enableSearch = firstSlotCompleted && regionCompleted && suffixCompleted;
        }
        searchButton.setSearchEnabled(enableSearch);
    }
}
