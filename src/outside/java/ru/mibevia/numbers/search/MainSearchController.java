/*
 * Drives the main plate search screen. The constructor connects plate input, keyboard, clear
 * button, empty-state actions, result list, photo selector and sharer to analytics and navigation,
 * then runs the first search from SearchArgs. Typed searches, sample plates, incoming arguments
 * and the dialog action all end in openSearchResult, which stores the query and opens a Screen
 * from createScreen; createScreen cancels the previous SearchRequest and saves or restores the
 * list position. plateQuery, galleryPhotos and scrollState are registered with the StateRegistry,
 * and galleryPhotos is the list photoProvider hands to both the selector and the sharer.
 */
package ru.mibevia.numbers.search;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;

import common.base.kit.analytics.tracker.GaTracker;
import common.base.kit.arch.history.SearchHistory;
import common.base.kit.arch.request.SearchRequest;
import common.base.kit.arch.state.IntState;
import common.base.kit.arch.state.ListState;
import common.base.kit.arch.state.StateRegistry;
import common.base.kit.arch.state.ValueState;
import common.base.kit.arch.task.cancel.Cancelable;
import common.base.kit.device.screen.ScreenUtils;
import common.base.kit.keyboard.KeyboardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.footer.FooterView;
import app.shared.core.gallery.adapter.GalleryAdapter;
import app.shared.core.input.plate.SearchInputLock;
import app.shared.core.navigation.ResultsNavigator;
import app.shared.core.search.DetailCallbacks;
import app.shared.core.search.FragmentFactory;
import app.shared.core.search.Navigator;
import app.shared.core.search.PhotoDetailNavigator;
import app.shared.core.search.PhotoDetailRequest;
import app.shared.core.search.PhotoSelector;
import app.shared.core.search.PhotoSelectorFactory;
import app.shared.core.search.Screen;
import app.shared.core.search.ScreenTracker;
import app.shared.core.search.SearchArgs;
import app.shared.core.search.SearchResults;
import app.shared.core.search.empty.EmptyStateActions;
import app.shared.core.search.photo.gallery.GallerySource;
import app.shared.core.search.photo.model.PhotoItem;
import app.shared.core.search.plate.ClearPlateButton;
import app.shared.core.search.plate.EmptyStateController;
import app.shared.core.search.plate.PlateSearch;
import app.shared.core.search.plate.input.PlateInputLock;
import app.shared.core.search.results.GroupSyncer;
import app.shared.core.search.results.ResultsDelegate;
import app.shared.core.search.results.SearchResultsAdapter;
import app.shared.core.search.results.list.item.banner.BannerListener;
import app.shared.core.search.source.SearchSource;
import app.shared.core.share.photo.PhotoLoaderFactory;
import app.shared.core.share.photo.PhotoSharer;
import app.shared.core.share.photo.PhotoSharerImpl;
import app.shared.core.share.photo.analytics.source.SourceType;
import app.shared.core.share.provider.PhotoProvider;
import app.shared.core.ui.LoadingIndicator;
import app.shared.core.ui.action.DialogHost;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.group.GroupPhotoController;
import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

public class MainSearchController implements DefaultLifecycleObserver {
    public final PlateSearch plateSearch;
    public final EmptyStateController emptyStateController;
    public final DialogHost dialogHost;
    public final SearchResults searchResults;
    public final Lifecycle lifecycle;
    public final PhotoSelector photoSelector;
    public final FragmentFactory fragmentFactory;
    public final Navigator navigator;
    /**
     * Building a screen cancels and replaces currentRequest. The screen just built for the
     * current query is then opened. Returns Unit.INSTANCE as Function0 requires.
     */
    public final Function0<Unit> showPhotosAction = () -> {
        openSearchResult(this.plateQuery.get(), SearchSource.SEARCH);

        return Unit.INSTANCE;
    };
    public final ValueState<PlateData> plateQuery = new ValueState<>("mainControllerQuery");
    /**
     * Read by photoProvider, and reset to an empty list when the sharer closes or the selector
     * runs out of photos.
     */
    public final ListState<PhotoItem> galleryPhotos = new ListState<>("galleryOpenedPhotoList", new ArrayList<>());
    /**
     * List position saved by updateScrollState when a complete plate is searched, and restored
     * when the query becomes empty.
     */
    public final IntState scrollState = new IntState("scrollState", 0);
    public final GalleryAdapter galleryAdapter;
    public final GaTracker gaTracker;
    public final PhotoDetailNavigator photoDetailNavigator;
    public final ScreenTracker screenTracker;
    /**
     * Set once in the constructor; cancelGroupTask checks it for null before cancelling.
     */
    public GroupSyncer groupSyncer;
    /**
     * Set by applyRequest for CARPLATE_CLICK and reset at the end of each onResume; while it is
     * true, shouldLogGroupUsage returns false.
     */
    public boolean carplateClicked = false;
    /**
     * Replaced on every createScreen, which cancels the previous request first.
     */
    public SearchRequest currentRequest;

    public MainSearchController(Activity activity,
                                DialogHost dialogHost,
                                SearchResults searchResults,
                                FooterView footerView,
                                PlateSearch plateSearch,
                                EmptyStateActions emptyStateActions,
                                SearchInputLock searchInputLock,
                                PhotoLoaderFactory photoLoaderFactory,
                                PhotoSelectorFactory photoSelectorFactory,
                                PlateInputLock plateInputLock,
                                KeyboardView keyboardView,
                                StateRegistry stateRegistry,
                                ScreenTracker screenTracker,
                                GaTracker gaTracker,
                                Lifecycle lifecycle,
                                ClearPlateButton clearButton,
                                EmptyStateController emptyStateController,
                                FragmentFactory fragmentFactory,
                                Navigator navigator,
                                SearchArgs args,
                                GalleryAdapter galleryAdapter,
                                PhotoDetailNavigator photoDetailNavigator,
                                SearchHistory searchHistory,
                                GallerySource gallerySource,
                                LoadingIndicator loadingIndicator,
                                PhotoDetailRequest detailRequest,
                                ResultsNavigator resultsNavigator,
                                DetailCallbacks detailCallbacks) {

        this.gaTracker = gaTracker;
        this.galleryAdapter = galleryAdapter;
        this.emptyStateController = emptyStateController;
        this.navigator = navigator;
        this.fragmentFactory = fragmentFactory;
        this.plateSearch = plateSearch;
        this.screenTracker = screenTracker;
        this.lifecycle = lifecycle;
        this.dialogHost = dialogHost;
        this.photoDetailNavigator = photoDetailNavigator;
        this.searchResults = searchResults;

        stateRegistry.register(plateQuery);
        stateRegistry.register(galleryPhotos);
        stateRegistry.register(scrollState);

        // When a detail finishes loading, logs the load, plus a description event if the selection
        // has one, shows the detail, then hides the loading indicator.
        photoDetailNavigator.setOnPhotoLoadedListener(selection -> {
            gaTracker.track(R.string.ga_download_photos_from_empty_search_screen, R.string.ga_download_photos_from_empty_search_screen_loaded);

            if (selection.hasDescription()) {
                gaTracker.track(R.string.ga_image_description, R.string.ga_image_description_load);
            }

            photoDetailNavigator.showPhotoDetail(selection);
            loadingIndicator.hide();
        });

        searchResults.setBannerListener(new BannerListener() {
            @Override
            public void onUse() {
                // Using the banner also closes any open photo detail.
                photoDetailNavigator.dismiss();
                gaTracker.track(R.string.ga_gosnomer_banner, R.string.ga_banner_use);
            }

            @Override
            public void onShow() {
                gaTracker.track(R.string.ga_gosnomer_banner, R.string.ga_banner_show);
            }
        });

        SearchResultsAdapter adapter = new SearchResultsAdapter();
        this.searchResults.setAdapter(adapter);
        adapter.addDelegate(new ResultsDelegate(resultsNavigator, searchHistory));
        // The GroupSyncer added to the adapter is also kept in groupSyncer, so later searches can
        // cancel its task.
        adapter.addDelegate(this.groupSyncer = new GroupSyncer(this.screenTracker));

        // photoProvider is a field initializer, so it already exists here when the sharer and the
        // selector are built from it.
        photoSharer = new PhotoSharerImpl(
            photoLoaderFactory.create(photoProvider),
            SourceType.GOSNOMER,
            gaTracker
        );
        // Emptying galleryPhotos makes photoProvider report no photos, and the screen view is
        // logged again.
        photoSharer.setOnCloseListener(() -> {
            galleryPhotos.set(new ArrayList<>());
            screenTracker.trackScreenView();
        });
        photoSelector = photoSelectorFactory.create(photoProvider);
        // Opening a photo scrolls the result list to that position only if it is not already
        // visible.
        photoSelector.setOnPhotoOpenListener(position -> {
            gaTracker.track(R.string.ga_dn2132, R.string.ga_dn2132_photos_shown);

            if (!this.searchResults.isPhotoVisible(position)) {
                this.searchResults.showPhoto(position);
            }
        });
        photoSelector.setOnEmptyListener(() -> {
            galleryPhotos.set(new ArrayList<>());
            screenTracker.trackScreenView();
        });
        // The analytics event depends on inGroupMode as left by the last openSearchResult.
        this.searchResults.setOnCardClickListener((position, card, plate) -> {
            if (inGroupMode) {
                screenTracker.trackEvent(R.string.ga_plate_screen_usage, R.string.ga_plate_screen_usage_to_photo_detail);
            } else {
                screenTracker.trackEvent(R.string.ga_search, R.string.ga_search_to_detail);
            }

            // Copies gallerySource's photos into a new list, which is stored in galleryPhotos and
            // passed to the selector.
            ArrayList<PhotoItem> photos = new ArrayList<>(gallerySource.getPhotos());

            galleryPhotos.set(photos);
            photoSelector.openPhoto(plate, photos, position);
        });

        this.searchResults.setOnShareListener((share, view) -> {
            List<PhotoItem> photos = share.data.photos;

            galleryPhotos.set(new ArrayList<>(photos));

            // Collects each photo's imageUrl in list order, so share.position indexes both urls
            // and galleryPhotos; an empty photo list gives an empty array.
            String[] urls = new String[photos.size()];
            for (int i = 0; i < photos.size(); i++) {
                urls[i] = photos.get(i).imageUrl;
            }

            gaTracker.track(R.string.ga_share_photo, R.string.ga_share_photo_show);

            this.photoSharer.show(view, urls, share.position);
        });

        this.searchResults.setDetailCallbacks(detailCallbacks);
        // Unlocks plate input when the list is at the top, or when position is within the y value
        // of ScreenUtils.getSize for the activity and z is true; otherwise the lock is left as it
        // is.
        this.searchResults.setScrollListener((position, z) -> {
            if (this.searchResults.getPosition() == 0) {
                plateInputLock.setLocked(false);
            }

            if (position <= ScreenUtils.getSize(activity).y && z) {
                plateInputLock.setLocked(false);
            }
        });
        // The detail request is built at click time, not when the listener is set.
        footerView.setOnClickListener(view -> photoDetailNavigator.openDetail(detailRequest.build()));

        // Symbols are lowercased before typing, matching the lowercase letters in the sample
        // plates.
        keyboardView.setOnSymbolPressedListener(s -> searchInputLock.typeSymbol(Character.toLowerCase(s)));
        keyboardView.setOnBackspacePressedListener(searchInputLock::erase);

        // A submitted search clears old results and cancels any group task before opening the new
        // screen.
        this.plateSearch.setSearchListener((data, source) -> {
            this.searchResults.clear();

            cancelGroupTask();

            openSearchResult(data, source);

            this.plateQuery.set(data);
        });

        searchInputLock.setOnClickListener(view -> plateInputLock.setLocked(false));

        setupEmptyStateActions(emptyStateActions);

        // With no plate entered, submits an empty plate, clears it and shows the empty state.
        // Otherwise clears the entered plate, logs the clear and reopens the input if it is
        // hidden.
        clearButton.setOnClearListener(() -> {
            if (this.plateSearch.isEmpty()) {
                this.plateSearch.submit(PlateData.empty(), SearchSource.SEARCH);
                this.plateSearch.clearPlate();

                this.emptyStateController.show();
            } else {
                this.plateSearch.clearPlate();

                this.screenTracker.trackEvent(R.string.ga_search_usage, R.string.ga_search_usage_clear_mask);

                if (!this.plateSearch.hasInput()) {
                    this.plateSearch.showInput();
                }
            }
        });

        // Subscribed before applyRequest, so the first search runs with the controller already
        // observing the lifecycle.
        lifecycle.addObserver(this);

        applyRequest(args);

    }

    /**
     * Example: with an empty query the list sits at position 12. A complete plate saves 12 in
     * scrollState and jumps to 0, and clearing back to empty restores 12. A partial query changes
     * neither, and position -1 is never saved.
     */
    public final void updateScrollState(PlateData data) {
        int position = this.searchResults.getPosition();

        if (data.isEmpty() && this.scrollState.isSet()) {
            int state = this.scrollState.get();

            if (state != position) {
                this.searchResults.setPosition(state);
            }
        }

        if (data.isComplete()) {
            if (position != -1) {
                this.scrollState.set(position);
            }

            this.searchResults.setPosition(0);
        }
    }

    public final void cancelGroupTask() {
        if (this.groupSyncer != null) {
            this.groupSyncer.cancel();
        }
    }

    public boolean inGroupMode;
    /**
     * inGroupMode records whether the new screen is a GroupPhotoController; card clicks and
     * shouldLogGroupUsage read it until the next search.
     */
    public final void openSearchResult(PlateData data, SearchSource source) {
        this.plateQuery.set(data);

        Screen screen = createScreen(data, source);
        inGroupMode = screen instanceof GroupPhotoController;

        if (inGroupMode) {
            screenTracker.trackEvent(R.string.ga_plate_screen_usage, R.string.ga_plate_screen_usage_shown);
        }

        navigator.open(screen);
    }

    public void setCarplateClicked(boolean clicked) {
        this.carplateClicked = clicked;
    }

    public final PhotoProvider photoProvider = new PhotoProvider() {
        @Override
        public boolean hasPhotos() {
            // True only when galleryPhotos has been set and holds at least one photo.
            return galleryPhotos.isSet() && !galleryPhotos.get().isEmpty();
        }

        @Override
        public PhotoItem get(int position) {
            // Throws NullPointerException with a message if no photo list was set; otherwise
            // pushes the whole list into galleryAdapter before returning the item at position.
            List<PhotoItem> list = galleryPhotos.get();

            if (list == null) {
                throw new NullPointerException("galleryDialog вернул null, " +
                    "скорее всего был вызван galleryDialog.show, но в провайдере не указали " +
                    "актуальный список фото");
            }

            galleryAdapter.setPhotos(list);

            return list.get(position);
        }
    };
    public final PhotoSharer photoSharer;

    /**
     * Group usage is logged on resume only in group mode, and only when the screen was not reached
     * by a plate click.
     */
    public final boolean shouldLogGroupUsage() {
        return inGroupMode && !carplateClicked;
    }

    /**
     * Keeps a plateQuery that is already set; otherwise takes the args plate or an empty one. Only
     * when args carry a plate is the empty state shown or hidden and a running group task
     * cancelled. Example: args with no plate and source CARPLATE_CLICK search an empty plate, set
     * carplateClicked and leave the empty state as it was.
     */
    public void applyRequest(SearchArgs args) {
        if (plateQuery.get() == null) {
            plateQuery.set(args.getPlate() != null ? args.getPlate() : PlateData.empty());
        }

        if (args.getPlate() != null) {
            if (args.getPlate().isEmpty()) {
                this.emptyStateController.show();
            } else {
                this.emptyStateController.hide();
            }
        }

        if (args.getSource() == SearchSource.CARPLATE_CLICK) {
            setCarplateClicked(true);
        }

        searchPlate(plateQuery.get(), args.getSource(), args.getPlate() != null);
    }

    public final void setupEmptyStateActions(EmptyStateActions emptyStateActions) {
        // Each sample button searches a fixed plate with clearCallback true, so any group task is
        // cancelled first.
        emptyStateActions.setOnEnterNumberClick(() -> {
            screenTracker.track(R.string.ga_search, R.string.ga_search_to_enter_number, R.string.ga_search_from_stub);
            plateSearch.openPlateInput();
        });
        emptyStateActions.setOnDownloadClick(view -> {
            screenTracker.trackEvent(R.string.ga_download_photos_from_empty_search_screen, R.string.ga_download_photos_from_empty_search_screen_click);
            photoDetailNavigator.startDownload();
        });
        emptyStateActions.setOnSampleOneClick(view -> {
            screenTracker.trackEvent(R.string.ga_search, R.string.ga_search_by_hint);
            searchPlate(new PlateData("а", "744", "со", "716"), SearchSource.SEARCH, true);
        });
        emptyStateActions.setOnSampleTwoClick(view -> {
            screenTracker.trackEvent(R.string.ga_search, R.string.ga_search_by_hint);
            searchPlate(new PlateData("а", "714", "нт", "38"), SearchSource.SEARCH, true);
        });
        emptyStateActions.setOnSampleThreeClick(view -> {
            screenTracker.trackEvent(R.string.ga_search, R.string.ga_search_by_hint);
            searchPlate(new PlateData("т", "146", "ус", "56"), SearchSource.SEARCH, true);
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The display checker is set in onCreate and cleared here.
        screenTracker.setDisplayChecker(null);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Balanced by the unregister in onPause.
        dialogHost.register(showPhotosAction);

        // Stops a group task left over from before the pause.
        cancelGroupTask();

        // Hands the saved photo list back to galleryAdapter, so an open gallery shows the same
        // photos.
        if (galleryPhotos.get() != null) {
            galleryAdapter.setPhotos(galleryPhotos.get());
        }

        if (shouldLogGroupUsage()) {
            screenTracker.trackEvent(R.string.ga_plate_screen_usage, R.string.ga_plate_screen_usage_shown);
        }

        // Logs the share dialog again if the selector or the sharer is still open on return.
        if (photoSelector.isShowing() || photoSharer.isShowing()) {
            gaTracker.track(R.string.ga_share_photo, R.string.ga_share_photo_show);
        }

        // Cleared after the check above, so only the first resume after a plate click skips group
        // logging.
        carplateClicked = false;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        dialogHost.unregister(showPhotosAction);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The display checker answers true while the sharer or the selector is showing.
        screenTracker.setDisplayChecker(() -> photoSharer.isShowing() || photoSelector.isShowing());
    }

    /**
     * clearCallback decides whether a running group task is cancelled; the plate field is updated
     * before the screen opens.
     */
    public void searchPlate(PlateData plateData, SearchSource source, boolean clearCallback) {
        if (clearCallback) {
            cancelGroupTask();
        }

        this.plateSearch.setPlate(plateData);
        openSearchResult(plateData, source);
    }

    /**
     * Cancels the previous request and makes a new one tied to lifecycle before building the
     * screen, so at most one request from this controller is left uncancelled; a null source
     * becomes SEARCH.
     */
    public final Screen createScreen(PlateData query, SearchSource source) {
        if (this.currentRequest != null) {
            this.currentRequest.cancel();
        }

        this.currentRequest = new SearchRequest(lifecycle);

        updateScrollState(query);

        if (source == null) {
            source = SearchSource.SEARCH;
        }

        return fragmentFactory.create(
            query,
            source,
            currentRequest
        );
    }
}
