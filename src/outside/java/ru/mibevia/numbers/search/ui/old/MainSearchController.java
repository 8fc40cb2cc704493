/*
 * Drives the old plate search screen by wiring grid, keyboard, gallery and search-requester
 * callbacks to analytics logging, plate opening and new searches. It keeps the query, gallery list
 * and scroll position in preferences registered with the StateRegistry. Every search goes through
 * applySearch, which stores the query, gets a fresh PlateAlbum from createController bound to a
 * new PhotoAlbumSession, logs the search once per new mask and source, and hands the result to the
 * Router. The gallery dialog and the plate search presenter share galleryAdapter, which reads
 * galleryPhotos, so click handlers fill that list before showing a viewer.
 */
package ru.mibevia.numbers.search.ui.old;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import actions.ActionQueue;
import actions.UiAction;

import album.PhotoAlbum;

import buttons.ActionButton;

import carplate.CarplateListener;

import common.BackHandler;
import common.PlateCarItem;
import common.TextEscaper;

import events.AnalyticsEvent;
import events.AnalyticsEvent.AnalyticsEventBuilder;

import filters.CarInfoFilter;
import filters.SearchFilter;

import gallery.GalleryDialog;
import gallery.GalleryDialogFactory;

import galleryheader.GalleryHeaderChecker;

import history.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import keyboard.SearchKeyboard;

import keyboardview.KeyboardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lifecyclesession.PhotoAlbumSession;

import photocache.PhotoCache;

import photoprovider.PhotoProvider;

import plates.PlateSource;

import platesearch.GalleryAdapter;
import platesearch.PlateSearch;
import platesearch.PlateSearchFactory;
import platesearch.PlateSearchPresenter;

import progress.LoadingState;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.group.GroupPhotoController;

import searchcallback.GroupPhotoHolder;
import searchcallback.SearchCallback;
import searchcallback.SearchListenerList;

import searchrequest.SearchFrom;
import searchrequest.SearchRequest;

import searchscreen.EventLogger;
import searchscreen.Router;

import searchstate.SearchRequester;
import searchstate.StateStore;

import searchtype.SearchType;

import state.IntPreference;
import state.ListPreference;
import state.ObjectPreference;
import state.PlatePreference;
import state.StateRegistry;

import toast.Toaster;

public class MainSearchController implements DefaultLifecycleObserver {

    /**
     * Current search plate. It seeds the first search in applyInitialState, is read by the back
     * action and by the carplate open click, and is rewritten by every applySearch.
     */
    public final PlatePreference<PlateData> query = new PlatePreference<>("mainControllerQuery");
    /**
     * Photos the open viewer pages through. Both dismiss listeners reset it to an empty list,
     * which makes galleryAdapter.hasPhotos return false.
     */
    public final ListPreference<PlateCarItem> galleryPhotos = new ListPreference<>("galleryOpenedPhotoList", new ArrayList<>());
    /**
     * Grid position saved when a complete plate scrolls the grid to the top, and restored when the
     * plate becomes empty (see updateGridState).
     */
    public final IntPreference scrollPosition = new IntPreference("scrollState", 0);
    /**
     * Together with lastLoggedSearchMask, remembers the last logged search so applySearch does not
     * log the same mask and source twice in a row. Unlike the three preferences above, these two
     * are not registered with the StateRegistry.
     */
    public final ObjectPreference<SearchFrom> lastLoggedSearchFrom = new ObjectPreference<>("lastLoggedSearchFrom", null);
    public final PlatePreference<PlateData> lastLoggedSearchMask = new PlatePreference<>("lastLoggedSearchMask", null);

    /**
     * Back-press listener that is added in onResume and removed in onPause. It rebuilds the
     * controller for the current query and opens its album when one exists.
     */
    public final Function0<Unit> resumeAction;

    public final ActionQueue<UiAction> analytics;
    public final SearchHistory searchHistory;
    public final RvPhotoAndGroupGridWidget gridWidget;
    public final PlateSearch plateSearch;
    public final GalleryDialog galleryDialog;
    public final SearchRequester searchRequester;
    public final EventLogger eventLogger;
    public final LoadingState loadingState;
    public final Lifecycle lifecycle;
    public final GroupPhotoHolder groupPhotoController;
    public final PlateOpener plateOpener;
    public final StateStore stateStore;
    public final Router router;
    public final ControllerFactory controllerFactory;
    /**
     * Session for the current PlateAlbum. createController releases the previous session before
     * creating the next, so only the newest one is left unreleased.
     */
    public PhotoAlbumSession lifecycleHelper;
    /**
     * True when the last applySearch produced a GroupPhotoController. It chooses the analytics
     * category for photo clicks.
     */
    public boolean groupMode;
    public final BackHandler backHandler;
    /**
     * Shared by galleryDialog and plateSearch, so both viewers read their photo list from
     * galleryPhotos.
     */
    public final GalleryAdapter galleryAdapter = new GalleryAdapter() {
        @Override
        public boolean hasPhotos() {
            return galleryPhotos.isSet() && !galleryPhotos.get().isEmpty();
        }

        @Override
        public PlateCarItem get(int position) {
            List<PlateCarItem> galleryDialog = galleryPhotos.get();
            if (galleryDialog != null) {
                // Every item lookup records the whole current list as viewed, not just the item at
                // position.
                searchHistory.addViewedPhotos(galleryDialog);

                return galleryDialog.get(position);
            } else {
                throw new NullPointerException("galleryDialog вернул null, скорее всего был вызван galleryDialog.show, но в провайдере не указали актуальный список фото");
            }

        }
    };

    /**
     * Suppresses group-mode logging in onResume through isGroupModeActive. It is set by a
     * carplate-click initial request and cleared at the end of each onResume.
     */
    public boolean carplateClicked = false;

    public MainSearchController(
            Activity activity,
            BackHandler backHandler,
            RvPhotoAndGroupGridWidget gridWidget,
            ActionButton addBtn,
            SearchRequester searchRequester,
            SearchKeyboard searchKeyboard,
            PlateSearchFactory plateSearchFactory,
            GalleryDialogFactory galleryDialogFactory,
            LoadingState loading,
            KeyboardView keyboardView,
            StateRegistry stateRegistry,
            EventLogger eventLogger,
            ActionQueue<UiAction> analytics,
            Lifecycle lifecycle,
            StateStore stateStore,
            ControllerFactory controllerFactory,
            Router router,
            SearchRequest initialSearchRequest,
            SearchHistory searchHistory,
            PlateOpener plateOpener,
            Toaster toaster,
            PhotoCache photoCache,
            PhotoProvider photoProvider,
            SearchFilter searchFilterView,
            CarInfoFilter carInfoFilterView,
            GalleryHeaderChecker galleryHeaderChecker,

            AddPlateAction addPlateAction
    ) {
        this.analytics = analytics;
        this.searchHistory = searchHistory;
        this.stateStore = stateStore;
        this.router = router;
        this.controllerFactory = controllerFactory;
        this.searchRequester = searchRequester;
        this.eventLogger = eventLogger;
        this.lifecycle = lifecycle;
        this.backHandler = backHandler;
        this.plateOpener = plateOpener;
        this.gridWidget = gridWidget;
        this.loadingState = loading;

        // Only these three preferences take part in the registry's state handling.
        stateRegistry.register(query);
        stateRegistry.register(galleryPhotos);
        stateRegistry.register(scrollPosition);

        // Pull-to-refresh turns the loading indicator on before asking the requester to reload,
        // and onItemsLoaded turns it off again.
        gridWidget
                .setOnRefreshListener(() -> {
                    eventLogger
                            .log(
                                    new AnalyticsEventBuilder()
                                            .category(ResourceIds.feedCategory)
                                            .action(ResourceIds.feedReloadAction)
                                            .label(ResourceIds.feedReloadLabel)
                                            .build()
                            );
                    loading.setLoading(true);
                    searchRequester.reload();

                    return Unit.INSTANCE;
                });
        gridWidget
                .setOnRecommendedPlateClickListener(plateData -> {
                    eventLogger.log(
                            new AnalyticsEventBuilder()
                                    .category(ResourceIds.feedCategory)
                                    .action(ResourceIds.recommended)
                                    .build()
                    );
                    // Recommended plates run a full search with isSearch true, which also clears
                    // group photos first.
                    search(plateData, SearchFrom.RECOMMENDED, true);
                    return Unit.INSTANCE;
                });
        gridWidget
                .setOnAddPlateClickListener(() -> {
                    eventLogger.log(
                            new AnalyticsEventBuilder()
                                    .category(ResourceIds.addPlateCategory)
                                    .action(ResourceIds.addPlateClickAction)
                                    .build()
                    );
                    addPlateAction.execute();
                    return Unit.INSTANCE;
                });
        gridWidget
                .setCarplateListener(new CarplateListener() {

                    @Override
                    public void onOpenClick() {
                        analytics.dispatch(new AnalyticsEventBuilder()
                                .category(ResourceIds.carplateCategory)
                                .action(ResourceIds.carplateOpenAction)
                                .param("Carplate", TextEscaper.escape(query.get().toString()))
                                .build());

                        openPlate(query.get());
                    }

                    @Override
                    public void onCloseClick() {
                        analytics.dispatch(new AnalyticsEventBuilder()
                                .category(ResourceIds.carplateCategory)
                                .action(ResourceIds.carplateCloseAction)
                                .build());
                    }
                });
        gridWidget
                .setOnPlateClickListener(plateData -> {
                    analytics.dispatch(new AnalyticsEvent(ResourceIds.searchResultCategory, ResourceIds.plateClickAction));
                    plateOpener.openPlate(plateData, PlateSource.FROM_SEARCH);
                    return Unit.INSTANCE;
                });

        // Both callbacks below receive grid search events through this composite. Plate-field
        // input opens a plate number with source FROM_SEARCH, and GroupPhotoHolder is kept as
        // groupPhotoController so clearGroupPhoto can clear it.
        SearchListenerList compositeSearchCallback = new SearchListenerList();
        gridWidget.setSearchCallback(compositeSearchCallback);

        SearchCallback plateFieldSearchCallback = new SearchCallback(
                (s, plateSource) -> {
                    plateOpener.openPlateNumber(s, plateSource);
                    return Unit.INSTANCE;
                },
                toaster,
                PlateSource.FROM_SEARCH,
                analytics);
        compositeSearchCallback.add(plateFieldSearchCallback);

        groupPhotoController = new GroupPhotoHolder(eventLogger);
        compositeSearchCallback.add(groupPhotoController);

        // The presenter wraps a plate search built on galleryAdapter and is tagged with
        // SearchType.GOSNOMER.
        this.plateSearch = new PlateSearchPresenter(plateSearchFactory.create(galleryAdapter), SearchType.GOSNOMER, analytics);

        this.plateSearch.setOnDismissListener(() -> {
            galleryPhotos.set(new ArrayList<>());
            eventLogger.onGalleryDismissed();
        });

        this.galleryDialog = galleryDialogFactory.create(this.galleryAdapter);

        // Keeps the grid in step with the gallery: when the new page's position is not visible in
        // the grid, the grid scrolls smoothly to it.
        this.galleryDialog.setOnPageChangeListener(it -> {
            analytics.dispatch(new AnalyticsEventBuilder()
                    .category(ResourceIds.galleryCategory)
                    .action(ResourceIds.galleryScrollAction)
                    .build());
            if (!gridWidget.isPositionVisible(it)) {
                gridWidget.scrollToPositionSmooth(it);
            }
        });

        galleryDialog.setOnDismissListener(() -> {
            galleryPhotos.set(new ArrayList<>());
            eventLogger.onGalleryDismissed();
        });

        gridWidget
                .setOnPhotoClickListener((index, car, imgView) -> {
                    if (groupMode) {
                        eventLogger.log(new AnalyticsEventBuilder()
                                .category(ResourceIds.searchResultCategory)
                                .action(ResourceIds.groupPhotoClickAction)
                                .build());
                    } else {
                        eventLogger.log(new AnalyticsEventBuilder()
                                .category(ResourceIds.feedCategory)
                                .action(ResourceIds.feedPhotoClickAction)
                                .build());
                    }

                    // A new list is stored, so galleryPhotos is not the same list object the cache
                    // returned.
                    ArrayList<PlateCarItem> photos = new ArrayList<>(photoCache.getPhotos());
                    galleryPhotos.set(photos);

                    // With a header in the grid, grid positions are one ahead of photo indexes.
                    if (galleryHeaderChecker.hasHeader()) {
                        galleryDialog.show(imgView, photos, index - 1);
                    } else {
                        galleryDialog.show(imgView, photos, index);
                    }
                });
        gridWidget
                .setOnPhotoGroupClickListener((photoGroup, imgView) -> {
                    // The group viewer gets only URLs, while galleryPhotos gets a copy of the
                    // PlateCarItems for galleryAdapter. The two stay index-aligned: for example,
                    // items[2] is the URL of photos.get(2).
                    List<PlateCarItem> photos = photoGroup.group.photos;

                    galleryPhotos.set(new ArrayList<>(photos));
                    String[] items = new String[photos.size()];

                    for (int i = 0; i < photos.size(); i++) {
                        items[i] = photos.get(i).url;
                    }
                    analytics.dispatch(new AnalyticsEventBuilder()
                            .category(ResourceIds.photoGroupCategory)
                            .action(ResourceIds.photoGroupOpenAction)
                            .build());
                    plateSearch.show(imgView, items, photoGroup.position);
                });
        gridWidget
                .setSearchFilter(searchFilterView);
        gridWidget
                .setCarInfoFilter(carInfoFilterView);
        // Loading turns off when the grid is at its top, or when loading is done and total does
        // not exceed the y value of ScreenSize.getSize(activity). For example, total 12, y 1920
        // and done true stop loading even when the grid is scrolled down.
        gridWidget
                .setOnItemsLoadedListener((total, done) -> {
                    if (gridWidget.getFirstVisiblePosition() == 0) {
                        loading.setLoading(false);
                    }

                    if (total <= ScreenSize.getSize(activity).y && done) {
                        loading.setLoading(false);
                    }
                });

        addBtn.setOnClickListener(view -> plateOpener.openUpload(photoProvider.provide()));

        keyboardView.setOnSymbolPressedListener(symbol -> {
            // Symbols are lowercased before they reach the search field.
            searchKeyboard.inputSymbol(Character.toLowerCase(symbol));
        });
        keyboardView.setOnBackspacePressedListener(searchKeyboard::deleteSymbol);

        // Grid search state, car info, plate data and group photos are reset before the new search
        // is applied. query is then set again, after applySearch has already stored the same
        // value.
        searchRequester
                .setOnSearchListener((data, searchFrom) -> {
                    gridWidget.resetSearch();
                    gridWidget.refreshCarInfo();
                    gridWidget.refreshPlateData();

                    clearGroupPhoto();

                    applySearch(data, searchFrom);

                    query.set(data);
                });

        // Tapping the search field hides any loading indicator.
        searchKeyboard.setOnFieldClickListener(view -> loading.setLoading(false));

        // AndroidX replays missed events to a new observer, so onCreate can run here, and onResume
        // too if the lifecycle is already resumed. Both would run before applyInitialState and
        // before resumeAction is assigned.
        lifecycle.addObserver(this);

        // Runs the first search synchronously inside the constructor, so every field it uses must
        // already be set above.
        applyInitialState(initialSearchRequest);

        this.resumeAction =
                () -> {
                    // createController releases the current session and builds a new one, using
                    // SEARCH as the source whatever started the previous search.
                    PhotoAlbum albumController = createController(query.get(), SearchFrom.SEARCH).getAlbum();
                    if (albumController != null) {
                        albumController.open();
                    }

                    return Unit.INSTANCE;
                };

    }

    /**
     * Swaps in a new PhotoAlbumSession tied to the screen lifecycle and adjusts the grid scroll,
     * then returns the factory's PlateAlbum for the given query. A null searchFrom is passed on as
     * SEARCH.
     */
    public final PlateAlbum createController(PlateData queryValue, SearchFrom searchFrom) {
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }
        lifecycleHelper = new PhotoAlbumSession(lifecycle);

        // Grid scroll is updated before the controller is built, using the grid's current first
        // visible position.
        updateGridState(queryValue);

        return controllerFactory.create(queryValue, searchFrom == null ? SearchFrom.SEARCH : searchFrom, lifecycleHelper);
    }

    /**
     * Picks the first query and loading state from the incoming request, then runs search. A
     * request without a plate still searches, but with isSearch false, so group photos are kept.
     */
    public void applyInitialState(SearchRequest searchRequest) {
        // An existing query value wins over the request. Otherwise the request plate or
        // PlateData.empty() is stored, so query holds a value afterwards.
        if (query.get() == null) {
            query.set(searchRequest.getPlate() != null ? searchRequest.getPlate() : PlateData.empty());
        }

        if (searchRequest.getPlate() != null) {
            // Loading shows only for a non-empty request plate. A null plate leaves the store's
            // loading state untouched.
            boolean isLoading = !searchRequest.getPlate().isEmpty();
            this.stateStore.setLoading(isLoading);
        }

        if (searchRequest.getSearchFrom() == SearchFrom.CARPLATE_CLICK) {
            setCarplateClicked(true);
        }

        search(query.get(), searchRequest.getSearchFrom(), searchRequest.getPlate() != null);
    }

    /**
     * Logs the plate info popup event before opening the plate with source FROM_SEARCH.
     */
    public final void openPlate(PlateData plateData) {
        analytics.dispatch(new AnalyticsEventBuilder()
                .category(ResourceIds.plateInfoCategory)
                .label(ResourceIds.popupLabel)
                .action(ResourceIds.showInfoAction)
                .build());
        plateOpener.openPlate(plateData, PlateSource.FROM_SEARCH);
    }

    /**
     * The plate drives scroll bookkeeping: an empty plate returns to the saved position, and a
     * complete plate saves the current one and jumps to the top. For example, at first visible
     * position 42 a complete plate stores 42 and scrolls to 0, and clearing the plate later
     * scrolls back to 42.
     */
    public final void updateGridState(PlateData plateData) {
        int lastPosition = this.gridWidget.getFirstVisiblePosition();
        if (plateData.isEmpty()) {
            if (scrollPosition.isSet()) {
                int position = scrollPosition.get();
                if (position != lastPosition) {
                    // No scroll call is made when the grid already shows that position.
                    gridWidget.scrollToPosition(position);
                }
            }
        }

        if (plateData.isComplete()) {
            // A value of -1 is not saved, so it never overwrites an earlier saved position.
            if (lastPosition != -1) {
                scrollPosition.set(lastPosition);
            }
            gridWidget.scrollToPosition(0);
            this.loadingState.setLoading(false);
        }
    }

    public final void clearGroupPhoto() {
        if (groupPhotoController != null) {
            groupPhotoController.clear();
        }
    }

    public void setCarplateClicked(boolean carplateClicked) {
        this.carplateClicked = carplateClicked;
    }

    /**
     * Group mode counts only when the current search did not come from a carplate click. For
     * example, groupMode true with carplateClicked true gives false.
     */
    public final boolean isGroupModeActive() {
        return groupMode && !carplateClicked;
    }

    /**
     * Single path for applying a search: it stores the query, builds the controller, logs, updates
     * groupMode and shows the result through the Router.
     */
    public final void applySearch(PlateData newData, SearchFrom searchFrom) {
        this.query.set(newData);
        PlateAlbum controller = createController(newData, searchFrom);

        // Empty plates are never logged.
        if (!newData.isEmpty()) {
            // The != checks compare references, so a new PlateData equal in value to the last
            // logged one still counts as new. A null searchFrom skips logging entirely.
            if (searchFrom != null && (newData != lastLoggedSearchMask.get() || searchFrom != lastLoggedSearchFrom.get())) {

                AnalyticsEventBuilder builder = new AnalyticsEventBuilder()
                        .category(ResourceIds.plateSearchCategory)
                        .action(ResourceIds.plateSearchAction);

                // A searchFrom value not listed here leaves the label unset, but the event is
                // still logged.
                switch (searchFrom) {
                    case SEARCH:
                        builder.label(ResourceIds.searchButtonLabel);
                        break;
                    case SCANNER:
                        builder.label(ResourceIds.scannerLabel);
                        break;
                    case RECOMMENDED:
                        builder.label(ResourceIds.recommended);
                        break;
                    case DEEP_LINK:
                        builder.label(ResourceIds.deepLinkLabel);
                        break;
                    case UPLOAD_SCREEN:
                        builder.label(ResourceIds.uploadScreenLabel);
                        break;
                    case CARPLATE_CLICK:
                        builder.label(ResourceIds.carplateClickLabel);
                        break;
                    case HISTORY:
                        builder.label(ResourceIds.historyLabel);
                        break;
                    case FAVORITE:
                        builder.label(ResourceIds.favoriteLabel);
                        break;
                    case EMPTY_SEARCH_NOTIFICATION:
                        builder.label(ResourceIds.emptySearchNotificationLabel);
                        break;
                }

                eventLogger.log(builder.build());

                // Recorded only after logging, so the next identical search from the same source
                // is not logged again.
                lastLoggedSearchFrom.set(searchFrom);
                lastLoggedSearchMask.set(newData);

            }
        }
        // groupMode follows the controller type, so photo clicks and onResume log group events
        // only for a GroupPhotoController result.
        this.groupMode = controller instanceof GroupPhotoController;
        if (groupMode) {
            eventLogger.log(new AnalyticsEventBuilder()
                    .category(ResourceIds.searchResultCategory)
                    .action(ResourceIds.groupShownAction)
                    .build());
        }
        router.show(controller);
    }

    /**
     * Points the requester at the plate, then applies the search directly. isSearch only decides
     * whether group photos are cleared first.
     */
    public void search(PlateData searchData, SearchFrom searchFrom, boolean isSearch) {
        if (isSearch) {
            clearGroupPhoto();
        }
        searchRequester.setPlate(searchData);
        applySearch(searchData, searchFrom);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Each resume hides loading, installs the back action, clears group photos and records the
        // photos still in galleryPhotos as viewed.
        loadingState.setLoading(false);

        // Added here and removed in onPause, so the back action is active only while the screen is
        // resumed.
        backHandler.addListener(resumeAction);

        clearGroupPhoto();

        List<PlateCarItem> items = galleryPhotos.get();

        if (items != null) {
            searchHistory.addViewedPhotos(items);
        }

        if (isGroupModeActive()) {
            eventLogger.log(new AnalyticsEventBuilder()
                    .category(ResourceIds.searchResultCategory)
                    .action(ResourceIds.groupShownAction)
                    .build());
        }

        // A viewer that is still open on return is reported as a photo group open again.
        if (galleryDialog.isShowing() || plateSearch.isShowing()) {
            analytics.dispatch(new AnalyticsEventBuilder()
                    .category(ResourceIds.photoGroupCategory)
                    .action(ResourceIds.photoGroupOpenAction)
                    .build());
        }

        // Reset last, after isGroupModeActive has been checked, so the suppression covers only
        // this one resume.
        carplateClicked = false;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        backHandler.removeListener(resumeAction);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The logger asks this provider whether either viewer is showing.
        eventLogger.setGalleryShownProvider(() ->
                this.plateSearch.isShowing()
                        || this.galleryDialog.isShowing()
        );
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clearing the provider stops the logger from calling into this controller's dialogs after
        // destroy.
        eventLogger.setGalleryShownProvider(null);
    }
}
