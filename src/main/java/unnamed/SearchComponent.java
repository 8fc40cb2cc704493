/*
 * Builds the search screen's objects for one host fragment and caches each one. It inflates a
 * single root view into the given container and pulls the views, presenters, controllers and
 * routers from that view, from the host fragment and from the host's activity. Getters call one
 * another, so asking for the screen presenter also builds the search presenter, both tab
 * controllers, the plate input, the input controller and the root view. Getters that fill volatile
 * fields use double-checked locking on this component, while the rest check and set a plain field
 * with no lock. The host's arguments are read once and then cleared on the fragment.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norlavia.android.archy.ArchyFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

/**
 * Dependency component of the search screen: every dependency is created lazily and cached.
 */
public final class SearchComponent implements ViewComponentHolder {
    /**
     * Shared by the search and main screen routers; whichever router is requested first creates it
     * from the host's context.
     */
    public ContextTextProvider textProvider;
    /**
     * Each providerN field holds the SwitchingProvider built with number N in getController and
     * stays null until that method first runs.
     */
    public SwitchingProvider provider21;
    public BundleProperty referenceUrlProperty;
    public SwitchingProvider provider15;
    public SwitchingProvider provider4;
    /**
     * Volatile because getPhotoTabController writes it under the component's lock and reads it
     * first without the lock.
     */
    public volatile PhotoTabController photoTabController;
    public SwitchingProvider provider20;
    public FragmentRouter router;
    public SwitchingProvider provider6;
    public ScreenTracker tracker;
    public SwitchingProvider provider11;
    /**
     * Wraps the plate view's text source and the system clipboard; built once under the lock in
     * getClipboardHelper.
     */
    public volatile PlateActions clipboardHelper;
    public SwitchingProvider provider1;
    public volatile SearchPresenter secondarySearchPresenter;
    public SwitchingProvider extraProvider2;
    public SwitchingProvider provider17;
    /**
     * The one inflated layout that every findViewById lookup in this component searches, so all
     * getters share the same view instances.
     */
    public volatile View rootView;
    public SwitchingProvider provider19;
    public DialogManager dialogManager;
    public SwitchingProvider provider9;
    public SwitchingProvider provider2;
    public SearchUrlStore searchUrlStore;
    public SwitchingProvider provider3;
    public IntentLauncher launcher;
    public SwitchingProvider provider18;
    public SwitchingProvider provider8;
    public volatile SearchPresenter searchPresenter;
    public SwitchingProvider provider0;
    public volatile PlateTabController plateTabController;
    public SwitchingProvider provider5;
    public SwitchingProvider provider7;
    public RefreshController refreshController;
    public SwitchingProvider provider16;
    public InputController inputController;
    /**
     * Copied from the host activity's field on first use, so later calls skip the activity lookup
     * and cast.
     */
    public InputMethodHelper inputMethodHelper;
    public SearchTabsView tabsView;
    public volatile DataRepository dataRepository;
    /**
     * Set to the host the first time a lifecycle scope or the results presenter needs a scope
     * owner.
     */
    public ArchyFragment scopeFragment;
    public ComponentHolder permissions;
    public InputController headerController;
    /**
     * Backing field of getActivityHost; after the first call it is the same fragment as host.
     */
    public ArchyFragment archyFragmentMain;
    /**
     * Holds the provider set returned by getController; volatile for the double-checked lock
     * there.
     */
    public volatile ComponentsHolder componentsCache;
    public volatile ScreenPresenter screenPresenter;
    public SearchResultsPresenter resultsPresenter;
    public ArgumentsHolder argumentsHolder;
    /**
     * One ListState shared by getListController and getResultsPresenter, so the controller and the
     * presenter work on the same state object.
     */
    public ListState listState;
    public SearchConfig searchConfig;
    public Context context;
    public Dispatcher stateStore;
    /**
     * Shared by getListController and getResultsPresenter; whichever runs first wraps the cached
     * RecyclerView, and the other reuses it.
     */
    public RecyclerBinding recyclerBinding;
    public ListController listController;
    public ShareHelper shareHelper;
    public ScreenRouter mainScreenRouter;
    public ScreenRouter searchScreenRouter;
    public volatile ResultsListBinder listBinder;
    public CoroutineScope scope;
    public LifecycleCoroutineScope lifecycleScope;
    public volatile SearchSettings searchSettingsCache;
    public LifecycleCleaner lifecycleAware;
    /**
     * Holds the RegistrationNumberView wrapper built by getPlateInput.
     */
    public RegistrationNumberView dialogHelper;
    /**
     * Backing field of getHostFragment; it only ever receives host.
     */
    public ArchyFragment hostFragment;
    /**
     * Found by id in the root view on first need and then reused by the list controller, the list
     * binder and the results presenter.
     */
    public RecyclerView recyclerView;
    public volatile PhotoViewerLauncher photoViewerLauncher;
    public RecyclerSetup recyclerSetup;
    public volatile EventBus eventBus;
    public SwitchingProvider provider10;
    public SwitchingProvider provider14;
    public SwitchingProvider extraProvider;
    /**
     * The fragment whose layout inflater, arguments, lifecycle, activity and child fragment
     * manager this component draws on.
     */
    public final ArchyFragment host;
    /**
     * Passed as the parent when the root layout is inflated, so layout params resolve against it;
     * the view is not attached to it.
     */
    public final ViewGroup container;
    public final AnalyticsSender analytics;
    public final SearchScreenModel screenModel;
    public final ModuleHolder listenerModule;
    public final PlateFormatter plateFormatter;
    public final ModuleHolder networkModuleHolder;
    public final DateFormatter dateFormatter;
    public final ViewFinder viewFinder;
    public final FileCache1 apiCallFactory;
    public final IntentLauncher linkLauncher;
    public final CoroutineContexts coroutineContexts;
    public final RequestExecutor requestExecutor;
    public final Gson jsonParser;
    public final RequestExecutor backgroundExecutor;
    public final CoroutineContexts mainContexts;
    public final FeatureFlags featureFlags;
    public final FeatureFlags extraFeatureFlags;
    public final PlateActionHelper activityHelper;
    public final ActivityModule activityModule;
    public final SharedPreferences preferences;
    public final SharedPreferences settingsPreferences;
    public final SearchSettings searchSettings;
    public final SharedPreferences historyPreferences;
    public final PlateActions plateActions;
    public final ResourceStrings strings;
    public final PermissionManager permissionManager;
    public final PhotoSearchRepository photoSearchRepository;
    public final PhotoSetRepository photoSetRepository;
    public final PrefsStore firstStore;
    public final PrefsStore secondStore;
    public final PrefsStore thirdStore;
    public final ReviewRepository reviewRepository;
    public final EventLogger logger;
    public final KeyValueStore keyValueStore;
    public final ResourceStrings resourceStrings;
    public final DeviceInfo deviceInfo;
    public final PlateActionHelper cursorHelper;
    public final EventLogger errorLogger;
    public final IntentLauncher externalLauncher;
    public final AppSettings settings;
    public final PrefsStore fourthStore;
    public final FileStorage fileStorage;
    public final MemoryCache memoryCache;
    public final PrefsStore fifthStore;
    public final SearchConfig baseSearchConfig;
    public final IntentLauncher shareLauncher;
    public final ModuleHolder extraModule;
    public final ModuleHolder extraModule2;
    public final PrefsStore sixthStore;
    public final PrefsStore seventhStore;
    public final ArgumentsHolder initialArguments;
    public final ResponseHandler responseHandler;
    public final ImpressionTracker impressionTracker;

    /**
     * Only stores its arguments. No view is inflated and the host is not touched until a getter
     * runs, so the component can be built before the fragment has a view.
     */
    public SearchComponent(ArchyFragment host, ViewGroup container, AnalyticsSender analytics,
            SearchScreenModel screenModel, ModuleHolder listenerModule, PlateFormatter plateFormatter,
            ModuleHolder networkModuleHolder, DateFormatter dateFormatter, ViewFinder viewFinder,
            FileCache1 apiCallFactory, IntentLauncher linkLauncher, CoroutineContexts coroutineContexts,
            RequestExecutor requestExecutor, Gson jsonParser, RequestExecutor backgroundExecutor,
            CoroutineContexts mainContexts, FeatureFlags featureFlags, FeatureFlags extraFeatureFlags,
            PlateActionHelper activityHelper, ActivityModule activityModule, SharedPreferences preferences,
            SharedPreferences settingsPreferences, SearchSettings searchSettings,
            SharedPreferences historyPreferences, PlateActions plateActions, ResourceStrings strings,
            PermissionManager permissionManager, PhotoSearchRepository photoSearchRepository,
            PhotoSetRepository photoSetRepository, PrefsStore firstStore, PrefsStore secondStore,
            PrefsStore thirdStore, ReviewRepository reviewRepository, EventLogger logger,
            KeyValueStore keyValueStore, ResourceStrings resourceStrings, DeviceInfo deviceInfo,
            PlateActionHelper cursorHelper, EventLogger errorLogger, IntentLauncher externalLauncher,
            AppSettings settings, PrefsStore fourthStore, FileStorage fileStorage, MemoryCache memoryCache,
            PrefsStore fifthStore, SearchConfig baseSearchConfig, IntentLauncher shareLauncher,
            ModuleHolder extraModule, ModuleHolder extraModule2, PrefsStore sixthStore, PrefsStore seventhStore,
            ArgumentsHolder initialArguments, ResponseHandler responseHandler,
            ImpressionTracker impressionTracker) {
        this.host = host;
        this.container = container;
        this.analytics = analytics;
        this.screenModel = screenModel;
        this.listenerModule = listenerModule;
        this.plateFormatter = plateFormatter;
        this.networkModuleHolder = networkModuleHolder;
        this.dateFormatter = dateFormatter;
        this.viewFinder = viewFinder;
        this.apiCallFactory = apiCallFactory;
        this.linkLauncher = linkLauncher;
        this.coroutineContexts = coroutineContexts;
        this.requestExecutor = requestExecutor;
        this.jsonParser = jsonParser;
        this.backgroundExecutor = backgroundExecutor;
        this.mainContexts = mainContexts;
        this.featureFlags = featureFlags;
        this.extraFeatureFlags = extraFeatureFlags;
        this.activityHelper = activityHelper;
        this.activityModule = activityModule;
        this.preferences = preferences;
        this.settingsPreferences = settingsPreferences;
        this.searchSettings = searchSettings;
        this.historyPreferences = historyPreferences;
        this.plateActions = plateActions;
        this.strings = strings;
        this.permissionManager = permissionManager;
        this.photoSearchRepository = photoSearchRepository;
        this.photoSetRepository = photoSetRepository;
        this.firstStore = firstStore;
        this.secondStore = secondStore;
        this.thirdStore = thirdStore;
        this.reviewRepository = reviewRepository;
        this.logger = logger;
        this.keyValueStore = keyValueStore;
        this.resourceStrings = resourceStrings;
        this.deviceInfo = deviceInfo;
        this.cursorHelper = cursorHelper;
        this.errorLogger = errorLogger;
        this.externalLauncher = externalLauncher;
        this.settings = settings;
        this.fourthStore = fourthStore;
        this.fileStorage = fileStorage;
        this.memoryCache = memoryCache;
        this.fifthStore = fifthStore;
        this.baseSearchConfig = baseSearchConfig;
        this.shareLauncher = shareLauncher;
        this.extraModule = extraModule;
        this.extraModule2 = extraModule2;
        this.sixthStore = sixthStore;
        this.seventhStore = seventhStore;
        this.initialArguments = initialArguments;
        this.responseHandler = responseHandler;
        this.impressionTracker = impressionTracker;
    }

    /**
     * Combines the tabs container, the TabLayout and the ViewPager2 from the root view with the
     * state store, the input method helper and a reference to the model's tab state into one
     * SearchTabsView. It is cached with no lock.
     */
    public final SearchTabsView getTabsView() {
        SearchTabsView cached = tabsView;
        if (cached != null) {
            return cached;
        }
        View view = inflateRootView();
        PropertyListener stateStore = getStateStore();
        InputMethodApi inputMethod = getInputMethodHelper();
        // These getClass calls serve only as null checks: a null value throws NullPointerException
        // at this point instead of failing later inside a constructor.
        view.getClass();
        SearchScreenModel model = this.screenModel;
        model.getClass();
        View tabsContainer = view.findViewById(2131296886);
        tabsContainer.getClass();
        View tabLayoutView = view.findViewById(2131297077);
        tabLayoutView.getClass();
        // The cast throws ClassCastException if the view with this id in the inflated layout is
        // not a TabLayout.
        TabLayout layout = (TabLayout) tabLayoutView;
        View pagerView = view.findViewById(2131296885);
        pagerView.getClass();
        ViewPager2 pager = (ViewPager2) pagerView;
        // Describes the value property of model.tabState, and the tabs view is given this
        // description instead of a copy of the current value.
        PropertyReference tabReference = new PropertyReference(0, 15, MutableValue.class, model.tabState, "value",
                "getValue()Ljava/lang/Object;");
        return tabsView = new SearchTabsView(tabsContainer, layout, pager, stateStore, inputMethod, tabReference);
    }

    /**
     * Double-checked lock on the component. The nested getters called inside lock the same
     * monitor, and Java monitors are reentrant, so this does not deadlock. The first call builds
     * the header controller, search presenter and input controller, then reads the arguments,
     * which clears them on the host.
     */
    public final ScreenPresenter getScreenPresenter() {
        if (screenPresenter == null) {
            synchronized (this) {
                if (screenPresenter == null) {
                    View view = inflateRootView();
                    view.getClass();
                    // The ViewFinder wraps a sub-view of the root; requireNonNull throws at once
                    // if that id is missing from the layout.
                    screenPresenter = ScreenPresenters.create(
                            new ViewFinder((View) Objects.requireNonNull(view.findViewById(2131296445))),
                            getHeaderController(), getSearchPresenter(), screenModel, analytics, getInputController());
                    // The plate handed in the screen's arguments fills the input unless a plate is
                    // there already (restored state); a partly typed plate only fills the input.
                    PlateData mask = (PlateData) getArguments().bundle.getParcelable("extra_plate_mask");
                    RegistrationNumberView plateInput = getPlateInput();
                    if (mask != null && plateInput.getPlate().isEmpty()) {
                        plateInput.setPlate(mask);
                    }
                }
            }
        }
        return screenPresenter;
    }

    /**
     * Double-checked lock. Maps the plate view to a text source through MenuFactory2 and pairs it
     * with the activity's clipboard service, so plate text and clipboard actions share one object.
     */
    public final PlateActions getClipboardHelper() {
        if (clipboardHelper == null) {
            synchronized (this) {
                if (clipboardHelper == null) {
                    View view = inflateRootView();
                    view.getClass();
                    ViewMapper mapper = new MenuFactory2(0);
                    View plateView = view.findViewById(2131296561);
                    plateView.getClass();
                    PlateTextSource textSource = (PlateTextSource) mapper.map(plateView);
                    // The string is the platform's clipboard service name, so the cast below to
                    // ClipboardManager holds.
                    Object systemService = getActivityHost().requireActivity().getSystemService("clipboard");
                    systemService.getClass();
                    ClipboardManager manager = (ClipboardManager) systemService;
                    textSource.getClass();
                    clipboardHelper = new PlateActions(textSource, manager);
                }
            }
        }
        return clipboardHelper;
    }

    /**
     * Wraps the editable plate view once and wires its cursor handling. It is cached without a
     * lock, and the view is shared with getClipboardHelper, which finds the same id.
     */
    public final RegistrationNumberView getPlateInput() {
        RegistrationNumberView cached = this.dialogHelper;
        if (cached != null) {
            return cached;
        }
        View view = inflateRootView();
        view.getClass();
        View plateView = view.findViewById(2131296561);
        plateView.getClass();
        EditableRegistrationNumberView editableView = (EditableRegistrationNumberView) plateView;
        InputMethodApi inputMethod = getInputMethodHelper();
        // Created before the listener below so the listener can be given this wrapper.
        RegistrationNumberView plateInput = new RegistrationNumberView(editableView);
        // The cursor strategy is set on the view itself, and the wrapper does not carry it;
        // dropping this line leaves the view's cursor behaviour unchanged by this component.
        editableView.setCursorPositionChangeStrategy(new PlateActionHelper(13));
        // The listener gets both the input method helper and the wrapper, so cursor moves in the
        // view can reach them.
        editableView.setCursorPositionChangedListener(new ServiceHolder3(inputMethod, plateInput));
        this.dialogHelper = plateInput;
        return plateInput;
    }

    /**
     * Takes the helper from the host's MainActivity, so the cast throws ClassCastException under
     * any other activity type.
     */
    public final InputMethodApi getInputMethodHelper() {
        InputMethodHelper cached = inputMethodHelper;
        if (cached != null) {
            return cached;
        }
        ArchyFragment owner = getActivityHost();
        // Only a null check of the module; the module itself is not used here.
        activityModule.getClass();
        InputMethodHelper helper = ((MainActivity) owner.requireActivity()).inputMethodHelper;
        helper.getClass();
        inputMethodHelper = helper;
        return helper;
    }

    /**
     * Built from two sub-views of the root; requireNonNull throws at build time if either id is
     * absent.
     */
    public final InputController getHeaderController() {
        InputController cached = this.headerController;
        if (cached != null) {
            return cached;
        }
        View view = inflateRootView();
        view.getClass();
        return this.headerController = new InputController(Objects.requireNonNull(view.findViewById(2131296975)),
                Objects.requireNonNull(view.findViewById(2131296974)));
    }

    /**
     * Double-checked lock. Builds the input controller, both tab controllers and the clipboard
     * helper first, so one call here can inflate the root and wire the plate input and the
     * back-press chain.
     */
    public final SearchPresenter getSearchPresenter() {
        if (searchPresenter == null) {
            synchronized (this) {
                if (searchPresenter == null) {
                    InputController input = getInputController();
                    PlateTabController plateTab = getPlateTabController();
                    PhotoTabController photoTab = getPhotoTabController();
                    PlateActions clipboard = getClipboardHelper();
                    RequestExecutor executor = this.backgroundExecutor;
                    PropertyListener stateStore = getStateStore();
                    AnalyticsSender analytics = this.analytics;
                    FeatureFlags flags = featureFlags;
                    plateTab.getClass();
                    photoTab.getClass();
                    clipboard.getClass();
                    executor.getClass();
                    analytics.getClass();
                    flags.getClass();
                    SearchPresenter presenter = new SearchPresenter(input, executor, stateStore, analytics, plateTab,
                            photoTab, clipboard, flags);
                    // Tabs and survey are set as fields after construction instead of through the
                    // constructor.
                    presenter.tabs = getTabsView();
                    presenter.survey = getSearchSurvey();
                    // Published to the volatile field only after tabs and survey are set, so a
                    // reader outside the lock never sees a half-filled presenter.
                    searchPresenter = presenter;
                }
            }
        }
        return searchPresenter;
    }

    /**
     * The search survey (drom_nomerogram_search, fetched at start): offered once the complete plates
     * searched since it was last shown (search_counter) reach the remote least number, at most every
     * 30 days (the NPS last-shown time).
     */
    public final PlateSearchPresenter getSearchSurvey() {
        AppComponent3 app = AppComponentHolder.get();
        // Mode 0 is Context.MODE_PRIVATE; the survey storage file is separate from the component's
        // own preferences.
        SharedPreferences surveys = getContext().getSharedPreferences("nps_storage", 0);
        // The search counter comes from the component's preferences and the last-shown time from
        // the survey storage, so the two values live in different files.
        return new PlateSearchPresenter("drom_nomerogram_search",
                new SurveyPreferences(new StoredPreference(preferences, "non_empty_plate_search_count"),
                        new StoredPreference(surveys, "npsLastShownPreference")),
                new ValueSupplier(app.remoteConfig().search.value, 1), new NpsPreferences(surveys, app.getGson()),
                getActivityHost().requireActivity());
    }

    /**
     * Builds the back-press chain and registers it with the host. Caching matters here: if this
     * were built twice, a second callback would be added and both would answer back presses.
     */
    public final InputController getInputController() {
        InputController cached = inputController;
        if (cached != null) {
            return cached;
        }
        RegistrationNumberView plateInput = getPlateInput();
        SearchTabsView tabs = getTabsView();
        InputMethodApi inputMethod = getInputMethodHelper();
        // The tabs view is the only target in the first rule.
        BackPressTarget[] targets = {tabs};
        // The rules are handed over in this order: the tabs target rule first, then a handler
        // built on the input method helper.
        BackPressRule[] rules = {new TargetsBackPressRule(targets), new BackPressHandler(inputMethod)};
        BackPressHandler backPressHandler = new BackPressHandler(rules);
        // The chain answers the section's back presses.
        getHostFragment().getBackPressController().addCallback(backPressHandler::handle);
        ArchyFragment owner = getActivityHost();
        // Null check of the helper module only. The input method helper is then read from the
        // activity directly instead of through getInputMethodHelper, so this path does not fill
        // that cache.
        activityHelper.getClass();
        InputMethodHelper helper = ((MainActivity) owner.requireActivity()).inputMethodHelper;
        helper.getClass();
        return inputController = new InputController(plateInput, helper, backPressHandler);
    }

    /**
     * Wraps the list's SwipeRefreshLayout and moves its spinner lower so it appears below the
     * header. Cached without a lock, and getResultsPresenter casts the result back to
     * RefreshController.
     */
    public final Refreshable getRefreshView() {
        RefreshController cached = refreshController;
        if (cached != null) {
            return cached;
        }
        View view = inflateRootView();
        view.getClass();
        View refreshView = view.findViewById(2131296933);
        refreshView.getClass();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) refreshView;
        // Offsets are given in dp and converted for the screen's density; at density 2.0, 88 dp
        // and 140 dp become 176 px and 280 px.
        int start = DimensionUtils.dpToPx(view.getResources(), 88.0F);
        int end = DimensionUtils.dpToPx(view.getResources(), 140.0F);
        // With scale set to true, the spinner grows as it moves from the start offset to the end
        // offset.
        layout.setProgressViewOffset(true, start, end);
        return refreshController = new RefreshController(layout);
    }

    /**
     * Double-checked lock that builds 20 SwitchingProvider objects, numbered 0 to 21 except 12 and
     * 13. Each provider is given this component and is stored in its own field, so the provider
     * set is created once.
     */
    @Override
    public final ABController getController() {
        if (componentsCache == null) {
            synchronized (this) {
                if (componentsCache == null) {
                    // Each provider is created once; its number selects the dependency it supplies.
                    if (provider19 == null) {
                        // These inner locks are taken while the outer lock is already held; the
                        // monitor is reentrant, so they add no blocking.
                        synchronized (this) {
                            if (provider19 == null) {
                                provider19 = new SwitchingProvider(this, 19);
                            }
                        }
                    }
                    SwitchingProvider nineteenth = provider19;
                    if (provider4 == null) {
                        synchronized (this) {
                            if (provider4 == null) {
                                provider4 = new SwitchingProvider(this, 4);
                            }
                        }
                    }
                    SwitchingProvider fourth = provider4;
                    if (provider8 == null) {
                        synchronized (this) {
                            if (provider8 == null) {
                                provider8 = new SwitchingProvider(this, 8);
                            }
                        }
                    }
                    SwitchingProvider eighth = provider8;
                    if (provider6 == null) {
                        synchronized (this) {
                            if (provider6 == null) {
                                provider6 = new SwitchingProvider(this, 6);
                            }
                        }
                    }
                    SwitchingProvider sixth = provider6;
                    if (provider17 == null) {
                        synchronized (this) {
                            if (provider17 == null) {
                                provider17 = new SwitchingProvider(this, 17);
                            }
                        }
                    }
                    SwitchingProvider seventeenth = provider17;
                    if (provider11 == null) {
                        synchronized (this) {
                            if (provider11 == null) {
                                provider11 = new SwitchingProvider(this, 11);
                            }
                        }
                    }
                    SwitchingProvider eleventh = provider11;
                    if (this.provider10 == null) {
                        synchronized (this) {
                            if (this.provider10 == null) {
                                this.provider10 = new SwitchingProvider(this, 10);
                            }
                        }
                    }
                    SwitchingProvider tenth = this.provider10;
                    if (provider0 == null) {
                        synchronized (this) {
                            if (provider0 == null) {
                                provider0 = new SwitchingProvider(this, 0);
                            }
                        }
                    }
                    SwitchingProvider zeroth = provider0;
                    if (provider15 == null) {
                        synchronized (this) {
                            if (provider15 == null) {
                                provider15 = new SwitchingProvider(this, 15);
                            }
                        }
                    }
                    SwitchingProvider fifteenth = provider15;
                    if (provider18 == null) {
                        synchronized (this) {
                            if (provider18 == null) {
                                provider18 = new SwitchingProvider(this, 18);
                            }
                        }
                    }
                    SwitchingProvider eighteenth = provider18;
                    if (provider1 == null) {
                        synchronized (this) {
                            if (provider1 == null) {
                                provider1 = new SwitchingProvider(this, 1);
                            }
                        }
                    }
                    SwitchingProvider first = provider1;
                    if (provider2 == null) {
                        synchronized (this) {
                            if (provider2 == null) {
                                provider2 = new SwitchingProvider(this, 2);
                            }
                        }
                    }
                    SwitchingProvider second = provider2;
                    if (provider7 == null) {
                        synchronized (this) {
                            if (provider7 == null) {
                                provider7 = new SwitchingProvider(this, 7);
                            }
                        }
                    }
                    SwitchingProvider seventh = provider7;
                    if (provider5 == null) {
                        synchronized (this) {
                            if (provider5 == null) {
                                provider5 = new SwitchingProvider(this, 5);
                            }
                        }
                    }
                    SwitchingProvider fifth = provider5;
                    if (provider16 == null) {
                        synchronized (this) {
                            if (provider16 == null) {
                                provider16 = new SwitchingProvider(this, 16);
                            }
                        }
                    }
                    SwitchingProvider sixteenth = provider16;
                    if (provider9 == null) {
                        synchronized (this) {
                            if (provider9 == null) {
                                provider9 = new SwitchingProvider(this, 9);
                            }
                        }
                    }
                    SwitchingProvider ninth = provider9;
                    if (provider20 == null) {
                        synchronized (this) {
                            if (provider20 == null) {
                                provider20 = new SwitchingProvider(this, 20);
                            }
                        }
                    }
                    SwitchingProvider twentieth = provider20;
                    if (provider21 == null) {
                        synchronized (this) {
                            if (provider21 == null) {
                                provider21 = new SwitchingProvider(this, 21);
                            }
                        }
                    }
                    SwitchingProvider twentyFirst = provider21;
                    if (this.provider14 == null) {
                        synchronized (this) {
                            if (this.provider14 == null) {
                                this.provider14 = new SwitchingProvider(this, 14);
                            }
                        }
                    }
                    SwitchingProvider fourteenth = this.provider14;
                    if (provider3 == null) {
                        synchronized (this) {
                            if (provider3 == null) {
                                provider3 = new SwitchingProvider(this, 3);
                            }
                        }
                    }
                    SwitchingProvider third = provider3;
                    // Position in this argument list, not the provider number, decides which
                    // holder slot each provider fills; reordering either this list or the
                    // constructor changes what each slot supplies.
                    componentsCache = new ComponentsHolder(nineteenth, fourth, eighth, sixth, seventeenth, eleventh,
                            tenth, zeroth, fifteenth, eighteenth, first, second, seventh, fifth, sixteenth, ninth,
                            twentieth, twentyFirst, fourteenth, third);
                }
            }
        }
        return componentsCache;
    }

    /**
     * The interface's view is the shared root, inflated on the first call.
     */
    @Override
    public final View getView() {
        return inflateRootView();
    }

    /**
     * Asks the host fragment for its tracker once; a null result throws NullPointerException at
     * the getClass check.
     */
    public final ScreenTracker getTracker() {
        ScreenTracker cached = tracker;
        if (cached != null) {
            return cached;
        }
        // getHostFragment returns the host typed as FragmentHost, so it is cast back to
        // ArchyFragment to reach provideTracker.
        ScreenTracker created = ((ArchyFragment) getHostFragment()).provideTracker();
        created.getClass();
        tracker = created;
        return created;
    }

    /**
     * Takes the context from the host on first use and keeps it; the context serves the text
     * provider and the survey's preferences.
     */
    public final Context getContext() {
        Context cached = this.context;
        if (cached != null) {
            return cached;
        }
        return this.context = ((ArchyFragment) getHostFragment()).requireContext();
    }

    /**
     * The dialog manager comes from the host and is shared by both screen routers.
     */
    public final DialogManager getDialogManager() {
        DialogManager cached = dialogManager;
        if (cached != null) {
            return cached;
        }
        DialogManager created = ((ArchyFragment) getHostFragment()).provideDialogManager();
        created.getClass();
        dialogManager = created;
        return created;
    }

    /**
     * The permission holder comes from the host and feeds the photo tab's permission presenter.
     */
    public final ComponentHolder getPermissions() {
        ComponentHolder cached = this.permissions;
        if (cached != null) {
            return cached;
        }
        ComponentHolder created = ((ArchyFragment) getHostFragment()).getPermissionHolder();
        created.getClass();
        this.permissions = created;
        return created;
    }

    /**
     * Caches the host's Dispatcher and returns it as a PropertyListener. Tabs, presenters,
     * repositories and the URL store all share this one instance.
     */
    public final PropertyListener getStateStore() {
        Dispatcher cached = this.stateStore;
        if (cached != null) {
            return cached;
        }
        Dispatcher created = ((ArchyFragment) getHostFragment()).getDispatcher();
        created.getClass();
        this.stateStore = created;
        return created;
    }

    /**
     * The host's router, used by the photo viewer launcher and by the results presenter.
     */
    public final FragmentRouter getRouter() {
        FragmentRouter cached = router;
        if (cached != null) {
            return cached;
        }
        FragmentRouter created = ((ArchyFragment) getHostFragment()).provideRouter();
        created.getClass();
        router = created;
        return created;
    }

    /**
     * Always resolves to host. It is typed as FragmentHost, which is why callers cast the result.
     */
    public final FragmentHost getHostFragment() {
        ArchyFragment cached = this.hostFragment;
        if (cached != null) {
            return cached;
        }
        return this.hostFragment = host;
    }

    /**
     * Always resolves to host; its callers use it to reach the activity, arguments and view
     * lifecycle owner.
     */
    public final ArchyFragment getActivityHost() {
        ArchyFragment cached = this.archyFragmentMain;
        if (cached != null) {
            return cached;
        }
        return this.archyFragmentMain = host;
    }

    /**
     * Uses the host fragment's own lifecycle, not its view lifecycle, so coroutines launched here
     * are cancelled when the fragment is destroyed rather than when its view is.
     */
    public final LifecycleCoroutineScope getLifecycleScope() {
        LifecycleCoroutineScope cached = this.lifecycleScope;
        if (cached != null) {
            return cached;
        }
        ArchyFragment scopeOwner = this.scopeFragment;
        if (scopeOwner == null) {
            scopeOwner = host;
            this.scopeFragment = scopeOwner;
        }
        return this.lifecycleScope = LifecycleOwnerKt.getLifecycleScope(scopeOwner);
    }

    /**
     * Double-checked lock. One repository over the state store, which the results presenter
     * receives twice.
     */
    public final DataRepository getDataRepository() {
        if (dataRepository == null) {
            synchronized (this) {
                if (dataRepository == null) {
                    dataRepository = new DataRepository(getStateStore());
                }
            }
        }
        return dataRepository;
    }

    /**
     * Derived from the lifecycle scope, so it has the same lifetime as the host fragment.
     */
    public final CoroutineScope getScope() {
        CoroutineScope cached = this.scope;
        if (cached != null) {
            return cached;
        }
        LifecycleCoroutineScope scopeSource = getLifecycleScope();
        scopeSource.getClass();
        return this.scope = Scopes.create(scopeSource);
    }

    /**
     * Search-screen router built from the shared tracker, dialog manager, strings, error logger
     * and text provider; it differs from getMainScreenRouter only in ScreenType.SEARCH.
     */
    public final ScreenRouter getSearchScreenRouter() {
        ScreenRouter cached = this.searchScreenRouter;
        if (cached != null) {
            return cached;
        }
        ScreenTracker screenTracker = getTracker();
        DialogManager dialogs = getDialogManager();
        ContextTextProvider texts = textProvider;
        if (texts == null) {
            texts = new ContextTextProvider(getContext(), 1);
            textProvider = texts;
        }
        ResourceStrings resources = resourceStrings;
        resources.getClass();
        EventLogger eventLogger = errorLogger;
        eventLogger.getClass();
        return this.searchScreenRouter = new ScreenRouter(ScreenType.SEARCH, screenTracker, dialogs, resources,
                eventLogger, texts);
    }

    /**
     * The cleaner comes from host directly, not through getHostFragment; both resolve to the same
     * fragment.
     */
    public final LifecycleCleaner getLifecycleAware() {
        LifecycleCleaner cached = this.lifecycleAware;
        if (cached != null) {
            return cached;
        }
        LifecycleCleaner created = host.getLifecycleCleaner();
        created.getClass();
        this.lifecycleAware = created;
        return created;
    }

    /**
     * Main-screen counterpart of getSearchScreenRouter, built from the same shared parts with
     * ScreenType.MAIN.
     */
    public final ScreenRouter getMainScreenRouter() {
        ScreenRouter cached = this.mainScreenRouter;
        if (cached != null) {
            return cached;
        }
        ScreenTracker screenTracker = getTracker();
        DialogManager dialogs = getDialogManager();
        ContextTextProvider texts = textProvider;
        if (texts == null) {
            texts = new ContextTextProvider(getContext(), 1);
            textProvider = texts;
        }
        ResourceStrings resources = resourceStrings;
        resources.getClass();
        EventLogger eventLogger = errorLogger;
        eventLogger.getClass();
        return this.mainScreenRouter = new ScreenRouter(ScreenType.MAIN, screenTracker, dialogs, resources,
                eventLogger, texts);
    }

    /**
     * Builds the list controller over the shared RecyclerBinding and ListState, creating either
     * one if neither this method nor getResultsPresenter has yet.
     */
    public final ListController getListController() {
        ListController cached = this.listController;
        if (cached != null) {
            return cached;
        }
        RecyclerBinding binding = this.recyclerBinding;
        if (binding == null) {
            RecyclerView list = this.recyclerView;
            if (list == null) {
                View view = inflateRootView();
                view.getClass();
                View listView = view.findViewById(2131296722);
                listView.getClass();
                list = (RecyclerView) listView;
                this.recyclerView = list;
            }
            binding = this.recyclerBinding = new RecyclerBinding(list);
        }
        ListState state = this.listState;
        if (state == null) {
            state = new ListState(null);
            this.listState = state;
        }
        return this.listController = new ListController(binding, new ViewTypeResolver(4), new ItemComparator(6),
                state, new ItemComparator(5));
    }

    /**
     * Copies the base config with its fields reordered: third, first, second, fourth. For example,
     * base values (a, b, c, d) become a config built as (c, a, b, d).
     */
    public final SearchConfig getSearchConfig() {
        SearchConfig cached = this.searchConfig;
        if (cached != null) {
            return cached;
        }
        ArchyFragment owner = getActivityHost();
        SearchConfig base = baseSearchConfig;
        base.getClass();
        // The activity is required here, though the returned value is not kept.
        owner.requireActivity();
        return this.searchConfig = new SearchConfig(base.third, base.first, base.second, base.fourth);
    }

    /**
     * Double-checked lock. Ties the RecyclerView and list controller to the lifecycle scope,
     * analytics and impression tracker, plus a reference to the model's list state value.
     */
    public final ResultsListBinder getListBinder() {
        if (listBinder == null) {
            synchronized (this) {
                if (listBinder == null) {
                    AnalyticsSender analytics = this.analytics;
                    RecyclerView list = this.recyclerView;
                    if (list == null) {
                        View view = inflateRootView();
                        view.getClass();
                        View listView = view.findViewById(2131296722);
                        listView.getClass();
                        list = (RecyclerView) listView;
                        this.recyclerView = list;
                    }
                    LifecycleCoroutineScope scopeSource = getLifecycleScope();
                    // Called after recyclerView is cached, so the list controller's binding wraps
                    // this same RecyclerView.
                    ListController controller = getListController();
                    ImpressionTracker impressions = this.impressionTracker;
                    SearchScreenModel model = this.screenModel;
                    analytics.getClass();
                    scopeSource.getClass();
                    impressions.getClass();
                    model.getClass();
                    PropertyReference listReference = new PropertyReference(0, 11, MutableValue.class,
                            model.listState, "value", "getValue()Ljava/lang/Object;");
                    listBinder = new ResultsListBinder(scopeSource, analytics, list, controller, impressions,
                            listReference);
                }
            }
        }
        return listBinder;
    }

    /**
     * Builds the results presenter and its collaborators, then hooks pull-to-refresh to it. It is
     * cached without a lock; recyclerView, recyclerBinding, listState, launcher and scopeFragment
     * are filled here when they are still empty and shared with the other getters.
     */
    public final SearchResultsPresenter getResultsPresenter() {
        SearchResultsPresenter cached = this.resultsPresenter;
        if (cached != null) {
            return cached;
        }
        View view = inflateRootView();
        ArchyFragment owner = getActivityHost();
        FragmentRouter fragmentRouter = getRouter();
        AnalyticsSender analytics = this.analytics;
        analytics.getClass();
        HostActivity activity = (HostActivity) owner.requireActivity();
        PhotoViewerAnalytics viewerAnalytics = new PhotoViewerAnalytics(analytics);
        // Opening a photo goes through this launcher, which records viewer analytics and navigates
        // with the host's router.
        PhotoViewerLauncher viewerLauncher = new PhotoViewerLauncher(activity, fragmentRouter, viewerAnalytics);
        PhotoClickHandler photoClickHandler = new PhotoClickHandler(viewerLauncher);
        DataRepository repository = getDataRepository();
        SearchConfig config = getSearchConfig();
        ScreenTracker screenTracker = getTracker();
        ModuleHolder listeners = this.listenerModule;
        listeners.getClass();
        // The holder's inner module is the one that creates tracker listeners here and again
        // further down.
        ModuleHolder innerModule = (ModuleHolder) listeners.module;
        // A second RefreshController, built over the config instead of a layout; it is separate
        // from the cached refreshController that wraps the swipe layout.
        RefreshController configHolder = new RefreshController(config);
        ServiceHolder3 trackerListener = innerModule.createListener(screenTracker);
        PlateActions actions = new PlateActions(screenTracker, configHolder, trackerListener);
        SearchUrlStore urlStore = getSearchUrlStore();
        ArchyFragment owner2 = getActivityHost();
        ErrorHandler errorHandler = ((NetworkModule) networkModuleHolder.module).getErrorHandler();
        // The host's intent launcher is cached in the launcher field only on first use here; no
        // other getter fills it.
        IntentLauncher fragmentLauncher = launcher;
        if (fragmentLauncher == null) {
            fragmentLauncher = ((ArchyFragment) getHostFragment()).getIntentLauncher();
            fragmentLauncher.getClass();
            launcher = fragmentLauncher;
        }
        PropertyListener stateStore = getStateStore();
        FragmentRouter fragmentRouter2 = getRouter();
        ScreenTracker screenTracker2 = getTracker();
        LifecycleCoroutineScope scopeSource = getLifecycleScope();
        // getLifecycleScope above has already set scopeFragment to host, so scopeOwner ends up
        // equal to host whichever branch runs.
        ArchyFragment scopeOwner = this.scopeFragment;
        ArchyFragment host = this.host;
        if (scopeOwner == null) {
            this.scopeFragment = host;
            scopeOwner = host;
        }
        CoroutineContexts contexts = this.coroutineContexts;
        contexts.getClass();
        Lifecycle fragmentLifecycle = host.getLifecycle();
        fragmentLifecycle.getClass();
        // Bound to the host fragment's lifecycle, which is different from the view lifecycle given
        // to the presenter below.
        LifecycleCleaner lifecycleHolder = Lifecycles.bind(contexts, fragmentLifecycle);
        Gson parser = this.jsonParser;
        parser.getClass();
        RequestExecutor executor = this.requestExecutor;
        executor.getClass();
        // The response parser combines the JSON parser with the response class; together with the
        // validator and the request executor it forms a remote repository separate from the shared
        // DataRepository.
        FileCache1 callFactory = new FileCache1(parser, 22, DromResponse.class);
        RemoteConfigValue validator = new RemoteConfigValue(26);
        FileCache2 apiResponseHandler = new FileCache2(callFactory, validator);
        ApiService apiService = new ApiService(executor, apiResponseHandler);
        DataRepository remoteRepository = new DataRepository(apiService, lifecycleHolder);
        FragmentManager childFragments = host.getChildFragmentManager();
        childFragments.getClass();
        // Filling the binding here, before getListController runs, means the controller finds it
        // cached and both work on one binding.
        RecyclerBinding binding = this.recyclerBinding;
        if (binding == null) {
            RecyclerView list = this.recyclerView;
            if (list == null) {
                View rootView = inflateRootView();
                rootView.getClass();
                View listView = rootView.findViewById(2131296722);
                listView.getClass();
                list = (RecyclerView) listView;
                this.recyclerView = list;
            }
            binding = this.recyclerBinding = new RecyclerBinding(list);
        }
        ListController controller = getListController();
        ListState state = this.listState;
        if (state == null) {
            state = new ListState(null);
            this.listState = state;
        }
        view.getClass();
        repository.getClass();
        PlateFormatter formatter = this.plateFormatter;
        formatter.getClass();
        errorHandler.getClass();
        IntentLauncher links = this.linkLauncher;
        links.getClass();
        FileCache1 calls = this.apiCallFactory;
        calls.getClass();
        DateFormatter dates = this.dateFormatter;
        dates.getClass();
        ViewFinder finder = this.viewFinder;
        finder.getClass();
        RequestExecutor background = this.backgroundExecutor;
        background.getClass();
        CoroutineContexts mainContexts = this.mainContexts;
        mainContexts.getClass();
        SearchScreenModel model = this.screenModel;
        model.getClass();
        scopeSource.getClass();
        ResponseHandler handler = this.responseHandler;
        handler.getClass();
        // Looks the list up by the same id in the same root, so it is the same RecyclerView that
        // the binding wraps.
        RecyclerView list = (RecyclerView) view.findViewById(2131296722);
        // A new bus, given only to the item actions of this presenter.
        EventBus bus = new EventBus();
        // The URL supplier gets a getter of the store's currentSearchUrl rather than the string
        // itself.
        PropertyGetter urlGetter = new PropertyGetter(urlStore, SearchUrlStore.class, "currentSearchUrl",
                "getCurrentSearchUrl()Ljava/lang/String;", 0);
        UrlSupplier urlSupplier = new UrlSupplier(urlGetter);
        // The error presenter is bound to the activity and to the network module's error handler,
        // which the item actions also receive.
        ErrorPresenter errorPresenter = handler.createErrorPresenter((HostActivity) owner2.requireActivity(), errorHandler);
        ResultItemActions itemActions = new ResultItemActions(bus, actions, formatter, stateStore, analytics,
                urlSupplier, errorHandler, errorPresenter);
        SelectionState selection = new SelectionState();
        ResultLinkOpener linkOpener = new ResultLinkOpener(links, scopeSource);
        PropertyReference resultsReference = new PropertyReference(0, 12, MutableValue.class, model.resultsState,
                "value", "getValue()Ljava/lang/Object;");
        // Both listeners from the inner module wrap the same cached tracker, since each getTracker
        // call returns one instance.
        ServiceHolder3 trackerListener2 = innerModule.createListener(screenTracker2);
        LifecycleOwner viewLifecycleOwner = owner2.getViewLifecycleOwner();
        Lifecycle viewLifecycle = viewLifecycleOwner.getLifecycle();
        // A reference to the value of the model's plate input, handed to the presenter alongside
        // the results state reference.
        PropertyReference plateReference = new PropertyReference(0, 13, MutableValue.class,
                model.inputModel.plateValue, "value", "getValue()Ljava/lang/Object;");
        ScrollTracker scrollTracker = new ScrollTracker();
        SearchResultsPresenter presenter = new SearchResultsPresenter(list, controller, binding, state, fragmentLauncher,
                photoClickHandler, repository, repository, itemActions, selection, stateStore, analytics,
                fragmentRouter2, linkOpener, calls, resultsReference, trackerListener2, screenTracker2, dates, finder,
                background, mainContexts, viewLifecycle, plateReference, scopeOwner, remoteRepository,
                childFragments, scrollTracker);
        // A pull on the list loads the shown plate (or the feed) again; its first page ends the spinner.
        RefreshController refresh = (RefreshController) getRefreshView();
        // The lambda reads presenter.plate when the user pulls, so it refreshes whatever plate is
        // shown at that moment rather than the plate present when it was wired.
        refresh.layout.setOnRefreshListener(() -> presenter.search(presenter.plate));
        // Set after the listener so the presenter can reach the spinner it must stop.
        presenter.refreshView = refresh;
        return this.resultsPresenter = presenter;
    }

    /**
     * Double-checked lock. Inflates the layout through the host's inflater with container as
     * parent and attachToRoot false, so the caller decides where the view goes.
     */
    public final View inflateRootView() {
        if (rootView == null) {
            synchronized (this) {
                if (rootView == null) {
                    ArchyFragment owner = this.host;
                    LayoutInflater inflater = owner.getLayoutInflater();
                    View view = inflater.inflate(2131493078, container, false);
                    view.getClass();
                    rootView = view;
                }
            }
        }
        return rootView;
    }

    /**
     * Reads the host's arguments once and replaces them with an empty bundle. With no arguments an
     * empty Bundle is wrapped instead, so every lookup on it returns null and the screen presenter
     * leaves the plate input alone.
     */
    public final ArgumentsHolder getArguments() {
        ArgumentsHolder cached = this.argumentsHolder;
        if (cached != null) {
            return cached;
        }
        ArchyFragment owner = getActivityHost();
        Bundle arguments = owner.getArguments();
        ArgumentsHolder holder;
        if (arguments == null) {
            holder = new ArgumentsHolder(new Bundle());
        } else {
            holder = new ArgumentsHolder(arguments);
        }
        // Arguments are consumed once; the fragment keeps an empty bundle afterwards.
        owner.setArguments(new Bundle());
        // After the clearing above this holder is the only copy of the arguments; every later call
        // returns it.
        this.argumentsHolder = holder;
        return holder;
    }

    /**
     * Combines the shared tracker with the derived search config; it is not built by any other
     * getter shown here.
     */
    public final ShareHelper getShareHelper() {
        ShareHelper cached = this.shareHelper;
        if (cached != null) {
            return cached;
        }
        ScreenTracker screenTracker = getTracker();
        SearchConfig config = getSearchConfig();
        return this.shareHelper = new ShareHelper(screenTracker, 9, config);
    }

    /**
     * The store keeps the current reference URL in a BundleProperty backed by the state store
     * under the key currentReferenceUrl, starting as null.
     */
    public final SearchUrlStore getSearchUrlStore() {
        SearchUrlStore cached = searchUrlStore;
        if (cached != null) {
            return cached;
        }
        PropertyListener stateStore = getStateStore();
        return searchUrlStore = new SearchUrlStore(
                new BundleProperty("currentReferenceUrl", (Object) null, stateStore, 10));
    }

    /**
     * Double-checked lock. Takes the photo page's content from the tabs view and gives it a
     * permission presenter built from the host's permission holder and a rationale over the
     * context.
     */
    public final PhotoTabController getPhotoTabController() {
        if (photoTabController == null) {
            synchronized (this) {
                if (photoTabController == null) {
                    PhotoTabView photoTab = (PhotoTabView) getTabsView().pages.photoPage.content;
                    Context context = getContext();
                    ComponentHolder fragmentPermissions = getPermissions();
                    // This ScreenPresenter is built fresh for the photo tab and is not the cached
                    // screenPresenter.
                    ScreenPresenter permissionPresenter = new ScreenPresenter(fragmentPermissions,
                            new PermissionRationale(context));
                    CoroutineContexts contexts = mainContexts;
                    RequestExecutor executor = this.backgroundExecutor;
                    AnalyticsSender analytics = this.analytics;
                    LifecycleCoroutineScope scopeSource = getLifecycleScope();
                    PropertyListener stateStore = getStateStore();
                    photoTab.getClass();
                    contexts.getClass();
                    executor.getClass();
                    analytics.getClass();
                    scopeSource.getClass();
                    photoTabController = new PhotoTabController(photoTab, permissionPresenter, contexts, executor,
                            analytics, scopeSource, stateStore);
                }
            }
        }
        return photoTabController;
    }

    /**
     * Double-checked lock. Takes the plate page's content from the tabs view and wires it with the
     * background executor, main contexts, analytics, lifecycle scope and state store.
     */
    public final PlateTabController getPlateTabController() {
        if (plateTabController == null) {
            synchronized (this) {
                if (plateTabController == null) {
                    PlateTabView plateTab = (PlateTabView) getTabsView().pages.platePage.content;
                    RequestExecutor executor = this.backgroundExecutor;
                    CoroutineContexts contexts = mainContexts;
                    AnalyticsSender analytics = this.analytics;
                    PropertyListener stateStore = getStateStore();
                    LifecycleCoroutineScope scopeSource = getLifecycleScope();
                    plateTab.getClass();
                    executor.getClass();
                    contexts.getClass();
                    analytics.getClass();
                    scopeSource.getClass();
                    plateTabController = new PlateTabController(plateTab, executor, contexts, analytics, scopeSource,
                            stateStore);
                }
            }
        }
        return plateTabController;
    }
}
