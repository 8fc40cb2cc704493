/*
 * Coordinates the main search screen. The constructor wires the photo panel, keyboard, toolbar and
 * mask-picker listeners, then runs a first search; each search goes through the repository, and
 * its result is handed to the search controller. The current mask lives in maskQuery, a state
 * entry registered with the state registry that every search overwrites. applyState seeds it only
 * when it is empty, so a restored mask takes priority over the one passed in. Each search detaches
 * the previous LifecycleProxy and attaches a new one for the new result. groupMode, taken from the
 * type of the latest result, selects which analytics events photo clicks and resumes send, and
 * analyticsSuppressed silences the resume event until the next resume.
 */
package ru.mibevia.numbers.app.fragment;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norlavia.android.archy.state.StateRegistry;
import com.norlavia.android.archy.state.TypedState;
import com.norlavia.android.commons.util.DisplayUtils;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.app.AnalyticsTracker;
import ru.mibevia.numbers.common.ui.keyboard.KeyboardView2;
import ru.mibevia.numbers.detail.PhotoDetailController;
import ru.mibevia.numbers.search.LifecycleProxy;
import ru.mibevia.numbers.search.SearchController;
import ru.mibevia.numbers.search.SearchRepository;
import ru.mibevia.numbers.search.SearchResult;
import ru.mibevia.numbers.search.group.GroupSearchResult;
import ru.mibevia.numbers.search.keyboard.KeyboardContract;
import ru.mibevia.numbers.search.photo.api.SearchSource;
import ru.mibevia.numbers.search.photo.model.mask.RussianPlateMask;
import ru.mibevia.numbers.search.photo.panel.PhotoDetailListener;
import ru.mibevia.numbers.search.photo.panel.PhotoPanelListeners;
import ru.mibevia.numbers.search.photo.panel.PhotoSearchPanel;
import ru.mibevia.numbers.search.toolbar.SearchToolbarController;
import ru.mibevia.numbers.search.toolbar.SearchWidgetsController;
import ru.mibevia.numbers.search.toolbar.ToolbarCallbacks;
import ru.mibevia.numbers.search.toolbar.behavior.ToolbarBehavior;
import ru.mibevia.numbers.search.toolbar.ui.SearchToolbarView;

public class MainSearchController implements LifecycleObserver {

    /**
     * Last searched mask; registered in the constructor and read by applyState.
     */
    private final TypedState<RussianPlateMask> maskQuery = new TypedState<>("mainControllerQuery");
    private final AnalyticsTracker analytics;
    private final SearchToolbarController toolbarController;
    private final SearchController searchController;
    private final SearchRepository searchRepository;
    private final SearchWidgetsController searchWidgets;
    private final Lifecycle lifecycle;
    /**
     * True when the latest search returned a GroupSearchResult.
     */
    private boolean groupMode;
    /**
     * Belongs to the latest result; null until the first search.
     */
    private LifecycleProxy lifecycleProxy;
    /**
     * Set for car plate click searches and cleared at the end of each ON_RESUME.
     */
    private boolean analyticsSuppressed = false;

    // Initialization

    public MainSearchController(
            Activity activity,
            PhotoSearchPanel photoSearchPanel,
            SearchWidgetsController searchWidgets,
            PhotoPanelListeners photoListeners,
            SearchToolbarView toolbarView,
            ToolbarBehavior toolbarBehavior,
            KeyboardView2 keyboardView,
            StateRegistry stateRegistry,
            AnalyticsTracker analytics,
            Lifecycle lifecycle,
            ToolbarCallbacks toolbarCallbacks,
            SearchToolbarController toolbarController,
            SearchRepository searchRepository,
            SearchController searchController,
            SearchState searchState) {

        this.toolbarController = toolbarController;
        this.searchController = searchController;
        this.searchRepository = searchRepository;

        this.searchWidgets = searchWidgets;
        this.analytics = analytics;
        this.lifecycle = lifecycle;

        // Registered before applyState, at the end of this constructor, reads it.
        stateRegistry.register(maskQuery);

        final PhotoDetailController photoDetailController = new PhotoDetailController(activity);

        // In group mode a photo click counts as a plate screen event, otherwise as a
        // search-to-detail event; the photo opens in both cases.
        photoSearchPanel.setOnPhotoClickListener((PhotoDetailListener) (position, photo) -> {

            if (groupMode) {
                analytics.trackEvent(R.string.ga_plate_screen_usage,
                        R.string.ga_plate_screen_usage_to_photo_detail);
            } else {
                analytics.trackEvent(R.string.ga_search, R.string.ga_search_to_detail);
            }

            photoDetailController.open(photo);
        });

        // collapseIfShort collapses the toolbar only for scrolled events at a position within one
        // screen height.
        photoSearchPanel.setOnScrollListener((PhotoSearchPanel.ScrollListener) (position , isScrolled) ->
                MainSearchController.collapseIfShort(activity, toolbarBehavior, position, isScrolled));

        // Each key press or delete edits the toolbar text by one character.
        keyboardView.setOnKeyPressedListener(new KeyboardContract.OnKeyPressedListener() {
            @Override
            public void onKeyPressed(char key) { toolbarView.appendChar(key);}
            @Override
            public void onDeletePressed() { toolbarView.deleteChar(); }
        });

        searchWidgets.setOnMaskSelectedListener(this::onMaskSelected);

        toolbarView.setOnClickListener(view -> MainSearchController.collapseOnClick(toolbarBehavior, view));

        bindPhotoCallbacks(photoListeners);

        // Clearing logs an event, resets the photo listeners, restores the widgets' last search
        // and submits a null mask.
        toolbarCallbacks.setOnClearListener((ToolbarCallbacks.OnClearListener) () ->
                clearMask(analytics, photoListeners, searchWidgets));
        toolbarCallbacks.setOnNoOpListener((ToolbarCallbacks.OnNoOpListener) MainSearchController::doNothing);

        // Added after every listener is in place, so lifecycle events reach a fully wired
        // controller.
        lifecycle.addObserver(this);

        // The first search runs here, at the end of construction.
        applyState(searchState);
    }

    private static void doNothing() { }

    private void showEnterNumber() {

        analytics.trackLabeledEvent(R.string.ga_search, R.string.ga_search_to_enter_number, R.string.ga_search_from_stub);

        searchWidgets.updateViews(true, true);
    }

    private void onSeriesHintClick(View v) {

        analytics.trackLabeledEvent(R.string.ga_search, R.string.ga_search_by_hint, R.string.ga_search_by_hint_series);

        // Each hint click runs a fixed sample mask as an ordinary SEARCH.
        search(new RussianPlateMask("\u0430", "744", "\u0441\u043e", "716"), SearchSource.SEARCH);
    }

    private void onNumberHintClick(View v) {

        analytics.trackLabeledEvent(R.string.ga_search, R.string.ga_search_by_hint, R.string.ga_search_by_hint_number);

        search(new RussianPlateMask("\u0430", "714", "\u043d\u0442", "38"), SearchSource.SEARCH);
    }

    private void onRegionHintClick(View v) {

        analytics.trackLabeledEvent(R.string.ga_search, R.string.ga_search_by_hint, R.string.ga_search_by_hint_region);

        search(new RussianPlateMask("\u0442", "146", "\u0443\u0441", "56"), SearchSource.SEARCH);
    }

    private void onLetterHintClick(View v) {

        analytics.trackLabeledEvent(R.string.ga_search, R.string.ga_search_by_hint, R.string.ga_search_by_hint_region);

        search(new RussianPlateMask("\u043e", "461", "\u0435\u0430", "125"), SearchSource.SEARCH);
    }

    private static void collapseOnClick(ToolbarBehavior toolbarBehavior, View v) {

        // Any click on the toolbar collapses it; the clicked view is ignored.
        toolbarBehavior.setExpanded(false);
    }

    private void onMaskSelected(RussianPlateMask mask, SearchSource source) {

        // Unlike search, this does not push the mask back into the widgets, because the mask came
        // from them.
        performSearch(mask, source);
        maskQuery.set(mask);
    }

    private static void clearMask(AnalyticsTracker analytics, PhotoPanelListeners photoListeners,
                                  SearchWidgetsController searchWidgets) {

        analytics.trackEvent(R.string.ga_search_usage, R.string.ga_search_usage_clear_mask);

        photoListeners.reset();

        searchWidgets.restoreLastSearch();
        searchWidgets.submitMask(null, SearchSource.SEARCH);
    }

    private static void collapseIfShort(Activity activity,
                                        ToolbarBehavior toolbarBehavior,
                                        int position, boolean isScrolled) {

        // Example: on a display 1920 pixels high, a scrolled event at position 1500 collapses the
        // toolbar and one at 2500 does not; unscrolled events never collapse it.
        if (position <= DisplayUtils.getDisplaySize(activity).y) {
            if (isScrolled) {
                toolbarBehavior.setExpanded(false);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Sent only in group mode when not suppressed; the flag is cleared afterwards, so
        // suppression lasts one resume.
        if (shouldLogPlateScreen()) {
            analytics.trackEvent(R.string.ga_plate_screen_usage, R.string.ga_plate_screen_usage_shown);
        }
        analyticsSuppressed = false;
    }

    // external interface

    public void setAnalyticsSuppressed(boolean suppressed) {
        analyticsSuppressed = suppressed;
    }

    public void search(RussianPlateMask plateMask, SearchSource source) {

        // The widgets are updated first and then the search runs; onMaskSelected skips the update.
        searchWidgets.applyMask(plateMask);
        performSearch(plateMask, source);
    }

    public void applyState(SearchState searchState) {

        // Only an empty entry is seeded, taking the state's mask if it has one and otherwise a
        // mask of four empty strings.
        if (maskQuery.get() == null) {
            maskQuery.set(searchState.getMask() != null
                    ? searchState.getMask()
                    : new RussianPlateMask("", "", "", "")
            );
        }

        // A null mask in the state leaves the toolbar as it is.
        if (searchState.getMask() != null) {
            if (searchState.getMask().isEmpty()) {
                toolbarController.showEmptyState();
            } else {
                toolbarController.showMaskState();
            }
        }

        // Car plate click searches suppress the resume event, but the group-mode event in
        // performSearch is still sent.
        if (searchState.getSource() == SearchSource.CARPLATE_CLICK) {
            setAnalyticsSuppressed(true);
        }
        // Searches with maskQuery, which differs from the state's mask when a mask was restored.
        search(maskQuery.get(), searchState.getSource());
    }

    // Search

    private boolean shouldLogPlateScreen() {
        return groupMode && !analyticsSuppressed;
    }

    private void performSearch(RussianPlateMask plateMask, SearchSource source) {
        // Stored before the repository call, so the state keeps the mask even if that call throws.
        maskQuery.set(plateMask);
        // The previous proxy is detached before a new one is made, so at most one proxy from this
        // controller is attached at a time.
        if (lifecycleProxy != null) {
            lifecycleProxy.detach();
        }

        SearchResult result = searchRepository.search(plateMask, source);
        // Any result type other than GroupSearchResult turns group mode off.
        groupMode = result instanceof GroupSearchResult;
        if (groupMode) {
            analytics.trackEvent(R.string.ga_plate_screen_usage, R.string.ga_plate_screen_usage_shown);
        }
        searchController.show(result);
        lifecycleProxy = new LifecycleProxy(result, lifecycle);
    }

    private void bindPhotoCallbacks(PhotoPanelListeners photoListeners) {
        photoListeners.setOnEnterNumberClickListener(this::showEnterNumber);
        photoListeners.setOnSeriesHintClickListener(this::onSeriesHintClick);
        photoListeners.setOnNumberHintClickListener(this::onNumberHintClick);
        photoListeners.setOnRegionHintClickListener(this::onRegionHintClick);
        photoListeners.setOnLetterHintClickListener(this::onLetterHintClick);
    }

}
