/*
 * Wires the number-plate search screen together and decides what it shows. The constructor stores
 * collaborators, registers three saved-state properties, installs clear, submit, photo, click,
 * keyboard, scroll and load-state handlers on the search component and its adapter, builds a main
 * and a feed paged loader, then restores the plate from saved state or screen arguments and calls
 * onPlateChanged. onPlateChanged only updates the input for a partly typed plate; otherwise it
 * goes on to showResults, which cancels the previous request scope and installs a full-plate or a
 * mask presenter into the list views. As a lifecycle observer it attaches its event-sink listener
 * on create, detaches it on destroy, and on resume resets onboarding, restores gallery photos and
 * posts messages.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;

public final class ParamsHolder implements DefaultLifecycleObserver {
    /**
     * True while the installed presenter is a full-plate one; set in showResults and read on
     * resume to repeat the results message.
     */
    public boolean resultsShown;
    /**
     * Request scope of the presenter now shown; showResults cancels it before creating the next
     * one, and it stays null until the first call.
     */
    public RequestScope resultsPresenter;
    /**
     * Current plate, saved under mainControllerQuery with a null default; the constructor fills it
     * from the arguments when nothing was saved.
     */
    public final BundleProperty plateProperty = new BundleProperty(6, "mainControllerQuery", null);
    public final BundleProperty galleryPhotosProperty;
    public final BundleProperty scrollProperty;
    public final StringProperty lastLoggedProperty;
    public final BundleProperty lastLoggedMaskProperty;
    /**
     * Set when the screen was opened by a car-plate click so the next resume skips the results
     * message; onResume clears it each time.
     */
    public boolean fromCarPlate;
    public final Analytics analytics;
    public final PlateStorageHolder storageHolder;
    public final ImageDecoder imageDecoder;
    public final NumberPlateFeedFactory feedFactory;
    public final PlateSearchPresenter searchPresenter;
    public final EventSink eventSink;
    public final ApiClient apiClient;
    public final KindHolder kindHolder;
    public final SearchComponent searchComponent;
    public final EventSource eventSource;
    public final OnboardingStepListener onboardingListener;
    /**
     * Holds the main loader as its first element, which onResume checks for a failed load.
     */
    public final NumberPlateScreenController screenController;
    /**
     * Holds the feed loader, which onResume also checks for a failed load.
     */
    public final ProgressHolder progressHolder;

    public ParamsHolder(HostActivity hostActivity, SearchComponent searchComponent, ResultChannel searchButton,
            PlateSearchPresenter searchPresenter, RegistrationNumberView numberView, ProfileSession profileSession,
            FeedProcessor feedProcessor, EventSource eventSource, Callbacks keyboard, ContextProvider stateSaver,
            EventSink eventSink, Analytics analytics, DialogState dialogState, ImageDecoder maskView,
            NumberPlateFeedFactory feedFactory, ImageDecoder imageDecoder, ScrollState arguments,
            PlateStorageHolder storageHolder, KindHolder kindHolder, ComponentHolder componentHolder,
            PlateCacheHolder plateCache, TimeOffsetHolder timeOffsetHolder, SchedulerProvider schedulerProvider,
            ProgressHolder photoProgress, PropertyReference propertyReference, PurchaseManager purchaseManager,
            CameraLauncher cameraLauncher, AdConfig adConfig) {
        ArrayList photos = new ArrayList<>();
        // Saved list of photos open in the gallery, empty by default; onResume hands it back to
        // storage.
        galleryPhotosProperty = new BundleProperty("galleryOpenedPhotoList", photos, null, 4);
        Integer scroll = 0;
        // Saved list position, 0 by default, which showResults uses to return to the earlier spot
        // when the plate is cleared.
        this.scrollProperty = new BundleProperty("scrollState", scroll, null, 4);
        // These two record the last search mode and plate logged by showResults; they are not
        // registered for saving below.
        lastLoggedProperty = new StringProperty("lastLoggedSearchFrom", null, null, 9);
        lastLoggedMaskProperty = new BundleProperty(4, "lastLoggedSearchMask", null);
        fromCarPlate = false;
        // One result channel serves as the list callback for both paged loaders built below.
        ResultChannel listCallback = new ResultChannel(28, this);
        this.analytics = analytics;
        this.storageHolder = storageHolder;
        this.imageDecoder = imageDecoder;
        this.feedFactory = feedFactory;
        this.searchPresenter = searchPresenter;
        this.eventSink = eventSink;
        this.apiClient = dialogState;
        this.kindHolder = kindHolder;
        this.searchComponent = searchComponent;
        this.eventSource = eventSource;
        // Only these three properties are registered with the state saver, so only they survive a
        // saved and restored state.
        stateSaver.register(this.plateProperty);
        stateSaver.register(galleryPhotosProperty);
        stateSaver.register(this.scrollProperty);
        // The search input's clear, submit and photo handlers are replaced with callbacks that
        // post to the event sink.
        ActionCallback clearCallback = new ActionCallback(eventSink, eventSource, searchPresenter, 4);
        InputHandlers handlers = searchComponent.inputHandlers;
        handlers.clearHandler = clearCallback;
        handlers.submitHandler = new BoundAction(this, 7, eventSink);
        handlers.photoHandler = new ActionCallback(eventSink, cameraLauncher, purchaseManager);
        ResultClickHandler clickHandler = new ResultClickHandler(this, analytics);
        ResultsAdapter adapter = searchComponent.adapter;
        adapter.itemBinder.listener = clickHandler;
        BoundAction kindAction = new BoundAction(analytics, 8, kindHolder);
        adapter.footerBinder.handler = kindAction;
        // One listener set fills the adapter's single scroll slot so that several listeners can
        // share it; the view tracker and the onboarding listener are added next.
        ScrollListenerSet scrollListeners = new ScrollListenerSet();
        adapter.scrollBinder.listener = scrollListeners;
        KindCallback kindCallback = new KindCallback(4, kindHolder);
        OpenSource source = OpenSource.FROM_SEARCH;
        ItemViewTracker viewTracker = new ItemViewTracker(kindCallback, componentHolder, source, analytics);
        HashSet listeners = scrollListeners.listeners;
        listeners.add(viewTracker);
        // Kept in a field so onPlateChanged and onResume can clear its shown and logged flags.
        onboardingListener = new OnboardingStepListener(eventSink, 0);
        listeners.add(onboardingListener);
        // The main loader comes from the injected profile session and is wrapped with the plate
        // type in the screen controller.
        PagedLoader plateLoader = profileSession.createList(listCallback);
        PlateType plateType = PlateType.GOSNOMER;
        screenController = new NumberPlateScreenController(plateLoader, plateType, analytics);
        plateLoader.stateListener = new LoadStateListener(this, eventSink, 0);
        // The feed loader gets its own ProfileSession built from the feed processor's parts, with
        // a binding list that receives the search component only after the loader exists.
        ArrayList bindings = new ArrayList<>();
        ListBinding binding = new ListBinding(2, bindings);
        BaseActivity activity = (BaseActivity) feedProcessor.activity;
        ImageLoader imageLoader = (ImageLoader) feedProcessor.imageLoader;
        ApiClient feedApiClient = (ApiClient) feedProcessor.apiClient;
        ItemFormatter formatter = (ItemFormatter) feedProcessor.formatter;
        PhotoStore photoStore = (PhotoStore) feedProcessor.photoStore;
        Analytics feedAnalytics = (Analytics) feedProcessor.analytics;
        PlateStorageHolder feedStorage = (PlateStorageHolder) feedProcessor.storageHolder;
        ResultClickHandler feedClickHandler = (ResultClickHandler) feedProcessor.clickHandler;
        ProfileSession feedSession = (ProfileSession) feedProcessor.session;
        ScrollState feedState = new ScrollState(0);
        PagedLoader feedLoader = new ProfileSession(activity, imageLoader, feedApiClient, formatter, photoStore,
                feedAnalytics, feedStorage, binding, feedSession, feedState, feedClickHandler, 2048)
                .createList(listCallback);
        Analytics progressAnalytics = (Analytics) feedProcessor.analytics;
        ProgressHolder progress = new ProgressHolder();
        progress.loader = feedLoader;
        progress.analytics = progressAnalytics;
        progressHolder = progress;
        boolean fromArguments = false;
        bindings.add(new ListBinding(0, searchComponent));
        // The same listener type is attached as for the main loader, with 1 here instead of 0.
        feedLoader.stateListener = new LoadStateListener(this, eventSink, 1);
        ResultItemClickHandler itemClickHandler = new ResultItemClickHandler(this, eventSink, adConfig, plateCache,
                propertyReference);
        searchComponent.header.callback = itemClickHandler;
        // One retry action serves both the retry item and the empty item of the adapter.
        ControllerAction retryAction = new ControllerAction(this, 0, analytics);
        adapter.retryBinder.callback = retryAction;
        adapter.emptyBinder.listener = retryAction;
        adapter.bannerBinder.callback = schedulerProvider;
        PhotoViewer photoViewer = searchComponent.photoViewer;
        ((PhotoCallbacks) photoViewer.state.callbacks).progress = photoProgress;
        searchComponent.scrollAction = new ScrollAction(searchComponent, eventSource, hostActivity, 15);
        ClickAction searchClick = new ClickAction(kindHolder, 10, timeOffsetHolder);
        ((View) searchButton.target).setOnClickListener(searchClick);
        // Symbol and backspace presses each get a separate listener bound to the same number view.
        keyboard.setOnSymbolPressedListener(new KeyboardListener(numberView));
        keyboard.setOnBackspacePressedListener(new KeyboardListener(numberView));
        searchPresenter.listener = new ControllerAction(this, 1, searchComponent);
        KeyboardAction keyboardAction = new KeyboardAction(24, eventSource);
        numberView.listeners.add(keyboardAction);
        // Adds this object as an observer of dialogState; the onCreate, onResume and onDestroy
        // overrides below are its callbacks.
        dialogState.addObserver(this);
        Object defaultPlate = this.plateProperty.defaultValue;
        // Restore the plate from the screen arguments unless a saved one exists
        if (this.plateProperty.getOrDefault(defaultPlate) == null) {
            // A missing extra_plate_mask falls back to an empty plate, so onPlateChanged below
            // receives a plate object instead of null.
            this.plateProperty.value = (PlateData) ((Bundle) arguments.bundle).getParcelable("extra_plate_mask") != null
                    ? (PlateData) ((Bundle) arguments.bundle).getParcelable("extra_plate_mask") : PlateData.empty();
        }
        Bundle extras = (Bundle) arguments.bundle;
        Bundle extrasAgain = (Bundle) arguments.bundle;
        // The mask view's visibility changes only when the arguments carry a plate, and it is
        // shown only if that plate is not empty.
        if ((PlateData) extras.getParcelable("extra_plate_mask") != null) {
            maskView.setMaskVisible(!((PlateData) extrasAgain.getParcelable("extra_plate_mask")).isEmpty());
        }
        if ((SearchMode) extrasAgain.getSerializable("extra_from") == SearchMode.CARPLATE_CLICK) {
            fromCarPlate = true;
        }
        // Onboarding is reset only when the arguments carried a plate: extra_plate_mask present
        // gives true, absent leaves fromArguments false.
        onPlateChanged((PlateData) this.plateProperty.getOrDefault(defaultPlate),
                (SearchMode) extrasAgain.getSerializable("extra_from"),
                (PlateData) extrasAgain.getParcelable("extra_plate_mask") != null ? true : fromArguments);
    }

    /**
     * Stores the plate, replaces the request scope, adjusts the list's scroll, builds a presenter
     * for a complete plate or a mask, records the last logged search, and binds the presenter's
     * model, scroll handler, items and retry listener into the views.
     */
    public final void showResults(PlateData plateData, SearchMode searchMode) {
        SearchMode mode = searchMode;
        this.plateProperty.value = plateData;
        RequestScope previous = this.resultsPresenter;
        if (previous != null) {
            previous.cancel();
        }
        ApiClient apiClient = this.apiClient;
        this.resultsPresenter = new RequestScope(apiClient);
        SearchComponent component = searchComponent;
        LinearLayoutManager layoutManager = component.layoutManager;
        LinearLayoutManager layoutManager2 = component.layoutManager;
        // Position read before any scroll change below; -1 is treated as no position.
        int layoutPosition = layoutManager.P0();
        boolean empty = plateData.isEmpty();
        BundleProperty scroll = this.scrollProperty;
        // An empty plate goes back to the saved position if one was stored and differs, e.g. saved
        // 12 with current 3 scrolls to 12, while saved 3 with current 3 does nothing.
        if (empty && scroll.isSet()) {
            int intValue = (Integer) scroll.getOrDefault(scroll.defaultValue);
            if (intValue != layoutPosition) {
                layoutManager2.s0(intValue);
            }
        }
        // A complete plate first stores the current position unless it is -1, then scrolls to the
        // top and collapses the event source, so a later empty plate can return to that spot.
        if (plateData.isComplete()) {
            if (layoutPosition != -1) {
                scroll.value = layoutPosition;
            }
            layoutManager2.s0(0);
            this.eventSource.setExpanded(false);
        }
        // A null mode becomes SEARCH only for the presenter; the original null still blocks the
        // last-logged update below.
        if (searchMode == null) {
            mode = SearchMode.SEARCH;
        }
        RequestScope scope = this.resultsPresenter;
        NumberPlateFeedFactory factory = this.feedFactory;
        ViewScope viewScope = factory.scope;
        LoadingView loadingView = factory.loadingView;
        boolean complete = plateData.isComplete();
        SearchComponent factoryComponent = factory.searchComponent;
        ResultsPresenter presenter;
        // A complete plate gets a full-plate presenter over a source built from the report
        // dependencies and a fresh paging state; any other plate gets a mask presenter over the
        // plate cache and mask view.
        if (complete) {
            ResultsView resultsView = factory.resultsView;
            ReportDependencies reportDependencies = factory.reportDependencies;
            PhotoStore photoStore = (PhotoStore) reportDependencies.photoStore;
            SubscriptionManager subscriptions = (SubscriptionManager) reportDependencies.subscriptions;
            ResultClickHandler clickHandler = (ResultClickHandler) reportDependencies.clickHandler;
            UserSession userSession = (UserSession) reportDependencies.userSession;
            ModerationApi moderation = (ModerationApi) reportDependencies.moderation;
            FullPlateSource source = new FullPlateSource(plateData, photoStore, subscriptions, mode, scope,
                    clickHandler, userSession, moderation);
            presenter = new FullPlatePresenter(factoryComponent, loadingView, resultsView, viewScope, source,
                    factory.tracker, factory.plateSearch, factory.maskSearch, factory.navigator, factory.dialogScope,
                    factory.favorites, factory.subscriptions, scope, factory.photoOpener, factory.analytics,
                    factory.pushRegistrar, factory.shareHelper, factory.adConfig, factory.regionId, factory.arguments,
                    factory.stateSaver, factory.settings, factory.purchases, factory.reviews, factory.bannerConfig,
                    mode, new PagingState());
        } else {
            ViewScope listScope = factory.listScope;
            SearchHistory history = factory.history;
            ResultsView resultsView = factory.resultsView;
            HintDependencies hintDependencies = factory.hintDependencies;
            PlateCacheHolder plateCache = (PlateCacheHolder) hintDependencies.plateCache;
            ImageDecoder maskView = (ImageDecoder) hintDependencies.maskView;
            MaskSource source = new MaskSource(plateData, plateCache, maskView, scope);
            presenter = new MaskPresenter(factoryComponent, listScope, factoryComponent, viewScope, history,
                    loadingView, resultsView, source, scope, factory.photoOpener, factory.suggestions);
        }
        // The last-logged mode and plate are updated only for a non-empty plate with an explicit
        // mode, and only when either one differs by reference from the stored value.
        if (!plateData.isEmpty() && searchMode != null) {
            BundleProperty lastMask = this.lastLoggedMaskProperty;
            Object lastPlate = lastMask.getOrDefault(lastMask.defaultValue);
            StringProperty lastFrom = this.lastLoggedProperty;
            if (plateData != lastPlate || searchMode != lastFrom.getOrDefault(lastFrom.defaultValue)) {
                lastFrom.value = searchMode;
                lastMask.value = plateData;
            }
        }
        // The results message is posted every time a full-plate presenter is installed, not only
        // the first time.
        this.resultsShown = presenter instanceof FullPlatePresenter;
        if (this.resultsShown) {
            HashMap map = new HashMap<>();
            Integer title = 2131821244;
            Integer message = 2131821246;
            NotificationStyle style = NotificationStyle.NORMAL;
            MessageEvent event = new MessageEvent(title, message, null, map, null, null, null, null, null, null,
                    style);
            this.eventSink.post(event);
        }
        ImageDecoder decoder = this.imageDecoder;
        SearchComponent listComponent = (SearchComponent) decoder.component;
        ResultsView resultsView = (ResultsView) decoder.resultsView;
        ErrorView errorView = (ErrorView) decoder.errorView;
        // The decoder supplies the list component and the views, so presenter output goes to the
        // views it names rather than straight to the factory's.
        ListModel model = presenter.getListModel();
        listComponent.listState.model = model;
        listComponent.scrollHandler = presenter.getScrollHandler();
        resultsView.setItems(presenter.getItems());
        errorView.setRetryClickListener(presenter.getRetryListener());
    }

    /**
     * Empty and complete plates both reach showResults after the input is updated, so clearing the
     * plate also replaces the presenter.
     */
    public final void onPlateChanged(PlateData plateData, SearchMode searchMode, boolean resetOnboarding) {
        boolean empty = plateData.isEmpty();
        PlateSearchPresenter presenter = this.searchPresenter;
        // A partly typed plate only updates the input
        if (!empty && !plateData.isComplete()) {
            presenter.setPlate(plateData);
            return;
        }
        // Clearing these flags before the results are shown lets the onboarding step be shown and
        // logged again.
        if (resetOnboarding) {
            OnboardingStepListener listener = onboardingListener;
            if (listener != null) {
                listener.stepShown = false;
                listener.stepLogged = false;
            }
        }
        presenter.setPlate(plateData);
        showResults(plateData, searchMode);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // The callback set here stays on the event sink until onDestroy clears it, so the sink
        // does not keep a reference to this object afterwards.
        StorageHolder callback = new StorageHolder(6, this);
        eventSink.listener = callback;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        eventSink.listener = null;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Each resume collapses the event source and resets the onboarding flags, whatever the
        // screen shows.
        eventSource.setExpanded(false);
        OnboardingStepListener listener = onboardingListener;
        if (listener != null) {
            listener.stepShown = false;
            listener.stepLogged = false;
        }
        BundleProperty gallery = this.galleryPhotosProperty;
        List photos = (List) gallery.getOrDefault(gallery.defaultValue);
        // Photos saved while the gallery was open are handed back to storage when a list is
        // present.
        if (photos != null) {
            storageHolder.restorePhotos(photos);
        }
        boolean shown = resultsShown;
        NotificationStyle style = NotificationStyle.NORMAL;
        // The results message is repeated on resume only while a full-plate presenter is shown and
        // the screen was not just opened from a car-plate click.
        if (shown && !fromCarPlate) {
            HashMap map = new HashMap<>();
            Integer title = 2131821244;
            Integer message = 2131821246;
            MessageEvent event = new MessageEvent(title, message, null, map, null, null, null, null, null, null,
                    style);
            eventSink.post(event);
        }
        // A failed load in either the feed loader or the main loader posts one message with its
        // own title and text.
        if (((PagedLoader) progressHolder.loader).hasFailed()
                || ((PagedLoader) screenController.first).hasFailed()) {
            HashMap map = new HashMap<>();
            Integer title = 2131820871;
            Integer message = 2131820872;
            MessageEvent event = new MessageEvent(title, message, null, map, null, null, null, null, null, null,
                    style);
            analytics.post(event);
        }
        // Cleared here so only the first resume after a car-plate opening skips the results
        // message.
        fromCarPlate = false;
    }
}
