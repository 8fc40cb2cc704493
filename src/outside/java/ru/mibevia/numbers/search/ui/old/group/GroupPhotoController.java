/*
 * Drives the plate search screen that shows a car card above a photo and group grid. It takes
 * results from the presenter, pushes them to the widget and the loading indicator, sends analytics
 * events, and picks which promo (rate app, NPS or feedback request) goes into the list. The
 * constructor registers two persisted preferences, attaches itself to the presenter as both search
 * and view callbacks, and then starts observing the lifecycle. On each resume it either replays
 * the presenter's last result through onSearchResult or asks the presenter to reload. The shared
 * state is the last searched plate, the session in which the NPS promo was last recorded, and the
 * current photo album session.
 */
package ru.mibevia.numbers.search.ui.old.group;

import android.util.Pair;

import scope.CoroutineScopeHolder;

import callbacks.ProgressCallbacks;

import results.ResultsCoordinator;
import results.ResultsSource;

import search.PlateDataMessage;
import search.SearchPresenter;
import search.SearchLifecycleCallbacks;
import search.SearchViewLifecycleCallbacks;

import analytics.AnalyticsEvent;

import session.PhotoAlbumSession;

import photos.PhotoRepository;

import actions.ActionProvider;
import actions.GroupScreenHandler;

import events.ActionQueue;
import events.UiAction;

import listcontrols.ItemMarker;
import listcontrols.LoadingIndicator;

import paging.PagingAction;

import rating.RatingPolicy;

import prefs.IntPreference;
import prefs.PlatePreference;
import prefs.StateRegistry;

import config.ConfigProvider;

import feedback.FeedbackPolicy;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.RvPhotoAndGroupGridWidget;
import ru.mibevia.numbers.search.ui.old.SearchViewCallbacks;
import ru.mibevia.numbers.search.ui.old.ResourceIds;
import ru.mibevia.numbers.search.ui.old.HistoryStore;

import promo.PromoType;

import bridge.CoroutineBridge;

import platesearch.PlateSearchSource;

import searchsource.SearchResultsHolder;

import result.SearchResult;

import nps.NpsEventSource;
import nps.NpsPolicy;

import plates.TextEscaper;

import errors.ErrorReporter;

import toast.Toaster;

/**
 * Controller for the search screen with group list display.
 */
public class GroupPhotoController implements SearchViewCallbacks, SearchLifecycleCallbacks,
        SearchViewLifecycleCallbacks, androidx.lifecycle.DefaultLifecycleObserver {

    public final SearchPresenter presenter;
    public final LoadingIndicator loadingIndicator;
    public final RvPhotoAndGroupGridWidget widget;
    public final GroupScreenHandler screenController;
    public final NpsPolicy npsPolicy;
    public final FeedbackPolicy feedbackPolicy;
    public final RatingPolicy ratingPolicy;
    public final SearchResultsHolder gridAdapter;
    public final ErrorReporter errorReporter;
    public final Toaster toaster;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final ConfigProvider<Boolean> npsEnabled;
    public final ActionQueue<UiAction> eventQueue;
    public final PhotoRepository photoLoader;
    public final HistoryStore historyStore;
    /**
     * Receives a PlateDataMessage for every search result, emitted through CoroutineBridge on
     * coroutineScope.
     */
    public final kotlinx.coroutines.flow.d_2<Object> uiStateFlow;
    public final CoroutineScopeHolder coroutineScope;
    /**
     * Compared with lastFeedbackSession in resolvePromo. A feedback request is offered only while
     * the two differ, and markNpsShown makes them equal.
     */
    public Integer currentSession;
    /**
     * Album session for the photos of the latest result. It stays null until the first non-empty
     * result and is replaced on each later one.
     */
    public PhotoAlbumSession photoSession;
    /**
     * Promo callbacks handed to the widget; markNpsShown also calls onPromoShown on it directly.
     */
    public ProgressCallbacks promoHandler;

    public GroupPhotoController(RvPhotoAndGroupGridWidget widget, GroupScreenHandler screenController,
            LoadingIndicator loadingIndicator, SearchPresenter presenter,
            RatingPolicy ratingPolicy, NpsPolicy npsPolicy, FeedbackPolicy feedbackPolicy,
            ResultsSource resultsSource, SearchResultsHolder gridAdapter,
            ErrorReporter errorReporter, NpsEventSource npsEventSource,
            androidx.lifecycle.Lifecycle lifecycle, Toaster toaster,
            ActionQueue<UiAction> eventQueue,
            PhotoRepository photoLoader, HistoryStore historyStore, ConfigProvider<Boolean> npsEnabled,
            Integer session, StateRegistry stateRegistry,
            kotlinx.coroutines.flow.d_2<Object> stateFlow, CoroutineScopeHolder coroutineScope) {
        this.photoLoader = photoLoader;
        this.lifecycle = lifecycle;
        this.widget = widget;
        this.screenController = screenController;
        this.loadingIndicator = loadingIndicator;
        this.presenter = presenter;
        this.npsPolicy = npsPolicy;
        this.ratingPolicy = ratingPolicy;
        this.feedbackPolicy = feedbackPolicy;
        this.gridAdapter = gridAdapter;
        this.errorReporter = errorReporter;
        this.toaster = toaster;
        this.eventQueue = eventQueue;
        this.historyStore = historyStore;
        this.npsEnabled = npsEnabled;
        this.currentSession = session;
        this.uiStateFlow = stateFlow;
        this.coroutineScope = coroutineScope;

        // lastPlate and lastFeedbackSession are declared further down, but Java runs all field
        // initializers before the constructor body, so both already exist here.
        stateRegistry.register(lastPlate);
        stateRegistry.register(lastFeedbackSession);

        // The presenter's search and view callbacks both point at this controller, so results and
        // loading changes arrive through the overrides below.
        presenter.attachSearchCallbacks(this);
        presenter.attachViewCallbacks(this);

        new ResultsCoordinator(
                new PlateSearchSource(feedbackPolicy, widget.getPlaceholderData()),
                feedbackPolicy, widget, resultsSource, eventQueue);

        // Both paths call ratingPolicy.notifyPromoShown. A shown promo also marks NPS as shown,
        // while a dismissed promo instead tracks the dismissal and resets the NPS event source.
        promoHandler = new ProgressCallbacks() {
            @Override
            public void onPromoShown() {
                npsPolicy.markShown();
                ratingPolicy.notifyPromoShown();
            }

            @Override
            public void onPromoDismissed() {
                npsEventSource.trackDismiss();
                npsEventSource.reset();
                ratingPolicy.notifyPromoShown();
            }
        };
        widget.setSortOption(promoHandler);
        // Added last because addObserver can replay catch-up events such as onResume right away,
        // and onResume reads the presenter and the callbacks assigned above.
        lifecycle.addObserver(this);
    }

    @Override
    public void onLoadingStarted() {
        // Shows the spinner and asks the widget to refresh both the car info and the plate data
        // before new results arrive.
        loadingIndicator.show();
        widget.refreshCarInfo();
        widget.refreshPlateData();
    }

    @Override
    public void onRefreshCancelled() {
        screenController.stopRefreshing();
    }

    @Override
    public void onLoadingFinished() {
        loadingIndicator.hide();
        screenController.finishLoading();
    }

    /**
     * Persisted through the state registry; until a search is saved it holds PlateData.empty().
     */
    public final PlatePreference<PlateData> lastPlate = new PlatePreference<>("last_search_session_key", PlateData.empty());
    /**
     * Persisted session id from the last markNpsShown that recorded an NPS promo; it starts at 0.
     */
    public final IntPreference lastFeedbackSession = new IntPreference("last_seesion_with_beggar", 0);

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
        // A non-null first element means a result is already cached, so it is replayed without a
        // network round trip; otherwise a fresh load starts. The replay sends the analytics events
        // of onSearchResult again.
        final Pair<SearchResult, PlateData> lastResult = presenter.getLastResult();
        if (lastResult.first != null) {
            onSearchResult(lastResult.first, lastResult.second);
        } else {
            presenter.reload();
        }
    }

    @Override
    public ActionProvider getPrimaryActionProvider() {
        // This screen offers no primary action, so callers get null.
        return null;
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onSearchResult(SearchResult searchResult, PlateData plateData) {
        // The plate is published to the UI state flow before any widget update.
        CoroutineBridge.emit(uiStateFlow, coroutineScope, new PlateDataMessage(plateData.plateData()));
        screenController.showResults();
        loadingIndicator.hide();
        // Must run before markNpsShown so that a new plate reaches npsPolicy.onNewPlate before the
        // promo is resolved.
        saveLastPlate(plateData);
        gridAdapter.reset();
        // Runs for every result, including empty ones, so an NPS promo can be recorded even when
        // promoType below stays NONE.
        markNpsShown(resolvePromo());
        PromoType promoType = PromoType.NONE;

        // A result counts as not found only when there is no car info and no items. For example,
        // car info with zero items takes the found branch.
        if (searchResult.carInfo == null && searchResult.items.isEmpty()) {
            eventQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_SEARCH)
                    .setAction(ResourceIds.ACTION_NOT_FOUND)
                    .setLabel(ResourceIds.LABEL_CARPLATE)
                    .addParam("Carplate", TextEscaper.escape(plateData.toString()))
                    .build());
            eventQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_EMPTY_RESULT)
                    .setAction(ResourceIds.ACTION_EMPTY_RESULT)
                    .build());
        } else {
            eventQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_SEARCH)
                    .setAction(ResourceIds.ACTION_FOUND)
                    .setLabel(ResourceIds.LABEL_CARPLATE)
                    .addParam("Carplate", TextEscaper.escape(plateData.toString()))
                    .build());
            // Evaluated a second time. If markNpsShown just stored currentSession, the feedback
            // request branch of resolvePromo can no longer match in this call.
            promoType = resolvePromo();
        }
        // Always reports a completed search, for found and not-found results alike.
        ratingPolicy.onSearchCompleted(true, plateData);
        widget.startLoading();
        // Only a feedback request promo adds the top placeholders; RATE_APP and NPS go to the list
        // only through promoType.
        if (promoType == PromoType.FEEDBACK_REQUEST) {
            widget.showTopPlaceholders();
        }
        // A plate whose region check fails puts the widget into its loading state before the card
        // and list are shown.
        if (!plateData.isRegionCorrect()) {
            widget.showLoadingState();
        }
        widget.showCarInfo(searchResult.carInfo, searchResult.items.isEmpty(), plateData, searchResult.describeCar(errorReporter),
                searchResult.carInfo == null && searchResult.items.isEmpty());
        widget.showSearchResults(searchResult.items, plateData, promoType, searchResult.groupInfo, searchResult.getListState());
        // Photo keys are saved to history for every result, empty ones included.
        historyStore.save(searchResult.photoKeys);
        // Any earlier album session is cancelled first. On an empty result no new one replaces it,
        // so the field keeps the cancelled instance.
        if (photoSession != null) {
            photoSession.cancel();
        }
        if (searchResult.carInfo != null || !searchResult.items.isEmpty()) {
            // The new session is bound to the screen lifecycle and passed to the photo loader with
            // the result's keys.
            photoSession = new PhotoAlbumSession(lifecycle);
            photoLoader.load(searchResult.photoKeys, photoSession);
        }
    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public ActionProvider getReloadActionProvider() {
        return presenter::reload;
    }

    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onRefreshFailed() {
        loadingIndicator.hide();
        // Only hides the spinner and shows a short toast; the previous results stay on screen.
        toaster.show("Не удалось обновить", Toaster.ToastLength.SHORT);
    }

    @Override
    public ItemMarker getItemMarker() {
        // Item marking goes straight to the presenter.
        return presenter::markItem;
    }

    @Override
    public PagingAction getPagingAction() {
        // No paging on this screen; callers get null.
        return null;
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // Hides the spinner so it is not left visible when the screen is destroyed.
        loadingIndicator.hide();
    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStart(owner);
    }

    /**
     * Checks the policies in a fixed priority and returns the first match: rate app, then NPS,
     * then feedback request, otherwise NONE.
     */
    public final PromoType resolvePromo() {
        if (ratingPolicy.shouldShowRateApp()) {
            return PromoType.RATE_APP;
        }
        if (npsPolicy.shouldShow()) {
            return PromoType.NPS;
        }
        // The feedback request needs the policy enabled and a stored session that differs from
        // currentSession. Equality uses equals, so a null currentSession never matches and the
        // request keeps being offered while the policy is enabled.
        if (feedbackPolicy.isEnabled() && !lastFeedbackSession.get().equals(currentSession)) {
            return PromoType.FEEDBACK_REQUEST;
        }
        return PromoType.NONE;
    }

    public final void markNpsShown(PromoType promoType) {
        // Acts only when the NPS flag is on and the promo is NPS. It fires the shown callback and
        // records the current session, which blocks feedback requests for the rest of that
        // session.
        if (npsEnabled.value() && promoType == PromoType.NPS) {
            promoHandler.onPromoShown();
            lastFeedbackSession.set(currentSession);
        }
    }

    public final void saveLastPlate(PlateData plateData) {
        // A repeated search for an equal plate leaves both the NPS policy and the stored plate
        // untouched. Only a different plate calls onNewPlate and overwrites lastPlate.
        if ((plateData.equals(lastPlate.get()))) return;
        npsPolicy.onNewPlate();
        lastPlate.set(plateData);
    }
}
