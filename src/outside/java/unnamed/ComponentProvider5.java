/*
 * A Provider2 whose get() returns one object chosen by a fixed id. On first use it builds that
 * object and stores it in a field of the shared SearchComponent. Ids 3, 6, 8, 11, 15, 17 and 19
 * hand off to the component's own getters; every other id, including any value outside 0–20,
 * builds here. Each builder checks its cache field, then rechecks it while holding the component's
 * monitor, so all providers of one component share one lock. Helper objects such as reportBinding,
 * reportBinding2, cachedSource, settingsOpener and bannerConfig are also created on first need and
 * written back for later builders. The id 18 builder creates further providers with ids 12 and 13.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlavia.android.archy.ArchyFragment;

import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

/**
 * Lazily creates and caches the search screen's dependencies, picked by provider id.
 */
public final class ComponentProvider5 implements Provider2 {
    /**
     * Picks the branch of get(). It never changes, so one instance always yields the same kind of
     * object.
     */
    public final int providerId;
    /**
     * Owns every cache field and is the monitor each builder locks. Several providers with
     * different ids can point at the same component.
     */
    public final SearchComponent component;

    public ComponentProvider5(SearchComponent component, int id) {
        this.providerId = id;
        this.component = component;
    }

    /**
     * For the ids built here, a cache hit returns at once. On a miss, the object is built under
     * the component's lock and stored before being returned, so later calls get the same instance.
     */
    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // Ids 0, 1 and 2 are built inline. The unlocked check skips locking once the value
                // exists; the recheck inside the lock keeps two threads that both saw null from
                // building twice.
                if (component.historyStore2 == null) {
                    synchronized (component) {
                        if (component.historyStore2 == null) {
                            SearchScreen viewInfo = component.getSearchScreen();
                            LifecycleOwner fragment = component.getActivityHost();
                            // A null activity from the host throws NullPointerException here,
                            // before anything is cached.
                            WindowManager wm = fragment.getActivity().getWindowManager();
                            ViewStateHolder2 configState = new ViewStateHolder2(wm);
                            ComponentHost componentHost = fragment.getComponentHost();
                            // initialize() is called before dialogState is read, so the state
                            // handed on is the one present after initialization.
                            componentHost.initialize();
                            DialogState displayParams = componentHost.dialogState;
                            Resources res = fragment.getContext().getResources();
                            // This observer and the one for id 1 are separate
                            // LifecycleResumeObserver instances, built through different
                            // constructors and cached in different fields.
                            component.historyStore2 = new LifecycleResumeObserver(viewInfo, configState, displayParams, res);
                        }
                    }
                }
                return component.historyStore2;

            case 1:
                if (component.historyStore == null) {
                    synchronized (component) {
                        if (component.historyStore == null) {
                            AppConfig config = component.scheduler;
                            Event event = component.getLifecycle();
                            BundleProperty flag = component.skipScreenLog;
                            // skipScreenLog is shared on the component. It is created once with
                            // key "skipScreenLog", default false and the plate repository as its
                            // model; later readers reuse that instance.
                            if (flag == null) {
                                PropertyListener model = component.getPlateRepository();
                                Boolean defaultValue = false;
                                flag = new BundleProperty("skipScreenLog", defaultValue, model, 0);
                                component.skipScreenLog = flag;
                            }
                            TaskWrapper wrapper = component.secondaryTaskWrapper;
                            StateHolder3 stack = new StateHolder3(component.savedState, component.savedFlags);
                            AppConfig app = component.scheduler;
                            // The decoder comes from the no-argument constructor and is filled
                            // field by field. All three fields are set before the observer
                            // receives it.
                            ImageDecoder decoder = new ImageDecoder();
                            decoder.target = wrapper;
                            decoder.source = stack;
                            decoder.delegate = app;
                            component.historyStore = new LifecycleResumeObserver(config, event, flag, decoder);
                        }
                    }
                }
                return component.historyStore;

            case 2:
                if (component.profileCollector == null) {
                  synchronized (component) {
                      if (component.profileCollector == null) {
                          AppConfig config = component.scheduler;
                          ArchyFragment dialog = component.host;
                          Context ctx = component.getContext();
                          FragmentHost activity = component.getHostFragment();
                          // getClass() makes a missing scheduler throw NullPointerException here,
                          // before the collector is built.
                          config.getClass();
                          // The host fragment must be an ArchyFragment, or the cast throws
                          // ClassCastException and profileCollector stays null.
                          QueryFactory query = ((ArchyFragment) activity).g0();
                          ContentResolver resolver = ctx.getContentResolver();
                          DialogState view = dialog.d0();
                          component.profileCollector = new ProfileCollector(config, 2131821252, query, resolver, view);
                      }
                  }
                }
                return component.profileCollector;

            // Ids 3, 6, 8, 11, 15, 17 and 19 add no caching of their own. Whatever the component
            // getter returns is passed through unchanged.
            case 3:
                return component.getResultsLoader();

            case 4:
                return provideDataPlateStore();
            case 5:
                return provideSettingsStore();

            case 6:
                return component.getRegionsStore();

            case 7:
                return provideScrollObserver();

            case 8:
                return component.getReviewPresenter();

            case 9:
                return provideLoaderFactory();

            case 10:
                return provideSearchComponent();

            case 11:
                return component.getPhotoRequests();

            case 12:
                return provideDatabaseStore();

            case 13:
                return provideTrackingHelper();

            case 14:
                return provideFragmentDelegate();

            case 15:
                return component.getSearchPresenter();

            case 16:
                return provideResultsView();

            case 17:
                return component.getClipboardHelper();

            case 18:
                return provideNumberSearch();

            case 19:
                return component.getListingView();


            case 20:
                return provideEmptyStateHost();

            // Reached for id 21 and any id outside 0–20, including negative ones. Builds the
            // PhotoSelectController once.
            default:
                if (component.photoSelectController == null) {
                    synchronized (component) {
                        if (component.photoSelectController == null) {
                            TokenProvider tracker = component.getResultsPresenter();
                            CachedSource lifecycle = component.cachedSource;
                            // cachedSource is shared with the id 20 builder. Whichever runs first
                            // creates it over reportBinding2, creating that flow first if needed,
                            // and stores both.
                            if (lifecycle == null) {
                                BaseTask binding = component.reportBinding2;
                                if (binding == null) {
                                    binding = MiscUtils.createDefaultFlow();
                                    component.reportBinding2 = binding;
                                }
                                lifecycle = new CachedSource(binding);
                                component.cachedSource = lifecycle;
                            }
                            // reportBinding is a separate shared flow from reportBinding2. Each
                            // falls back to MiscUtils.createDefaultFlow() the first time it is
                            // needed.
                            BaseTask binding = component.reportBinding;
                            if (binding == null) {
                                binding = MiscUtils.createDefaultFlow();
                                component.reportBinding = binding;
                            }
                            IntentLauncher2 navigation = component.getHistoryHelper();
                            PhotoPickerLauncher controller = PlateActionHelper.createImageSourceController(
                                component.getContext(),
                                component.getDelegate(),
                                component.getPlateRepository(),
                                component.getHostFragment(),
                                component.errorReporter,
                                component.getResourceHolder(),
                                component.getHistoryHelper(),
                                component.emptySearchConfig,
                                "EmptySearchResults"
                            );
                            Context ctx = component.getContext();
                            AppSettingsOpener settings = component.settingsOpener;
                            // settingsOpener is shared with the id 10 builder. Both create it from
                            // the account store and a Consumer with argument 18, and whichever
                            // runs first stores it.
                            if (settings == null) {
                                AccountStore account = component.getAccountStore();
                                Consumer storage = new Consumer(18);
                                settings = new AppSettingsOpener(account, storage);
                                component.settingsOpener = settings;
                            }
                            FragmentHost host = component.getHostFragment();
                            BannerConfig config = component.bannerConfig;
                            // bannerConfig is shared with the id 10 builder in the same way,
                            // created once and then reused.
                            if (config == null) {
                                config = new BannerConfig(2131821080);
                                component.bannerConfig = config;
                            }
                            // The permission dialog is made for the host fragment with the shared
                            // banner config. It is handed, with the settings opener, to the
                            // upload-permission controller.
                            NumberPlateScreenController wrapper = PlateActionHelper.createUploadPermissionController(
                                ctx, settings, PlateActionHelper.createPermissionDialog(host, config));
                            AppConfig app = component.scheduler;
                            // The field is assigned only after every step above has succeeded. If
                            // a step throws, photoSelectController stays null and the next get()
                            // retries the whole build; the same holds for every builder here.
                            component.photoSelectController = new PhotoSelectController(tracker, lifecycle, binding, navigation, controller, wrapper, app);
                        }
                    }
                }
                return component.photoSelectController;
        }
    }

    /**
     * Id 4: caches a LoadingHolder in searchRepository. Id 13 builds a different LoadingHolder
     * into toolbarStore, so the two ids never share an instance.
     */
    private Object provideDataPlateStore() {
        SearchComponent component = this.component;
        if (component.searchRepository == null) {
            synchronized (component) {
                if (component.searchRepository == null) {
                    component.searchRepository = new LoadingHolder(
                        component.getSearchViews(),
                        component.viewsHolder,
                        component.appController,
                        component.scheduler
                    );
                }
            }
        }
        return component.searchRepository;
    }

    /**
     * Id 5: caches a PhotoStatsStore in statsStore, built from the message sender, the filter
     * interactor and the component's logger field.
     */
    private Object provideSettingsStore() {
        SearchComponent component = this.component;
        if (component.statsStore == null) {
            synchronized (component) {
                if (component.statsStore == null) {
                    component.statsStore = new PhotoStatsStore(
                        component.getMessageSender(),
                        component.getFilterInteractor(),
                        component.logger
                    );
                }
            }
        }
        return component.statsStore;
    }

    /**
     * Id 7: finds the scroll and state containers in the root view and wires a
     * NumberPlateScreenController to them.
     */
    private Object provideScrollObserver() {
        SearchComponent component = this.component;
        if (component.plateScreenController == null) {
            synchronized (component) {
                if (component.plateScreenController == null) {
                    SearchScreen viewInfo = component.getSearchScreen();
                    View rootView = component.inflateRootView();
                    // findViewById returns null for an absent id. These getClass() calls make a
                    // null root or missing view throw NullPointerException right away.
                    rootView.getClass();
                    View container = rootView.findViewById(R.id.scroll_container);
                    container.getClass();
                    // scroll_container must be a ViewGroup, or the cast throws ClassCastException.
                    // The variable's View type only matters for assigning binder.container.
                    View viewGroup = (ViewGroup) container;
                    View stateView = rootView.findViewById(R.id.general_state_container);
                    stateView.getClass();
                    ScrollTracker holder = new ScrollTracker(viewInfo);
                    NumberPlateScreenController binder = new NumberPlateScreenController();
                    binder.container = viewGroup;
                    binder.state = stateView;
                    binder.holder = holder;
                    // Both listeners are registered on the container's ViewTreeObserver before the
                    // controller is cached. Scroll changes call updateScrollPosition, and layout
                    // passes reach the LayoutListener. While registered, they keep the binder
                    // referenced from the view tree.
                    viewGroup.getViewTreeObserver().addOnScrollChangedListener(binder::updateScrollPosition);
                    viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(binder, 0));
                    component.plateScreenController = binder;
                }
            }
        }
        return component.plateScreenController;
    }

    /**
     * Id 9: caches a LoaderFactory built from the results presenter, a CachedSource over
     * reportBinding, and reportBinding2 itself.
     */
    private Object provideLoaderFactory() {
        SearchComponent component = this.component;
        if (component.pagerHolder == null) {
            synchronized (component) {
                if (component.pagerHolder == null) {
                    TokenProvider notifier = component.getResultsPresenter();
                    BaseTask binding = component.reportBinding;
                    if (binding == null) {
                        binding = MiscUtils.createDefaultFlow();
                        component.reportBinding = binding;
                    }
                    // This CachedSource is created fresh and not stored on the component. The
                    // shared component.cachedSource wraps reportBinding2 instead.
                    CachedSource resolver = new CachedSource(binding);
                    BaseTask binding2 = component.reportBinding2;
                    if (binding2 == null) {
                        binding2 = MiscUtils.createDefaultFlow();
                        component.reportBinding2 = binding2;
                    }
                    component.pagerHolder = new LoaderFactory(notifier, resolver, binding2);
                }
            }
        }
        return component.pagerHolder;
    }

    /**
     * Id 10: assembles the ReportRepository. Its parts are a prefs-backed resolver, the plate
     * result view, a ComponentHolder3 wired to the search presenter, settings prefs wrapped in a
     * TypedDelegate, and the host fragment's f0() value.
     */
    private Object provideSearchComponent() {
        SearchComponent component = this.component;
        if (component.reportRepository == null) {
            synchronized (component) {
                if (component.reportRepository == null) {
                    FragmentHost fragment = component.getHostFragment();
                    Context ctx = component.getContext();
                    LifecycleCleaner cleaner = component.getDelegate();
                    BannerConfig banner = component.bannerConfig;
                    if (banner == null) {
                        banner = new BannerConfig(2131821080);
                        component.bannerConfig = banner;
                    }
                    // This ImageDecoder takes the lifecycle cleaner and a ServiceHolder3 made from
                    // the context and the shared banner config.
                    ImageDecoder delegate = new ImageDecoder(cleaner, new ServiceHolder3(ctx, banner));
                    AppSettingsOpener factory = component.settingsOpener;
                    if (factory == null) {
                        AccountStore account = component.getAccountStore();
                        factory = new AppSettingsOpener(account, new Consumer(18));
                        component.settingsOpener = factory;
                    }
                    SharedPreferences prefs = component.prefs;
                    // A missing prefs throws here. The next statement casts the decoder's delegate
                    // to ViewStateHolder, which throws ClassCastException for any other type, then
                    // attaches a ViewBinder over the settings opener and the decoder.
                    prefs.getClass();
                    ((ViewStateHolder) delegate.delegate).attach(new ViewBinder(factory, 14, delegate));
                    ViewStateHolder2 resolver = new ViewStateHolder2(delegate, prefs);
                    PlateResultView container = component.getPlateResultView();
                    PlateSearchPresenter tracker = component.getSearchPresenter();
                    ConfigBundle historyItem = component.getConfigBundle();
                    AccountStore account = component.getAccountStore();
                    MessageSender notifier = component.getMessageSender();
                    ResourceHolder resources = component.getResourceHolder();
                    // A missing search presenter throws NullPointerException here, before
                    // PlateHandler captures it.
                    tracker.getClass();
                    ComponentHolder3 filter = new ComponentHolder3(historyItem, account, notifier, resources);
                    // The callback is assigned before pendingPlate is checked. The field is
                    // cleared only after invoke returns, so a stored plate is handed to the
                    // presenter once.
                    PlateHandler cachedAction = new PlateHandler(tracker, 2);
                    filter.plateCallback = cachedAction;
                    // Deliver a plate that arrived before the callback was set.
                    PlateData cachedData = (PlateData) filter.pendingPlate;
                    if (cachedData != null) {
                        cachedAction.invoke(cachedData);
                        filter.pendingPlate = null;
                    }
                    SharedPreferences settingsPrefs = component.settingsPrefs;
                    settingsPrefs.getClass();
                    TypedDelegate settings = new TypedDelegate(settingsPrefs);
                    // Objects.requireNonNull makes a null f0() throw before reportRepository is
                    // assigned, so the cache stays empty.
                    component.reportRepository = new ReportRepository(
                        resolver,
                        container,
                        filter,
                        settings,
                        Objects.requireNonNull(((ArchyFragment) fragment).f0())
                    );
                }
            }
        }
        return component.reportRepository;
    }

    /**
     * Id 14: caches a ResultsModel built from the lifecycle, the search presenter, an adapter over
     * the host's activity, the launch source, the host fragment's f() group and the activity
     * callbacks.
     */
    private Object provideFragmentDelegate() {
        SearchComponent component = this.component;
        if (component.resultsModel == null) {
            synchronized (component) {
                if (component.resultsModel == null) {
                    Event lifecycle = component.getLifecycle();
                    LifecycleOwner owner = component.host;
                    Logger2 args = component.getArguments();
                    PlateSearchPresenter tracker = component.getSearchPresenter();
                    LifecycleCallbackGroup navigator = ((ArchyFragment) component.getHostFragment()).f();
                    ActivityCallbacks components = component.getActivityCallbacks();
                    // Null checks on lifecycle and tracker. They run after every getter above has
                    // already been called.
                    lifecycle.getClass();
                    tracker.getClass();
                    ServiceAdapter adapter = new ServiceAdapter(26, owner.getActivity());
                    // Bundle.getSerializable returns null for an absent "extra_from" key, so
                    // source may be null. A value of another type makes the cast throw
                    // ClassCastException.
                    SearchSource2 source = (SearchSource2) ((Bundle) args.bundle).getSerializable("extra_from");
                    component.resultsModel = new ResultsModel(lifecycle, tracker, adapter, source, navigator, components);
                }
            }
        }
        return component.resultsModel;
    }

    /**
     * Id 12: caches a PlateSearchPresenter in reportStore. This builder is also reached through
     * the reportStoreProvider created in the id 18 builder.
     */
    private Object provideDatabaseStore() {
        SearchComponent component = this.component;
        if (component.reportStore == null) {
            synchronized (component) {
                if (component.reportStore == null) {
                    PropertyListener repository = component.getPlateRepository();
                    ProviderHolder provider = component.providerHolder;
                    SearchScreen screenInfo = component.getSearchScreen();
                    AccountStore account = component.getAccountStore();
                    Clock clock = component.clock;
                    clock.getClass();
                    // A missing clock throws at the check just above. Otherwise the ProgressHolder
                    // reads time through a ClockAdapter over that clock.
                    ProgressHolder progress = new ProgressHolder(account, new ClockAdapter(clock));
                    AppConfig scheduler = component.scheduler;
                    // provider and scheduler are null-checked only after ProgressHolder is built,
                    // but before the presenter is created.
                    provider.getClass();
                    scheduler.getClass();
                    component.reportStore = new PlateSearchPresenter(repository, provider, screenInfo, progress, scheduler);
                }
            }
        }
        return component.reportStore;
    }

    /**
     * Id 13: caches a LoadingHolder in toolbarStore. It is also reached through the
     * toolbarStoreProvider created in the id 18 builder.
     */
    private Object provideTrackingHelper() {
        SearchComponent component = this.component;
        if (component.toolbarStore == null) {
            synchronized (component) {
                if (component.toolbarStore == null) {
                    PropertyListener delegate = component.getPlateRepository();
                    SearchScreen viewInfo = component.getSearchScreen();
                    ProviderHolder loaderFactory = component.providerHolder;
                    AppConfig scheduler = component.scheduler;
                    component.toolbarStore = new LoadingHolder(delegate, viewInfo, loaderFactory, scheduler);
                }
            }
        }
        return component.toolbarStore;
    }

    /**
     * Id 16: caches in photoScreen whatever NumberSearchFactory.showHintIfNeeded returns for the
     * root view, delegate, storage holder and view state.
     */
    private Object provideResultsView() {
        SearchComponent component = this.component;
        if (component.photoScreen == null) {
            synchronized (component) {
                if (component.photoScreen == null) {
                    View rootView = component.inflateRootView();
                    LifecycleCleaner disposableDelegate = component.getDelegate();
                    ComponentHolder4 stateHolder = component.plateStorageHolder;
                    // plateStorageHolder is created once from the host fragment's b(),
                    // null-checked, and stored. It is a different field from plateStorage, which
                    // id 18 reads directly.
                    if (stateHolder == null) {
                        stateHolder = ((ArchyFragment) component.getHostFragment()).b();
                        stateHolder.getClass();
                        component.plateStorageHolder = stateHolder;
                    }
                    // The filterProvider result must be a StateHolder3, or the cast throws
                    // ClassCastException.
                    StateHolder3 viewState = (StateHolder3) component.filterProvider.get();
                    component.photoScreen = NumberSearchFactory.showHintIfNeeded(rootView, disposableDelegate, stateHolder, viewState);
                }
            }
        }
        return component.photoScreen;
    }

    /**
     * Id 18, the largest build. It first makes a PhotoScreen with
     * NumberSearchFactory.createPhotoScreen. It then passes that screen, a loading ImageDecoder
     * and two presenters to createPhotoViewerScreen, and caches the result in filterStore.
     */
    private Object provideNumberSearch() {
        SearchComponent component = this.component;
        if (component.filterStore == null) {
            synchronized (component) {
                if (component.filterStore == null) {
                    View rootView = component.inflateRootView();
                    ArchyFragment fragment = component.host;
                    SearchScreen viewInfo = component.getSearchScreen();
                    PlateSearchPresenter tracker = component.getSearchPresenter();
                    RegistrationNumberView view = component.getPlateInput();
                    FragmentHost fragmentHost = component.getHostFragment();
                    FragmentHost activityHost = component.getHostFragment();
                    FileCache2 cache = new FileCache2(7, activityHost);
                    SearchFeatureHub data = component.getSearchFeatureHub();
                    AppConfig scheduler = component.scheduler;
                    ComponentHolder4 stateHolder = component.plateStorage;
                    MessageSender notifier = component.getMessageSender();
                    ErrorReporter reporter = component.errorReporter;
                    SearchFeatureHub featureHub = component.getResultsHelper();
                    ActivityCallbacks componentCallbacks = component.getActivityCallbacks();
                    PropertyListener repo = component.getPlateRepository();
                    AppConfig sch = component.scheduler;
                    sch.getClass();
                    // A missing scheduler throws at the check just above. Otherwise the
                    // AnalyticsDispatcher is built over that scheduler.
                    AnalyticsDispatcher analytics = new AnalyticsDispatcher(sch);
                    ImageDecoder adapter = component.getListingView();
                    Context ctx = component.getContext();
                    SearchScreen searchView = component.getSearchScreen();
                    View messageContainer = component.inflateRootView();
                    messageContainer.getClass();
                    // The message view is looked up by a numeric view id and must be a TextView. A
                    // missing view gives null, and getClass() then throws.
                    View messageView = messageContainer.findViewById(2131296901);
                    messageView.getClass();
                    TextView messageText = (TextView) messageView;
                    CompositeDelegate state = new CompositeDelegate(messageText);
                    View messageContainer2 = component.inflateRootView();
                    RefreshLayout refreshLayout = component.getRefreshLayout();
                    PhotoSearchRepository photoRepo = component.photoSearchRepository;
                    ServiceHolder3 serviceLocator = component.navHolder.holder.getServiceHolder();
                    PhotoSetRepository setRepo = component.photoSetRepository;
                    MultiTypeDelegate multiType = component.multiTypeDelegate;
                    Resources res = component.getContext().getResources();
                    res.getClass();
                    Object dispatchers = new Object();
                    AppController controller = component.appController;
                    PlateCacheHolder cacheHolder = (PlateCacheHolder) component.plateCacheProvider.get();
                    AlbumPresenter navigation = component.albumPresenter;
                    PlateSearchPresenter searchTracker = SearchPresenterFactory.createSearchPresenter(
                        (ServiceHolder3) component.serviceHolder.get(),
                        component.screenHolder,
                        component.searchScope,
                        component.getAccountStore(),
                        component.sessionTracker
                    );
                    ConfigBundle helper = component.getConfigBundle();
                    ScreenHolder host = component.screenHolder;
                    host.getClass();
                    // screenHolder is wrapped in a DelegatingSource, that in a KindHolder with the
                    // config bundle, and that in a Dispatcher with the account store. The integer
                    // arguments are passed as given.
                    DelegatingSource screenProvider = new DelegatingSource(host, 1);
                    KindHolder connection = new KindHolder(helper, 8, screenProvider);
                    AccountStore accountStore = component.getAccountStore();
                    Dispatcher loggingHelper = new Dispatcher(accountStore, 6, connection);
                    PlateSearchPresenter plateSearchPresenter = (PlateSearchPresenter) component.plateSearchPresenterProvider.get();
                    CompositeDelegate inputDelegate = (CompositeDelegate) component.inputDelegateProvider.get();
                    ErrorReporter errorHandler = component.errorReporter;
                    ServiceHolder3 logger = (ServiceHolder3) component.serviceHolder.get();
                    MessageSender navigator = component.getMessageSender();
                    AppConfig app = component.scheduler;
                    PropertyListener repository = component.getPlateRepository();
                    ReferenceProvider favorites = component.getReferenceProvider();
                    ProviderHolder factory = component.providerHolder;
                    // The providers for ids 12 and 13 are created once and stored on the
                    // component. The component's lock is already held here, and Java monitors are
                    // reentrant, so the nested synchronized blocks do not block.
                    if (component.reportStoreProvider == null) {
                        synchronized (component) {
                            if (component.reportStoreProvider == null) {
                                component.reportStoreProvider = new ComponentProvider5(component, 12);
                            }
                        }
                    }
                    ComponentProvider5 reportStoreProvider = component.reportStoreProvider;
                    if (component.toolbarStoreProvider == null) {
                        synchronized (component) {
                            if (component.toolbarStoreProvider == null) {
                                component.toolbarStoreProvider = new ComponentProvider5(component, 13);
                            }
                        }
                    }
                    ComponentProvider5 toolbarStoreProvider = component.toolbarStoreProvider;
                    factory.getClass();
                    reportStoreProvider.getClass();
                    toolbarStoreProvider.getClass();
                    // CompositeDelegate receives the providers rather than their values.
                    // reportStore and toolbarStore are not built here, only when get() is called
                    // on those providers.
                    CompositeDelegate prompt = new CompositeDelegate(factory, reportStoreProvider, toolbarStoreProvider);
                    ScreenHolder screenContainer = component.screenHolder;
                    RequestFactory2 components = component.requestFactory;
                    ComponentHolder4 stateProvider = component.plateStorage;
                    StateHolder3 viewState = component.viewState;
                    AppHelper appHelper = component.appHelper;
                    Logger2 observer = component.logger;
                    BaseTask task = component.reportBinding;
                    // This uses the same fetch-or-create pattern on reportBinding as the other
                    // builders, so an existing flow is reused.
                    if (task == null) {
                        task = MiscUtils.createDefaultFlow();
                        component.reportBinding = task;
                    }
                    // The results presenter, session store, plate store and results loader are
                    // fetched inline as the last arguments.
                    PhotoScreen photoScreen = NumberSearchFactory.createPhotoScreen(
                        ctx,
                        searchView,
                        state,
                        messageContainer2,
                        refreshLayout,
                        photoRepo,
                        serviceLocator,
                        setRepo,
                        multiType,
                        res,
                        dispatchers,
                        controller,
                        cacheHolder,
                        navigation,
                        searchTracker,
                        loggingHelper,
                        plateSearchPresenter,
                        inputDelegate,
                        errorHandler,
                        logger,
                        navigator,
                        app,
                        repository,
                        favorites,
                        prompt,
                        screenContainer,
                        components,
                        stateProvider,
                        viewState,
                        appHelper,
                        observer,
                        task,
                        component.getResultsPresenter(),
                        component.sessionStore,
                        component.plateStore,
                        component.getResultsLoader()
                    );
                    View loadingRoot = component.inflateRootView();
                    SearchScreen screenInfo = component.getSearchScreen();
                    RefreshLayout layout = component.getRefreshLayout();
                    loadingRoot.getClass();
                    // The root is null-checked just above. loading_container must be a
                    // LoadingController, or the direct cast throws ClassCastException.
                    LoadingController loadingController = (LoadingController) loadingRoot.findViewById(R.id.loading_container);
                    ImageDecoder imageLoader = new ImageDecoder(screenInfo, layout, loadingController);
                    Logger2 params = component.getArguments();
                    KindHolder dialogHelper = component.getTextHelper();
                    PlateCacheHolder historyStore = (PlateCacheHolder) component.plateCacheProvider.get();
                    ReferenceProvider stateHolder2 = component.getReferenceProvider();
                    AccountStore accountStore2 = component.getAccountStore();
                    TaskWrapper fragmentAccess = component.taskWrapper;
                    ControllerHolder viewFactory = component.controllerHolder;
                    ProviderHolder providerHolder2 = component.providerHolder;
                    // Screen state is resolved now through labelHolder and passed on as a value.
                    StateHolder3 screenState = component.labelHolder.holder.resolve();
                    KindHolder view2 = component.getTextHelper();
                    AppConfig config = component.scheduler;
                    // This ProgressHolder uses the no-argument constructor. Only scheduler and
                    // textHelper are set before it is handed on.
                    ProgressHolder historyHelper = new ProgressHolder();
                    historyHelper.scheduler = config;
                    historyHelper.textHelper = view2;
                    TokenProvider resultsPresenter = component.getResultsPresenter();
                    BaseTask task2 = component.reportBinding;
                    // This repeats the fetch-or-create on reportBinding; if the field is already
                    // set, that flow is reused.
                    if (task2 == null) {
                        task2 = MiscUtils.createDefaultFlow();
                        component.reportBinding = task2;
                    }
                    // The two presenters near the end get the same arguments, except the first
                    // takes getSearchFeatureHub() and the second getResultsHelper(). Each calls
                    // adapterProvider.get() separately.
                    component.filterStore = NumberSearchFactory.createPhotoViewerScreen(
                        rootView,
                        fragment,
                        viewInfo,
                        tracker,
                        view,
                        fragmentHost,
                        cache,
                        data,
                        scheduler,
                        stateHolder,
                        notifier,
                        reporter,
                        featureHub,
                        componentCallbacks,
                        repo,
                        analytics,
                        adapter,
                        photoScreen,
                        imageLoader,
                        params,
                        dialogHelper,
                        historyStore,
                        stateHolder2,
                        accountStore2,
                        fragmentAccess,
                        viewFactory,
                        providerHolder2,
                        screenState,
                        historyHelper,
                        resultsPresenter,
                        task2,
                        NumberSearchFactory.createGosnomerPresenter(
                            component.host,
                            component.getMessageSender(),
                            component.errorReporter,
                            component.scheduler,
                            component.getSearchFeatureHub(),
                            component.searchHolder.holder.getFilterHelper(),
                            (ServiceAdapter) component.adapterProvider.get(),
                            component.getHistoryHelper()
                        ),
                        NumberSearchFactory.createPhotoListPresenter(
                            component.host,
                            component.getMessageSender(),
                            component.errorReporter,
                            component.scheduler,
                            component.getResultsHelper(),
                            component.searchHolder.holder.getFilterHelper(),
                            (ServiceAdapter) component.adapterProvider.get(),
                            component.getHistoryHelper()
                        ),
                        component.screenHolder
                    );
                }
            }
        }
        return component.filterStore;
    }

    /**
     * Id 20: caches a ResponseHandler built from the results presenter, the shared cachedSource, a
     * sync job, the settings and the scheduler.
     */
    private Object provideEmptyStateHost() {
        SearchComponent component = this.component;
        if (component.responseHandler == null) {
            synchronized (component) {
                if (component.responseHandler == null) {
                    TokenProvider notifier = component.getResultsPresenter();
                    CachedSource resolver = component.cachedSource;
                    // This is the same shared cachedSource the default branch uses. Whichever runs
                    // first creates it over reportBinding2, and the other reuses it.
                    if (resolver == null) {
                        BaseTask binding = component.reportBinding2;
                        if (binding == null) {
                            binding = MiscUtils.createDefaultFlow();
                            component.reportBinding2 = binding;
                        }
                        resolver = new CachedSource(binding);
                        component.cachedSource = resolver;
                    }
                    // The sync job is made from the account store, syncConfig and syncTask, and is
                    // passed to the handler as a PlateResultView.
                    PlateResultView startupProvider = PlateActionHelper.createSyncJob(component.getAccountStore(), component.syncConfig, component.syncTask);
                    Settings2 appConfig = component.settings;
                    component.responseHandler = new ResponseHandler(notifier, resolver, startupProvider, appConfig, component.scheduler);
                }
            }
        }
        return component.responseHandler;
    }
}
