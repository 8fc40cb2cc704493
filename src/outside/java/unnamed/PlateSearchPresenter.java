/*
 * A multi-role presenter whose five untyped fields mean different things depending on the
 * constructor used. Its roles are a crop launcher behind permission checks, a lock-guarded cache
 * of deferred tasks, the plate search screen, a poll list, a photo card screen, and a request
 * builder holding method, body and headers. Each method casts the fields to the types its own
 * constructor stored. Calling a method on an instance built for another role therefore fails with
 * ClassCastException. Plate changes flow through applyPlateData into the view, the settings store
 * and registered plate callbacks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.norlavia.android.archy.widget.loading.LoadingView;
import com.norlavia.android.crop.ui.CropActivity;
import com.norlavia.android.survey.ui.nps.NpsActivity;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.search.core.photo.PhotoRepository;
import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.TargetPoll;

public final class PlateSearchPresenter implements Callbacks, Observer, ListLoadCallbacks, Callback2, DeferredCache {

    /**
     * Untyped slot, like the four below; what it holds is fixed by whichever constructor ran, as
     * the casts in each method show.
     */
    public Object host;

    public Object mainInfo;

    public Object dataStore;

    public Object dispatcher;

    public Object pendingState;

    /**
     * Passes through two permission gates in turn: first the request built at construction and
     * kept in dataStore, then a fresh request from the bridge for the same crop permission set.
     * The intent reaches the launcher in mainInfo only when both report granted.
     */
    public void launchCrop(Uri imageUri, Uri resultImageUri) {
        PermissionRequest resultData = (PermissionRequest) this.dataStore;
        // The on-grant callback carrying both URIs is set before the check, so it is already
        // attached when request() is issued and this call returns early.
        resultData.onGranted(new RetryCropAction(this, imageUri, resultImageUri, 1));
        if (!resultData.isGranted()) {
            resultData.request();
            return;
        }
        Context context = (Context) this.host;
        PermissionBridge bridge = (PermissionBridge) this.dispatcher;
        context.getClass();
        imageUri.getClass();
        resultImageUri.getClass();
        bridge.getClass();

        String[] permissions = PermissionSets.cropPermissions();
        // Arrays.copyOf hands the bridge its own copy of the permission array.
        PermissionRequest permissionResult = bridge.requestFor(Arrays.copyOf(permissions, permissions.length));

        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra("extra_source_image_uri", imageUri);
        intent.putExtra("extra_result_image_uri", resultImageUri);
        permissionResult.onGranted(new PermissionCallback(5));
        Intent cropIntent = intent;
        // A denied second check clears the intent after issuing request(), so the null test below
        // returns without launching.
        if (!permissionResult.isGranted()) {
            permissionResult.request();
            cropIntent = null;
        }
        if (cropIntent == null) return;
        ((ActivityLauncher) mainInfo).launch(cropIntent);
    }

    @Override
    public DeferredTask getOrCreate(TaskKey expectedType, TaskContext frame, StartMode start) {
        frame.getClass();
        start.getClass();
        ConcurrentHashMap lazyTasks = (ConcurrentHashMap) this.dispatcher;
        ConcurrentHashMap activeJobs = (ConcurrentHashMap) this.dataStore;
        ReentrantLock reentrantLock = (ReentrantLock) this.pendingState;
        reentrantLock.lock();
        try {
            DeferredTask activeTask = (DeferredTask) activeJobs.get(expectedType);
            // A started task is returned as-is whatever mode the caller asks for.
            if (activeTask != null) {
                return activeTask;
            }
            DeferredTask lazyTask = (DeferredTask) lazyTasks.get(expectedType);
            StartMode lazyMode = StartMode.LAZY;
            if (lazyTask != null) {
                // A parked lazy task is moved to activeJobs and started only when a non-lazy mode
                // is requested. A repeated lazy request leaves it parked and returns it unchanged.
                if (start != lazyMode) {
                    lazyTasks.remove(expectedType);
                    activeJobs.put(expectedType, lazyTask);
                    lazyTask.start();
                }
                return lazyTask;
            }
            // The new task is always created through host in LAZY mode, so it cannot run before it
            // is recorded. The caller's mode only chooses the map.
            DeferredTask createdTask = ((PlateResultView) host).getOrCreate(expectedType, frame, lazyMode);
            if (start == lazyMode) {
                lazyTasks.put(expectedType, createdTask);
            } else {
                activeJobs.put(expectedType, createdTask);
            }
            // Only this path launches a companion job in the TaskScope from mainInfo, with the
            // caller's start mode, this presenter, the task and the key. It returns a
            // TrackedDeferred pairing task and job, whereas cache hits return the bare task.
            JobHandle job = TaskLauncher.launch((TaskScope) mainInfo, frame, start, new CacheEvictionBlock(this, createdTask, start, expectedType, null, 2));
            return new TrackedDeferred(createdTask, job);
        } finally {
            // Unlocking in finally releases the lock on the early returns and if creation throws.
            reentrantLock.unlock();
        }
    }

    /**
     * The empty plate is stored and shown before the input is cleared. The listener in dispatcher
     * may be null; when set, it hears of the change with source SEARCH.
     */
    public void clearPlate() {
        PlateData clearedPlate = PlateData.empty();
        applyPlateData(clearedPlate);
        PlateInputView plateInputView = (PlateInputView) ((PlateResultView) host).plateInput;
        plateInputView.clear();
        PlateChangeListener plateController = (PlateChangeListener) this.dispatcher;
        if (plateController == null) return;
        plateController.onPlateChanged(clearedPlate, PlateSource.SEARCH);
    }

    public void showResults(SearchResult resultData) {
        NestedScrollView startBehavior = (NestedScrollView) this.mainInfo;
        ResultsPanel searchPresenter = (ResultsPanel) this.host;
        ArrayList listResultData = resultData.plates;
        // An empty result list hides the whole container (visibility 8 is View.GONE), detaches the
        // scroll view's touch listener, and skips all setup below.
        if (listResultData.isEmpty()) {
            searchPresenter.container.setVisibility(8);
            startBehavior.setOnTouchListener(null);
            return;
        }

        View resultList;
        View toggleButton;
        View resultContainer;
        View upsellBanner;
        ValueAnimator upsellAnimator;
        resultList = searchPresenter.queryContainer;
        toggleButton = searchPresenter.toggleButton;
        resultContainer = searchPresenter.container;
        upsellBanner = searchPresenter.upsellBanner;
        upsellAnimator = searchPresenter.expandAnimator;

        String query = resultData.query;
        // A single plate that is not complete never gets the upsell banner.
        if (listResultData.size() == 1 && !((RussianLicencePlate) listResultData.get(0)).plateData().isComplete()) {
            upsellBanner.setVisibility(8);
        } else if (listResultData.size() <= 0) {
            upsellBanner.setVisibility(8);
        } else {
            UpsellSettings targetingStorage = searchPresenter.upsellSettings;
            FeatureFlag days = (FeatureFlag) targetingStorage.enabledFlag;
            Preference wins = (StoredPreference) targetingStorage.shownCount;
            // The banner shows only while the feature flag is true and the stored shown count is
            // below 3, so a count of 2 shows it and 3 hides it. This method reads the count but
            // never raises it.
            if (((Boolean) days.value()).booleanValue() && ((Number) wins.get(wins.defaultValue)).intValue() < 3) {
                upsellBanner.setVisibility(0);
                AnalyticsMessenger analyticsMessenger = searchPresenter.analytics;
                HashMap bannerParams = new HashMap();
                // An analytics event with fixed resource ids and an empty parameter map is sent
                // each time the banner is made visible.
                analyticsMessenger.send(new ParamsAnalyticsEvent(2131820798, 2131820803, null, bannerParams, null, null, null, null, null, null, EventPriority.NORMAL));
            } else {
                upsellBanner.setVisibility(8);
            }
        }

        resultContainer.setVisibility(0);
        // The expand toggle is visible only when there is more than one plate.
        toggleButton.setVisibility(listResultData.size() > 1 ? 0 : 8);
        ItemsAdapter resultAdapter = new ItemsAdapter(searchPresenter.adapterContext, searchPresenter.adapterCallback);
        resultAdapter.submitPlates(RussianLicencePlate.extractPlateDataList(listResultData));
        // TextUtils.isEmpty treats null as empty, so a missing query hides the query row too.
        resultList.setVisibility(TextUtils.isEmpty(query) ? 8 : 0);
        searchPresenter.queryText.setText(query);

        ViewGroup.LayoutParams listLayout = resultList.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, letting the list size itself to the new
        // items.
        listLayout.height = -2;
        resultContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ResultsLayoutListener(searchPresenter, resultAdapter, resultData));

        ToggleClickListener clickListener = new ToggleClickListener(25, searchPresenter);
        toggleButton.setOnClickListener(clickListener);
        // Clearing the animator's listeners before adding new ones keeps only those bound to this
        // call's adapter and results.
        upsellAnimator.removeAllUpdateListeners();
        upsellAnimator.removeAllListeners();
        upsellAnimator.addUpdateListener(new ExpandUpdateListener(searchPresenter, resultAdapter, resultData, 1));
        upsellAnimator.addListener(new ExpandAnimatorListener(1, searchPresenter));

        // The same click listener serves the toggle button, the container and the expand toggle,
        // so all three act alike.
        searchPresenter.expandToggle.listener = new PlateChangeListener(searchPresenter, 2, clickListener);
        resultContainer.setOnClickListener(clickListener);
        startBehavior.setOnTouchListener(new ScrollTouchListener(4, this));
    }

    public void setUrl(String url) {
        url.getClass();
        if (StringChecks.startsWith(url, "ws:", true)) {
            url = "http:".concat(url.substring(3));
        } else if (StringChecks.startsWith(url, "wss:", true)) {
            url = "https:".concat(url.substring(4));
        }
        UrlBuilder builder = new UrlBuilder();
        builder.parse(null, url);

        host = builder.build();
    }

    /**
     * Creates the loader on first call from the repository in mainInfo and the config in host,
     * then caches it in dispatcher so later calls return the same instance.
     */
    public PhotoLoader getPhotoLoader() {
        PhotoLoader loader = (PhotoLoader) this.dispatcher;
        if (loader != null) {
            PhotoLoader result = loader;
            return result;
        }

        PhotoLoader newLoader = new PhotoLoader((PhotoRepository) mainInfo, (PhotoConfig) host);
        dispatcher = newLoader;

        return newLoader;
    }

    @Override
    public void dismissDialog() {
        ((RefreshController) mainInfo).dismiss();
    }

    @Override
    public void hideLoadingView() {
        ((LoadingView) host).hide();
    }

    /**
     * Stores true in the widgets preference, shows the panel, enables the plate cursor and runs
     * the blink task once directly rather than waiting for a scheduled run.
     */
    public void enableSearchWidgets() {
        BooleanPreference searchWidgetsPreference = (BooleanPreference) this.dataStore;
        searchWidgetsPreference.value = Boolean.TRUE;

        PlateResultView activity = (PlateResultView) this.host;
        ((WidgetsPanel) activity.widgetsPanel).show();
        PlateInputView plateControl = (PlateInputView) activity.plateInput;
        EditableRegistrationNumberView plateView = plateControl.plateView;
        plateView.cursorEnabled = true;
        CursorBlinker timer = plateView.cursorBlinker;
        timer.blinkTask.run();
    }

    /**
     * Re-shows the plate held in the store first, then stores false and hides the panel. The
     * cursor is disabled and blinking stopped by clearing the flag and removing the pending blink
     * task. Invalidation forces the plate view to redraw.
     */
    public void disableSearchWidgets() {
        PlateResultView activity = (PlateResultView) this.host;
        MultiTypeDelegate presenter = (MultiTypeDelegate) this.pendingState;
        activity.showPlate((PlateData) presenter.currentPlate);

        BooleanPreference searchWidgetsPreference = (BooleanPreference) this.dataStore;
        searchWidgetsPreference.value = Boolean.FALSE;

        ((WidgetsPanel) activity.widgetsPanel).hide();
        PlateInputView plateControl = (PlateInputView) activity.plateInput;
        EditableRegistrationNumberView plateView = plateControl.plateView;
        plateView.cursorEnabled = false;
        CursorBlinker timer = plateView.cursorBlinker;
        timer.blinking = false;
        timer.removeCallbacks(timer.blinkTask);
        ((EditableRegistrationNumberView) timer.binding.view).invalidate();
    }

    @Override
    public void showLoader() {
        ((LoadingView) host).showLoading();
    }

    @Override
    public void reload() {
        BooleanPreference chatPreference = (BooleanPreference) this.pendingState;
        ProviderHolder paywallManager = (ProviderHolder) this.host;
        Availability purchaseFlashState = (Availability) paywallManager.availability;
        // Nothing happens unless an availability check exists and reports available.
        if (purchaseFlashState != null ? purchaseFlashState.isAvailable() : false) {
            boolean chatOpened = ((Boolean) chatPreference.read(chatPreference.key)).booleanValue();
            // The message is shown only while the preference in pendingState reads false. Setting
            // it true afterwards keeps it from repeating.
            if (!chatOpened) {
                showMessage(2131821315);
                chatPreference.value = Boolean.TRUE;
            }
            PollListView adapter = (PollListView) this.mainInfo;
            Poll poll = (Poll) ((StateValue) paywallManager.pollState).getValue();
            // Only a poll that is a TargetPoll is shown, at position 0; any other poll or null is
            // ignored.
            TargetPoll targetPoll = poll instanceof TargetPoll ? (TargetPoll) poll : null;
            if (targetPoll != null) {
                adapter.listController.showPoll(0, targetPoll, adapter.pollActions);
            }
        }
    }

    @Override
    public void renderList(ListResult result) {
        LoadingView loader = (LoadingView) this.host;
        loader.showContent();

        RefreshController pager = (RefreshController) mainInfo;
        pager.finish();

        ListPresenter presenter = (ListPresenter) this.pendingState;
        PollListView adapter = presenter.view;
        List userListItems = result.items;
        boolean showProItems = result.proMode;

        ListController listController = adapter.listController;
        listController.setProMode(showProItems);
        listController.itemsView.clearItems();

        Iterator iterator = userListItems.iterator();
        while (iterator.hasNext()) {
            Object resultData = iterator.next();
            SearchResult result2 = (SearchResult) resultData;
            listController.addResult(result2, adapter.itemListener, adapter.itemBinder);
        }

        // Pad the last row with placeholders
        int listItemsSize = userListItems.size() % adapter.columnCount;
        if (listItemsSize > 0) {

            for (int index = listItemsSize; index < adapter.columnCount; index++) {
                listController.addPlaceholder(null, adapter.placeholderListener);
            }
        }

        LayoutDoneListener disposer = new LayoutDoneListener(3, adapter);
        adapter.listView.getViewTreeObserver().addOnGlobalLayoutListener(disposer);
        listController.notifyChanged();

        presenter.listener.onRendered();
    }

    @Override
    public void showListError() {
        RefreshController pager = (RefreshController) mainInfo;
        pager.finish();
        // A fixed message is shown through the Notifier with type 2 after the refresh indicator
        // stops.
        String errorMessage = "Не удалось обновить список";

        Notifier viewModel = (Notifier) this.dataStore;
        viewModel.show(2, errorMessage);
    }

    @Override
    public void onLoadStarted() {
        LoadingView loader = (LoadingView) this.host;
        loader.showContent();
        PollListView adapter = (PollListView) this.dispatcher;

        ListController listController = adapter.listController;
        FooterItem itemController = listController.footer;

        // Sets loading and clears empty but leaves the failed flag as it was. The dirty flag marks
        // the footer for rebinding before the change notice.
        FooterState loadingState = itemController.state;
        loadingState.loading = true;
        loadingState.empty = false;
        itemController.dirty = true;
        listController.notifyChanged();
    }

    @Override
    public void onLoadEmpty() {
        LoadingView loader = (LoadingView) this.host;
        loader.showContent();
        PollListView adapter = (PollListView) this.dispatcher;

        ListController listController = adapter.listController;
        FooterItem itemController = listController.footer;

        // Unlike onLoadStarted, this also clears the failed flag, so the footer shows only the
        // empty state.
        FooterState loadingState = itemController.state;
        loadingState.empty = true;
        loadingState.loading = false;
        loadingState.failed = false;
        itemController.dirty = true;
        listController.notifyChanged();
    }

    /**
     * Always stores the plate and shows it. Store updates and callbacks run only for a complete
     * plate. An empty plate passes the outer test but is skipped by the inner one, and a partial
     * plate is only stored and displayed.
     */
    public void applyPlateData(PlateData plateData) {
        MultiTypeDelegate store = (MultiTypeDelegate) this.pendingState;
        store.getClass();
        plateData.getClass();
        store.currentPlate = plateData;
        if (plateData.isEmpty() || plateData.isComplete()) {
            AppController controller = (AppController) this.mainInfo;
            controller.getClass();
            if (plateData.isComplete()) {
                AppConfig appSettings = (AppConfig) controller.config;
                String plate = plateData.plateData();
                plate.getClass();
                appSettings.getClass();

                StoreUpdater.update(appSettings.store, false, true, new StoreAction(plate, 10));
                // Every registered plate callback receives the complete plate after the settings
                // store update has been requested.
                Iterator iterator = ((HashSet) controller.plateListeners).iterator();
                while (iterator.hasNext()) {
                    Object plateCallback = iterator.next();
                    PlateCallback callback = (PlateCallback) plateCallback;
                    callback.invoke(plateData);
                }
            }
        }

        PlateResultView activity = (PlateResultView) this.host;
        activity.showPlate(plateData);
    }

    /**
     * Copies the map's values at this moment, so the caller can change the list without touching
     * the map.
     */
    public ArrayList snapshotItems() {
        ArrayList result = new ArrayList(((ConcurrentHashMap) this.dataStore).values());
        return result;
    }

    /**
     * Closes the navigator from host when there is no current plate. Otherwise it resets the tab
     * router and opens the current plate.
     */
    @Override
    public void onCurrentPlateChanged() {
        LazyProvider appController = (LazyProvider) this.mainInfo;
        PlateEntry currentPlate = appController.source.current();
        if (currentPlate == null) {
            Navigator tabNavigator = (Navigator) ((LazyProvider) this.host).get();
            tabNavigator.close();
            return;
        }

        LazyProvider appNavigator = (LazyProvider) this.dataStore;
        TabRouter tabRouter = (TabRouter) appNavigator.get();
        tabRouter.reset();

        String plate = currentPlate.plate;
        PlateNavigator tabNavigator2 = (PlateNavigator) tabRouter.navigator;
        tabNavigator2.open(plate);

        ((LazyProvider) this.dispatcher).get();
        ((LazyProvider) this.pendingState).get();
    }

    /**
     * Validates the first argument as a header name and the second as its value, then replaces
     * every existing header of that name with a single entry.
     */
    public void persistPair(String feedId, String fallbackId) {
        fallbackId.getClass();
        HeadersBuilder app = (HeadersBuilder) this.dataStore;
        app.getClass();
        HeaderChecks.checkName(feedId);
        HeaderChecks.checkValue(fallbackId, feedId);
        app.removeAll(feedId);
        HeaderChecks.addLenient(app, feedId, fallbackId);
    }

    /**
     * Order matters: the plate is stored and shown, then disableSearchWidgets re-shows it from the
     * store, and only then is the listener told, if one is set.
     */
    public void setPlateData(PlateData plateData, PlateSource source) {
        applyPlateData(plateData);
        disableSearchWidgets();
        PlateChangeListener plateController = (PlateChangeListener) this.dispatcher;
        if (plateController == null) return;
        plateController.onPlateChanged(plateData, source);
    }

    /**
     * Sends an event with a fixed title id and the caller's message id.
     */
    public void showMessage(int stringResId) {
        AnalyticsMessenger analyticsMessenger = (AnalyticsMessenger) this.dispatcher;
        analyticsMessenger.send(new SimpleAnalyticsEvent(2131821311, stringResId, null, null, null, null, null, null, null, EventPriority.NORMAL));
    }

    public void setMethodAndBody(String method, RequestPayload body) {
        method.getClass();
        if (method.length() <= 0) {
            // An empty method is rejected before the body rules are checked. If the failure call
            // returns instead of throwing, the early return still leaves mainInfo and dispatcher
            // unchanged.
            Checks.failState("method.isEmpty() == true");
            return;
        }

        if (body == null) {
            // The comparison is exact and case-sensitive: "POST" without a body fails, while "GET"
            // without a body passes.
            boolean methodRequiresBody = (method.equals("POST")) || (method.equals("PUT")) || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("QUERY") || method.equals("REPORT");
            if (methodRequiresBody) {
                Checks.failArgument(TextJoiner.join("method ", method, " must have a request body."));
                return;
            }
        } else if (!HttpMethods.permitsRequestBody(method)) {
            Checks.failArgument(TextJoiner.join("method ", method, " must not have a request body."));
            return;
        }

        this.mainInfo = method;
        this.dispatcher = body;
    }

    /**
     * Registers the widgets preference (default false) and hooks list, favorites, input and
     * search-button events to this presenter. It shows the stored plate, and the availability
     * check is installed last.
     */
    public PlateSearchPresenter(PlateResultView resultView, AppController controller, PropertyListener preferences, AnalyticsMessenger analyticsMessenger, ListOwner listPool, PlateFavoritesObserver plateRepository, ProviderHolder adhesionFactory, MultiTypeDelegate pluginPlateExtractor) {
        BooleanPreference searchWidgetsPreference = new BooleanPreference("isSearchWidgetsShowing", Boolean.FALSE, 4);
        dataStore = searchWidgetsPreference;
        host = resultView;
        pendingState = pluginPlateExtractor;
        mainInfo = controller;
        preferences.register(searchWidgetsPreference);
        listPool.callback = new PresenterCallback(this, 0);
        plateRepository.callback = new PresenterCallback(this, 1);
        SearchPanelTracker targetTracker = new SearchPanelTracker(this, analyticsMessenger, 0);
        PlateInputView plateInput = (PlateInputView) resultView.plateInput;
        ClickDispatcher clickHandler = new ClickDispatcher(resultView, 24, targetTracker);
        plateInput.textListeners.add(clickHandler);
        SearchPanelTracker actionTracker = new SearchPanelTracker(this, analyticsMessenger, 1);
        SearchBarBinding searchButton = (SearchBarBinding) resultView.searchBar;
        ClickDispatcher actionHandler = new ClickDispatcher(resultView, 23, actionTracker);
        searchButton.actionButton.setOnClickListener(actionHandler);
        InputActionListener closeListener = new InputActionListener(2, resultView);
        plateInput.actionListeners.add(closeListener);
        resultView.showPlate((PlateData) pluginPlateExtractor.currentPlate);
        // When the stored preference is false the widgets start hidden, which also stops the
        // cursor blinking.
        if (!((Boolean) searchWidgetsPreference.read(searchWidgetsPreference.key)).booleanValue()) {
            disableSearchWidgets();
        }
        TriggerAction searchTrigger = new TriggerAction(20, adhesionFactory);
        PlateInputView searchPlate = plateInput;
        LongClickHandler searchListener = new LongClickHandler(0, searchTrigger);
        searchPlate.plateView.setOnLongClickListener(searchListener);
        adhesionFactory.availability = new AvailabilityCheck(this, adhesionFactory, resultView, 8);
    }

    /**
     * Binds the poll screen. The preference in pendingState (default false) is the one reload
     * reads, and both poll actions are routed back to this presenter.
     */
    public PlateSearchPresenter(PropertyListener preferences, ProviderHolder pollHolder, PollListView pollList, PollNavigator navigator, AnalyticsMessenger analyticsMessenger) {
        pollHolder.getClass();
        analyticsMessenger.getClass();
        this.host = pollHolder;
        this.mainInfo = pollList;
        this.dataStore = navigator;
        this.dispatcher = analyticsMessenger;
        pendingState = new BooleanPreference("targetPollBeggerAnalyticsSent", Boolean.FALSE, preferences, 0);
        PrimaryPollAction pollAction = new PrimaryPollAction(17, this);
        PollActions pollActions = pollList.pollActions;
        pollActions.primaryAction = pollAction;
        pollActions.secondaryAction = new SecondaryPollAction(7, this);
    }

    public PlateSearchPresenter(View view, CardContainer loader, PhotoLoader photoLoader, ItemsAdapter photoStorage, ArrayList resultStorage, PhotoScreenHost sharedPrefs, AnalyticsMessenger gestureRecyclerAdapter) {
        view.getClass();
        loader.getClass();
        photoLoader.getClass();
        sharedPrefs.getClass();
        gestureRecyclerAdapter.getClass();

        this.host = loader;
        this.mainInfo = photoLoader;
        this.dataStore = photoStorage;
        this.dispatcher = sharedPrefs;
        this.pendingState = gestureRecyclerAdapter;

        InsetsHelper.apply(view);
        WeakHashMap uiState = ViewRegistry.animators;
        ViewSupport.requestApplyInsets(view);

        // The adapter starts with photos the loader already holds, and item clicks come back to
        // this presenter.
        photoStorage.setItems(photoLoader.loadedPhotos());
        photoStorage.itemListener = new ItemClickHandler(14, this);

        Iterator cardIdx = resultStorage.iterator();
        int idx = 0;
        while (cardIdx.hasNext()) {
            int currentIdx = idx;
            Object nextIdx = cardIdx.next();
            idx += 1;
            // The index only goes negative if the counter wraps past Integer.MAX_VALUE items, and
            // that case throws.
            if (currentIdx < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }

            PhotoItem markerIcon = (PhotoItem) nextIdx;

            // One card per item is built with its list position, so the click handler knows which
            // card was tapped.
            new PhotoCard((CardContainer) this.host, (PhotoLoader) this.mainInfo, markerIcon, new CardClickHandler(currentIdx, this));
        }
    }

    public PlateSearchPresenter(Context context, LauncherRegistry bundleData, PermissionBridge permissionBridge) {
        host = context;
        mainInfo = bundleData.createLauncher();
        dispatcher = permissionBridge;

        // The crop permission request is built once here and is the first gate launchCrop checks.
        dataStore = permissionBridge.requestFor(PermissionSets.cropPermissions());
    }

    public PlateSearchPresenter(Object host, Object mainInfo, Object dataStore, Object dispatcher, Object pendingState) {
        this.host = host;
        this.mainInfo = mainInfo;
        this.dataStore = dataStore;
        this.dispatcher = dispatcher;
        this.pendingState = pendingState;
    }

    /**
     * Request-builder defaults: method GET, no body, an empty headers builder and the empty tag
     * set. setMethodAndBody and persistPair act on these fields.
     */
    public PlateSearchPresenter() {

        pendingState = EmptyTags.INSTANCE;
        mainInfo = "GET";
        dataStore = new HeadersBuilder();
    }

    /**
     * All five fields stay null.
     */
    public PlateSearchPresenter(int variant) {}
}
