/*
 * Builds a larger dependency graph on demand: each getter returns its cached field when set,
 * otherwise assembles the object from other getters, stores it and returns it, so the first call
 * to a broad module such as getScannerModule builds much of the graph. Most modules take the
 * network module's RequestExecutor, and the network module itself needs getSessionManager and
 * getSearchService, so those two are built before it. DAOs come from DatabaseModule's MainDatabase
 * holder and are cached back into its fields. SwitchingProviders are created with fixed indexes
 * and cached per index, and some shared sub-objects are filled with double-checked locking on
 * their owner.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploadApi;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

/**
 * Every cached part lives in a public field that starts null. A field set from outside makes its
 * getter return that object instead of building one.
 */
public final class AppComponent3 {

    public StateObserver mapStateObserver;

    public StorageModule storageModule;

    public SwitchingProvider provider7;

    public LinkRouter linkRouter;

    public SessionCounter screenCounter;

    public TaggedFactory configuratorFactory;

    public SessionCounter sessionCounter;

    public RemoteConfigModule remoteConfigModule;

    public PushModule pushModule;

    public FeatureModule themeFeatureModule;

    public RateAppStore rateAppStore;

    public CounterStore counterStore;

    public ProfileModule profileModule;

    public SharedPreferences appPreferences;

    public TrackerBinding trackerBinding;

    public EventBinding eventBinding;

    public DialogComponent dialogComponent;

    public DataRepository cachedDataRepository;

    public KeyedAdapter keyedAdapter;

    public ThemeModule themeModule;

    public UploadModule uploadModule;

    public SharedPreferences dromPrefs;

    public RequestBinding requestBinding;

    public AccountBinding accountBinding;

    public SwitchingProvider deferredProvider;

    public SharedBinding sharedBinding;

    public SwitchingProvider provider8;

    public MediaBinding mediaBinding;

    public SwitchingProvider provider17;

    public ClockModule clockModule;

    public SwitchingFactory switchingFactory1;

    public DataRepository dataRepository;

    public SwitchingProvider provider3;

    public MediaModule mediaModule;

    public SwitchingProvider provider19;

    public PhotoBinding photoBinding;

    public SwitchingProvider reportProvider;

    public WorkScheduler workScheduler;

    public IndexedAdapter pendingAdapter;

    public ErrorHandler errorHandler;

    public SwitchingProvider provider14;

    public AnalyticsModule analyticsModule;

    public SwitchingFactory switchingFactory0;

    public ScannerModule scannerModule;

    public SwitchingProvider provider2;

    public ReportHistoryModule reportHistoryModule;

    public SwitchingProvider uploadProvider;

    public PhotoCache photoCache;

    public SwitchingProvider provider9;

    public Resources environmentInfo;

    public SwitchingProvider counterProvider;

    public DispatcherBinding backgroundExecutor;

    public ScopedProvider mapSharedProvider;

    public KeyedAdapter userKeyedAdapter;

    public IndexedAdapter servicesAdapter;

    public LocationBinding locationBinding;

    public SwitchingProvider provider20;

    public DatabaseModule databaseModule;

    public SwitchingProvider preferencesProvider;

    public SearchModule searchModule;

    public SwitchingProvider sessionProvider;

    public PhotoSearchModule photoSearchModule;

    public SwitchingProvider provider11;

    public SharedPreferences sharedPreferences;

    public MessagingModule messagingModule;

    public SwitchingProvider provider1;

    public FeatureModule contextFeatureModule;

    public AppInfo appInfo;

    public SwitchingProvider provider5;

    public PlateModule plateModule;

    public ServiceAdapter plateServiceAdapter;

    public SwitchingProvider provider23;

    public SharedPreferences extraPreferences;

    public RecordRepository recordRepository;

    public SwitchingProvider provider26;

    public FeatureComponent feedbackComponent;

    public AvailabilityChecker availabilityChecker;

    public SwitchingProvider provider4;

    /**
     * Boxed so that null can mean "not set yet"; getLaunchCount fills it.
     */
    public Integer launchCount;

    /**
     * The per-account prefs file, fixed by getTargetPollPreferences at its first read.
     */
    public SharedPreferences targetPollPrefs;

    public SwitchingProvider historyProvider;

    public MonitorModule monitorModule;

    public TrackerBinding eventTrackerBinding;

    public SwitchingProvider notifyProvider;

    public PlateBinding plateBinding;

    public ServicesModule servicesModule;

    public DialogComponentProvider dialogScannerProvider;

    public App applicationContext;

    public RouteBinding routeBinding;

    public SwitchingProvider provider21;

    public PhotoQueue photoQueue;

    public PhotoSearchModule secondaryPhotoSearchModule;

    public MediaModuleProvider mediaModuleProvider;

    public FeatureComponent photoFeatureComponent;

    public CounterStore uploadCounterStore;

    public DialogComponentProvider dialogSettingsProvider;

    public OptionBinding optionBinding;

    public UiModule uiModule;

    public SwitchingProvider cacheProvider;

    public PhotoSearchComponent photoSearchComponent;

    public ServiceLocator2 sessionManager;

    public SwitchingProvider provider12;

    public NetworkModule networkModule;

    public SwitchingProvider provider22;

    public MapModule mapModule;

    public ValueHolder valueHolder;

    public IndexedAdapter clockAdapter;

    public BitmapBinding bitmapBinding;

    public UpdateModule updateModule;

    public SwitchingProvider serviceProvider;

    public ScannerSetupModule scannerSetupModule;

    public KeyedAdapter photoViewerAdapter;

    public IndexedAdapter sessionAdapter;

    public PairBinding pairBinding;

    public ServiceAdapter storageServiceAdapter;

    public SwitchingProvider provider6;

    public IndexedAdapter widgetAdapter;

    public SettingsBinding settingsBinding;

    public NotificationProvider notificationProvider;

    public ScannerConfig scannerConfig;

    public SettingsBinding secondarySettingsBinding;

    public ScopedProvider scannerSharedProvider;

    public ServicesModule userServicesModule;

    public LogModule logModule;

    public ImageBinding imageBinding;

    public AccountHolder accountHolder;

    /**
     * The three sources handed in at construction. They are final and used as given by the
     * network, analytics and services builds.
     */
    public final ContextSource contextHolder;

    public final DeviceInfoSource deviceInfoProvider;

    public final AppGroup appGroup;

    /**
     * Created with the component. getPhotoFeatureComponent gives this same configurator to its
     * RateAppController, while getPlateModule and getScannerModule wrap a new AppConfigurator(15)
     * of their own.
     */
    public final AppConfigurator builderCache = new AppConfigurator(15);

    /**
     * Only stores its inputs. Nothing is built until a getter is first called.
     */
    public AppComponent3(App application, ContextSource contextSource, DeviceInfoSource deviceInfoSource, AppGroup appGroup) {
        this.appContextHolder = application;
        this.contextHolder = contextSource;
        this.deviceInfoProvider = deviceInfoSource;
        this.appGroup = appGroup;
    }

    public final DialogComponent getSearchService() {
        DialogComponent dialogComponent = this.dialogComponent;
        if (dialogComponent != null) {
            return dialogComponent;
        }
        Context context = getContext();
        // getSessionManager() is cached after its first call, so the ServiceAdapter and the
        // KeyedAdapter both come from one session manager.
        ServiceAdapter serviceAdapter = getSessionManager().getServiceAdapter();
        KeyedAdapter serviceLocator2 = getSessionManager().getServiceLocator2();
        AppGroup appGroup = this.appGroup;
        // app_preferences is opened once and kept in appPreferences. getSessionManager fills the
        // same field, so whichever runs first opens the file and the other reuses it.
        SharedPreferences preferences = appPreferences;
        if (preferences == null) {
            preferences = PreferencesFactory.get(this, "app_preferences", 0);
            appPreferences = preferences;
        }
        // Both repositories are created lazily under the locator's lock.
        ServiceLocator serviceLocator = getServiceLocator();
        // Double-checked: the outer test skips the lock once the repository exists, and the inner
        // test, under the locator's lock, keeps two threads from both building it.
        if (serviceLocator.remoteRepository == null) {
            synchronized (serviceLocator) {
                if (serviceLocator.remoteRepository == null) {
                    HttpClientFactory clientFactory = serviceLocator.getHttpClientFactory();
                    HttpCache httpCache = serviceLocator.httpCache;
                    if (httpCache == null) {
                        Context locatorContext = serviceLocator.context;
                        // A missing HttpCache is created with 4 and stored on the locator, so
                        // later repository builds on that locator reuse it.
                        httpCache = serviceLocator.httpCache = new HttpCache(locatorContext, 4);
                    }
                    int cacheVersion = serviceLocator.cacheVersion;
                    // A cacheVersion of 0 counts as unset: it becomes 7 and is written back to the
                    // locator. Example: the first block finds 0 and stores 7, and the local block
                    // below on that locator then reads 7.
                    if (cacheVersion == 0) {
                        serviceLocator.cacheVersion = 7;
                        cacheVersion = 7;
                    }
                    AuthHeaders authHeaders = serviceLocator.authHeaders;
                    if (authHeaders == null) {
                        AppGroup locatorGroup = serviceLocator.appGroup;
                        // AuthHeaders are built from the locator's AppGroup once and kept on the
                        // locator for the next build.
                        authHeaders = serviceLocator.authHeaders = new AuthHeaders(locatorGroup);
                    }
                    ApiEndpoint endpoint = serviceLocator.getApiEndpoint();
                    // The remote repository gets the API endpoint. The local one below gets the
                    // ApiService instead, with the same client factory, cache, version and
                    // headers.
                    serviceLocator.remoteRepository = new CachedRepository(clientFactory, httpCache, cacheVersion, authHeaders, endpoint);
                }
            }
        }
        CachedRepository remoteRepository = serviceLocator.remoteRepository;
        // The same lazy steps follow for the local repository, under the lock of the locator
        // returned here.
        ServiceLocator localLocator = getServiceLocator();
        if (localLocator.localRepository == null) {
            synchronized (localLocator) {
                if (localLocator.localRepository == null) {
                    HttpClientFactory clientFactory = localLocator.getHttpClientFactory();
                    HttpCache httpCache = localLocator.httpCache;
                    if (httpCache == null) {
                        Context locatorContext = localLocator.context;
                        httpCache = localLocator.httpCache = new HttpCache(locatorContext, 4);
                    }
                    int cacheVersion = localLocator.cacheVersion;
                    if (cacheVersion == 0) {
                        localLocator.cacheVersion = 7;
                        cacheVersion = 7;
                    }
                    AuthHeaders authHeaders = localLocator.authHeaders;
                    if (authHeaders == null) {
                        AppGroup locatorGroup = localLocator.appGroup;
                        authHeaders = localLocator.authHeaders = new AuthHeaders(locatorGroup);
                    }
                    ApiService apiService = localLocator.getApiService();
                    localLocator.localRepository = new CachedRepository(apiService, clientFactory, httpCache, cacheVersion, authHeaders);
                }
            }
        }
        CachedRepository localRepository = localLocator.localRepository;
        // Built once and cached. The other modules take their account source, device info,
        // response parser, settings repository and availability checker from this component.
        return this.dialogComponent = new DialogComponent(context, serviceAdapter, serviceLocator2, appGroup, preferences,
                remoteRepository, localRepository);
    }

    public final TrackerBinding getTrackerBinding() {
        TrackerBinding trackerBinding = this.trackerBinding;
        if (trackerBinding != null) {
            return trackerBinding;
        }
        // Wraps the network module's RequestExecutor. The search, upload, profile and scanner
        // builds read its StateObserver.
        return this.trackerBinding = new TrackerBinding(getNetworkModule().getRequestExecutor());
    }

    public final DatabaseModule getDatabaseModule() {
        DatabaseModule databaseModule = this.databaseModule;
        if (databaseModule != null) {
            return databaseModule;
        }
        Context context = getContext();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        // The context and the dispatcher binding are set before buildDatabase() is called, so the
        // build can use them. The MainDatabase it returns goes into a DatabaseHolder, which the
        // DAO lookups elsewhere cast back to MainDatabase.
        DispatcherBinding dispatcherBinding = new DispatcherBinding(executor, 2);
        DatabaseModule module = new DatabaseModule(0);
        module.context = context;
        module.dispatcherBinding = dispatcherBinding;
        MainDatabase database = module.buildDatabase();
        module.databaseHolder = new DatabaseHolder(database);
        // The module is cached only after its database is built. If buildDatabase throws, the
        // field stays null and the next call tries again.
        this.databaseModule = module;
        return module;
    }

    public final ClockModule getClockModule() {
        ClockModule clockModule = this.clockModule;
        if (clockModule != null) {
            return clockModule;
        }
        return this.clockModule = new ClockModule();
    }

    public final NetworkModule getNetworkModule() {
        NetworkModule networkModule = this.networkModule;
        if (networkModule != null) {
            return networkModule;
        }
        TaggedFactory factory = new TaggedFactory(6);
        ContextSource contextSource = this.contextHolder;
        BuildConfigSource buildConfigSource = new BuildConfigSource(contextSource);
        DeviceInfoSource deviceInfoSource = this.deviceInfoProvider;
        AppGroup appGroup = this.appGroup;
        // The client config binds the device info source, the app group and a BuildConfigSource
        // over the context source. The two TaggedFactory objects, 6 and 5, are new for each build.
        TripleBinding clientConfig = new TripleBinding(deviceInfoSource, appGroup, buildConfigSource, 1);
        TaggedFactory factory2 = new TaggedFactory(5);
        ServiceAdapter serviceAdapter = getSessionManager().getServiceAdapter();
        // Request headers come from two interceptors: one over the session manager's
        // ServiceAdapter and one over its user settings.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(serviceAdapter);
        UserSettings userSettings = getSessionManager().getUserSettings();
        SettingsInterceptor settingsInterceptor = new SettingsInterceptor(userSettings);
        // The network module needs the search service, so the search service is built first.
        // getSearchService must not call back into getNetworkModule, or the first build would
        // recurse with no cached field to stop it.
        AccountSource accountSource = getSearchService().getAccountSource();
        App app = this.appContextHolder;
        return this.networkModule = new NetworkModule(app, factory, clientConfig, factory2, headerInterceptor,
                settingsInterceptor, accountSource);
    }

    public final SearchModule getSearchModule() {
        SearchModule searchModule = this.searchModule;
        if (searchModule != null) {
            return searchModule;
        }
        StateObserver stateObserver = getTrackerBinding().getStateObserver();
        // The result is dropped, but the call builds and caches the services module if it is still
        // missing.
        getServicesModule().getApiRepository();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        // Each SwitchingProvider index is created once and kept in its own field, so every module
        // asking for index 26 gets the same object.
        SwitchingProvider provider26 = this.provider26;
        if (provider26 == null) {
            provider26 = new SwitchingProvider(this, 26);
            this.provider26 = provider26;
        }
        // LogModule is built from the monitor module's LogWriter and cached. It is filled without
        // a lock, unlike the clock source and the setup module's LogWriter in getScannerModule.
        LogModule logModule = this.logModule;
        if (logModule == null) {
            LogWriter logWriter = getMonitorModule().getLogWriter();
            logModule = new LogModule(logWriter);
            this.logModule = logModule;
        }
        // The module's LogStore is created here if it has none and stored back, so the search
        // module and any later reader share it.
        LogStore logStore = (LogStore) logModule.logStore;
        if (logStore == null) {
            logStore = new LogStore();
            logModule.logStore = logStore;
        }
        EventMapper eventMapper = new EventMapper();
        RepositoryBinding repositoryBinding = new RepositoryBinding(logStore, eventMapper);
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        SharedPreferences preferences = PreferencesFactory.get(this, "sharedPrefName", 0);
        AccountSource accountSource = getSearchService().getAccountSource();
        StateObserver contextObserver = getContextFeatureModule().getStateObserver();
        // searchConfig is read from the remote config module once, at build time. The
        // IndexedAdapter keeps the module itself.
        SearchConfig searchConfig = getRemoteConfigModule().searchConfig;
        RemoteConfigModule configModule = getRemoteConfigModule();
        IndexedAdapter configAdapter = new IndexedAdapter(4, configModule);
        return this.searchModule = new SearchModule(stateObserver, executor, provider26, repositoryBinding, tracker,
                preferences, accountSource, contextObserver, searchConfig, configAdapter);
    }

    public final StorageModule getStorageModule() {
        StorageModule storageModule = this.storageModule;
        if (storageModule != null) {
            return storageModule;
        }
        // Needs the services module, which is built first if missing.
        return this.storageModule = new StorageModule(getContext(), getNetworkModule().getRequestExecutor(), getServicesModule());
    }

    public final LinkRouter getLinkRouter() {
        LinkRouter linkRouter = this.linkRouter;
        if (linkRouter != null) {
            return linkRouter;
        }
        SwitchingProvider provider19 = this.provider19;
        if (provider19 == null) {
            provider19 = new SwitchingProvider(this, 19);
            this.provider19 = provider19;
        }
        SwitchingProvider provider17 = this.provider17;
        if (provider17 == null) {
            provider17 = new SwitchingProvider(this, 17);
            this.provider17 = provider17;
        }
        // Providers 17 and 19 are created on the first call and kept in their fields.
        return this.linkRouter = new LinkRouter(provider19, provider17);
    }

    public final ServicesModule getServicesModule() {
        ServicesModule servicesModule = this.servicesModule;
        if (servicesModule != null) {
            return servicesModule;
        }
        Context context = getContext();
        // The services module asks the search service twice, for device info and the account
        // source, and asks for the availability checker, which builds the user services module if
        // needed.
        DeviceInfo deviceInfo = getSearchService().getDeviceInfo();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        AccountSource accountSource = getSearchService().getAccountSource();
        AvailabilityChecker availabilityChecker = getAvailabilityChecker();
        ContextSource contextSource = this.contextHolder;
        return this.servicesModule = new ServicesModule(context, contextSource, deviceInfo, executor, accountSource,
                availabilityChecker);
    }

    public final MonitorModule getMonitorModule() {
        MonitorModule monitorModule = this.monitorModule;
        if (monitorModule != null) {
            return monitorModule;
        }
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        StateObserver stateObserver = getContextFeatureModule().getStateObserver();
        HistoryStore historyStore = new HistoryStore(15);
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        // A DispatcherBinding over the shared RequestExecutor with 1. The same executor is wrapped
        // with 0 for the background executor, with 2 in the database module and with 4 in the
        // photo feature component.
        DispatcherBinding dispatcherBinding = new DispatcherBinding(executor, 1);
        return this.monitorModule = new MonitorModule(tracker, stateObserver, historyStore, dispatcherBinding);
    }

    public final UploadModule getUploadModule() {
        UploadModule uploadModule = this.uploadModule;
        if (uploadModule != null) {
            return uploadModule;
        }
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        StateObserver stateObserver = getTrackerBinding().getStateObserver();
        RecordRepository recordRepository = getRecordRepository();
        // SwitchingFactory 0, provider 7 and SwitchingFactory 1 are each created once with this
        // component and kept in their fields.
        SwitchingFactory switchingFactory0 = this.switchingFactory0;
        if (switchingFactory0 == null) {
            switchingFactory0 = new SwitchingFactory(this, 0);
            this.switchingFactory0 = switchingFactory0;
        }
        SwitchingProvider provider7 = this.provider7;
        if (provider7 == null) {
            provider7 = new SwitchingProvider(this, 7);
            this.provider7 = provider7;
        }
        SwitchingFactory switchingFactory1 = this.switchingFactory1;
        if (switchingFactory1 == null) {
            switchingFactory1 = new SwitchingFactory(this, 1);
            this.switchingFactory1 = switchingFactory1;
        }
        DataRepository dataRepository = getDataRepository();
        SurveyState surveyState = getFeedbackComponent().getSurveyState();
        // plateServiceAdapter is shared with getProfileModule. Whichever runs first takes plateDao
        // from the database module, caching it there too, and wraps it in ServiceAdapter(5, ...).
        ServiceAdapter plateServiceAdapter = this.plateServiceAdapter;
        if (plateServiceAdapter == null) {
            DatabaseModule databaseModule = getDatabaseModule();
            // The DAO is read from the database module's cache. On a miss it is fetched from the
            // MainDatabase in the holder and stored back, so later lookups skip the fetch. The
            // other DAO lookups below follow the same steps.
            PlateDao plateDao = (PlateDao) databaseModule.plateDao;
            if (plateDao == null) {
                plateDao = ((MainDatabase) ((DatabaseHolder) databaseModule.databaseHolder).database).plateDao();
                databaseModule.plateDao = plateDao;
            }
            plateServiceAdapter = new ServiceAdapter(5, plateDao);
            this.plateServiceAdapter = plateServiceAdapter;
        }
        IndexedAdapter plateAdapter = new IndexedAdapter(8, plateServiceAdapter);
        SwitchingProvider provider1 = this.provider1;
        if (provider1 == null) {
            provider1 = new SwitchingProvider(this, 1);
            this.provider1 = provider1;
        }
        // The survey state and this upload queue both come from the feedback component, which is
        // built on first use.
        UploadQueue uploadQueue = getFeedbackComponent().getUploadQueue();
        CounterStore counterStore = getCounterStore();
        return this.uploadModule = new UploadModule(tracker, stateObserver, recordRepository, switchingFactory0, provider7,
                switchingFactory1, dataRepository, surveyState, plateAdapter, provider1, uploadQueue, counterStore);
    }

    public final MapModule getMapModule() {
        MapModule mapModule = this.mapModule;
        if (mapModule != null) {
            return mapModule;
        }
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        SettingsProvider settingsProvider = getSettingsProvider();
        SwitchingProvider provider2 = this.provider2;
        if (provider2 == null) {
            provider2 = new SwitchingProvider(this, 2);
            this.provider2 = provider2;
        }
        // Wraps the shared SharedBinding with 1. getScannerModule's scannerSharedProvider wraps
        // the same binding with 0, and each is kept in its own field.
        ScopedProvider mapSharedProvider = this.mapSharedProvider;
        if (mapSharedProvider == null) {
            SharedBinding sharedBinding = getSharedBinding();
            mapSharedProvider = new ScopedProvider(sharedBinding, 1);
            this.mapSharedProvider = mapSharedProvider;
        }
        DatabaseModule databaseModule = getDatabaseModule();
        // The upload DAO, cached on the database module the same way; getDataRepository reads it
        // from there too.
        UploadDao uploadDao = (UploadDao) databaseModule.uploadDao;
        if (uploadDao == null) {
            uploadDao = ((MainDatabase) ((DatabaseHolder) databaseModule.databaseHolder).database).uploadDao();
            databaseModule.uploadDao = uploadDao;
        }
        return this.mapModule = new MapModule(apiRepository, settingsProvider, provider2, mapSharedProvider, uploadDao);
    }

    public final PlateModule getPlateModule() {
        PlateModule plateModule = this.plateModule;
        if (plateModule != null) {
            return plateModule;
        }
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        DeviceInfo deviceInfo = getSearchService().getDeviceInfo();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        ResponseParser responseParser = getSearchService().getResponseParser();
        // The client factory comes from the messaging module's client module, so the first plate
        // module build also builds the messaging module and, through it, the push module.
        HttpClientFactory clientFactory = getMessagingModule().getClientModule().getHttpClientFactory();
        SwitchingProvider provider14 = this.provider14;
        if (provider14 == null) {
            provider14 = new SwitchingProvider(this, 14);
            this.provider14 = provider14;
        }
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        PermissionManager permissionManager = getThemeFeatureModule().getPermissionManager();
        // configuratorFactory is shared with getScannerModule. Whichever builds first wraps a new
        // AppConfigurator(15) with 7, separate from builderCache.
        TaggedFactory configuratorFactory = this.configuratorFactory;
        if (configuratorFactory == null) {
            AppConfigurator configurator = new AppConfigurator(15);
            configuratorFactory = new TaggedFactory(7, configurator);
            this.configuratorFactory = configuratorFactory;
        }
        return this.plateModule = new PlateModule(tracker, deviceInfo, executor, responseParser, clientFactory, provider14,
                apiRepository, permissionManager, configuratorFactory);
    }

    public final PhotoSearchModule getPhotoSearchModule() {
        PhotoSearchModule photoSearchModule = this.photoSearchModule;
        if (photoSearchModule != null) {
            return photoSearchModule;
        }
        // photoCache is shared with getPhotoQueue; whichever runs first creates it.
        PhotoCache photoCache = this.photoCache;
        if (photoCache == null) {
            photoCache = new PhotoCache();
            this.photoCache = photoCache;
        }
        HistoryStore historyStore = getSearchModule().getHistoryStore();
        UploadQueue uploadQueue = getUploadModule().getUploadQueue();
        PhotoMapper photoMapper = new PhotoMapper(29);
        PhotoProcessor photoProcessor = new PhotoProcessor(photoCache, historyStore, uploadQueue, photoMapper);
        PhotoSearchRepository photoSearchRepository = getPhotoSearchComponent().getPhotoSearchRepository();
        // The module is built empty and then filled by field assignment, with a PhotoMapper(29)
        // that is new for each build.
        PhotoSearchModule module = new PhotoSearchModule(0);
        module.photoProcessor = photoProcessor;
        module.photoSearchRepository = photoSearchRepository;
        this.photoSearchModule = module;
        return module;
    }

    public final FeatureComponent getPhotoFeatureComponent() {
        FeatureComponent photoFeatureComponent = this.photoFeatureComponent;
        if (photoFeatureComponent != null) {
            return photoFeatureComponent;
        }
        Context context = getContext();
        ErrorHandler errorHandler = getErrorHandler();
        RateAppStore rateAppStore = getRateAppStore();
        // getLaunchCount returns an Integer, which is unboxed here. It sets its field before
        // returning, so the value is never null.
        int launchCount = getLaunchCount();
        ReviewManager reviewManager = getMediaModule().getReviewManager();
        // This controller is filled field by field and gets builderCache. getScannerModule instead
        // builds its own through the three-argument constructor, without a configurator.
        RateAppController rateAppController = new RateAppController();
        rateAppController.configurator = builderCache;
        rateAppController.rateAppStore = rateAppStore;
        rateAppController.launchCount = launchCount;
        rateAppController.reviewManager = reviewManager;
        RecordRepository recordRepository = getRecordRepository();
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        AppInfo appInfo = getAppInfo();
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        GratefulConfig gratefulConfig = getRemoteConfigModule().gratefulConfig;
        DatabaseModule databaseModule = getDatabaseModule();
        PlateDao plateDao = (PlateDao) databaseModule.plateDao;
        if (plateDao == null) {
            plateDao = ((MainDatabase) ((DatabaseHolder) databaseModule.databaseHolder).database).plateDao();
            databaseModule.plateDao = plateDao;
        }
        SharedPreferences preferences = PreferencesFactory.get(this, "grateful", 0);
        SettingsProvider settingsProvider = getSettingsProvider();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        DispatcherBinding dispatcherBinding = new DispatcherBinding(executor, 4);
        NotificationProvider notificationProvider = this.notificationProvider;
        if (notificationProvider == null) {
            PushModule pushModule = getPushModule();
            notificationProvider = new NotificationProvider(pushModule, 3);
            this.notificationProvider = notificationProvider;
        }
        DatabaseModule photoDatabaseModule = getDatabaseModule();
        PhotoDao photoDao = (PhotoDao) photoDatabaseModule.photoDao;
        if (photoDao == null) {
            photoDao = ((MainDatabase) ((DatabaseHolder) photoDatabaseModule.databaseHolder).database).photoDao();
            photoDatabaseModule.photoDao = photoDao;
        }
        // The binding's counter store is created once and kept in the binding. getDataRepository
        // instead calls createCounterStore() each time it builds.
        SharedBinding sharedBinding = getSharedBinding();
        CounterStore counterStore = (CounterStore) sharedBinding.counterStore;
        if (counterStore == null) {
            counterStore = sharedBinding.createCounterStore();
            sharedBinding.counterStore = counterStore;
        }
        PairBinding pairBinding = new PairBinding(photoDao, 4, counterStore);
        // The update state is dropped, but the call builds the update module if it is missing.
        getUpdateModule().getUpdateState();
        PhotoSearchRepository photoSearchRepository = getPhotoSearchComponent().getPhotoSearchRepository();
        // A new PhotoSearchAdapter over the shared photo search repository. getScannerSetupModule
        // builds its own adapter the same way.
        PhotoSearchAdapter photoSearchAdapter = new PhotoSearchAdapter(photoSearchRepository);
        return this.photoFeatureComponent = new FeatureComponent(context, errorHandler, rateAppController, recordRepository,
                apiRepository, appInfo, tracker, gratefulConfig, plateDao, preferences, settingsProvider, dispatcherBinding,
                notificationProvider, pairBinding, photoSearchAdapter);
    }

    public final ProfileModule getProfileModule() {
        ProfileModule profileModule = this.profileModule;
        if (profileModule != null) {
            return profileModule;
        }
        StateObserver stateObserver = getTrackerBinding().getStateObserver();
        SessionCounter sessionCounter = getSessionCounter();
        ResponseParser responseParser = getSearchService().getResponseParser();
        Context context = getContext();
        Resources resources = getEnvironmentInfo();
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        ProfileConfig profileConfig = getRemoteConfigModule().profileConfig;
        // The result is dropped; the call builds the clock module if it is missing.
        getClockModule();
        TaggedFactory factory = new TaggedFactory(8);
        SharedPreferences preferences = PreferencesFactory.get(this, "profile", 0);
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        PlateRepository plateRepository = getPlateModule().getPlateRepository();
        SwitchingProvider provider12 = this.provider12;
        if (provider12 == null) {
            provider12 = new SwitchingProvider(this, 12);
            this.provider12 = provider12;
        }
        PhotoQueue photoQueue = getPhotoQueue();
        ErrorHandler errorHandler = getErrorHandler();
        DatabaseModule databaseModule = getDatabaseModule();
        ProfileDao profileDao = (ProfileDao) databaseModule.profileDao;
        if (profileDao == null) {
            profileDao = ((MainDatabase) ((DatabaseHolder) databaseModule.databaseHolder).database).profileDao();
            databaseModule.profileDao = profileDao;
        }
        // Taken from the storage module once and kept, so later profile builds skip the storage
        // module lookup.
        ServiceAdapter storageServiceAdapter = this.storageServiceAdapter;
        if (storageServiceAdapter == null) {
            storageServiceAdapter = getStorageModule().getServiceAdapter();
            this.storageServiceAdapter = storageServiceAdapter;
        }
        RecordRepository recordRepository = getRecordRepository();
        // The same shared plate adapter as in getUploadModule, built here if the upload module
        // hasn't been built yet.
        ServiceAdapter plateServiceAdapter = this.plateServiceAdapter;
        if (plateServiceAdapter == null) {
            DatabaseModule plateDatabaseModule = getDatabaseModule();
            PlateDao plateDao = (PlateDao) plateDatabaseModule.plateDao;
            if (plateDao == null) {
                plateDao = ((MainDatabase) ((DatabaseHolder) plateDatabaseModule.databaseHolder).database).plateDao();
                plateDatabaseModule.plateDao = plateDao;
            }
            plateServiceAdapter = new ServiceAdapter(5, plateDao);
            this.plateServiceAdapter = plateServiceAdapter;
        }
        ThemeModule themeModule = getThemeModule();
        DataRepository dataRepository = getDataRepository();
        AvailabilityChecker availabilityChecker = getSearchService().getAvailabilityChecker();
        KeyedAdapter photoViewerAdapter = getPhotoViewerAdapter();
        StateObserver contextObserver = getContextFeatureModule().getStateObserver();
        AccountSource accountSource = getSearchService().getAccountSource();
        StateObserver mapStateObserver = getMapStateObserver();
        // Needs the photo feature component, which in turn builds the update module and the photo
        // search component.
        PhotoUploadRepository photoUploadRepository = getPhotoFeatureComponent().getPhotoUploadRepository();
        ReviewManager reviewManager = getMediaModule().getReviewManager();
        // Arguments bind by position, and several share a type (three StateObserver values, for
        // one), so swapping two of them would still compile.
        return this.profileModule = new ProfileModule(stateObserver, sessionCounter, responseParser, context, resources,
                apiRepository, executor, profileConfig, factory, preferences, tracker, plateRepository, provider12,
                photoQueue, errorHandler, profileDao, storageServiceAdapter, recordRepository, plateServiceAdapter,
                themeModule, dataRepository, availabilityChecker, photoViewerAdapter, contextObserver, accountSource,
                mapStateObserver, photoUploadRepository, reviewManager);
    }

    public final ReportHistoryModule getReportHistoryModule() {
        ReportHistoryModule reportHistoryModule = this.reportHistoryModule;
        if (reportHistoryModule != null) {
            return reportHistoryModule;
        }
        ResponseParser responseParser = getSearchService().getResponseParser();
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        SharedPreferences preferences = PreferencesFactory.get(this, "report_history", 0);
        SettingsRepository settingsRepository = getSearchService().getSettingsRepository();
        AccountSource accountSource = getSearchService().getAccountSource();
        // Built empty and filled by field assignment. The report_history prefs file is opened by
        // name.
        ReportHistoryModule module = new ReportHistoryModule();
        module.responseParser = responseParser;
        module.apiRepository = apiRepository;
        module.preferences = preferences;
        module.settingsRepository = settingsRepository;
        module.accountSource = accountSource;
        this.reportHistoryModule = module;
        return module;
    }

    public final ScannerSetupModule getScannerSetupModule() {
        ScannerSetupModule scannerSetupModule = this.scannerSetupModule;
        if (scannerSetupModule != null) {
            return scannerSetupModule;
        }
        // The error handler comes from the monitor module's error module, not from
        // getErrorHandler(), which other modules use.
        ErrorHandler errorHandler = getMonitorModule().getErrorModule().getErrorHandler();
        StateObserver stateObserver = getTrackerBinding().getStateObserver();
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        getContext().getSharedPreferences("scanner_prefs", 0);
        getContext();
        StateObserver contextObserver = getContextFeatureModule().getStateObserver();
        PhotoSearchRepository photoSearchRepository = getPhotoSearchComponent().getPhotoSearchRepository();
        PhotoSearchAdapter photoSearchAdapter = new PhotoSearchAdapter(photoSearchRepository);
        // The upload API comes from the photo feature component, so building the setup module also
        // builds that component.
        PhotoUploadApi photoUploadApi = getPhotoFeatureComponent().getPhotoUploadApi();
        return this.scannerSetupModule = new ScannerSetupModule(errorHandler, stateObserver, tracker, contextObserver,
                photoSearchAdapter, photoUploadApi);
    }

    public final ScannerModule getScannerModule() {
        ScannerModule scannerModule = this.scannerModule;
        if (scannerModule != null) {
            return scannerModule;
        }
        ScannerConfig scannerConfig = getScannerConfig();
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        ResponseParser responseParser = getSearchService().getResponseParser();
        DatabaseModule scanDatabaseModule = getDatabaseModule();
        ScanDao scanDao = (ScanDao) scanDatabaseModule.scanDao;
        if (scanDao == null) {
            scanDao = ((MainDatabase) ((DatabaseHolder) scanDatabaseModule.databaseHolder).database).scanDao();
            scanDatabaseModule.scanDao = scanDao;
        }
        DatabaseModule draftDatabaseModule = getDatabaseModule();
        DraftDao draftDao = (DraftDao) draftDatabaseModule.draftDao;
        if (draftDao == null) {
            draftDao = ((MainDatabase) ((DatabaseHolder) draftDatabaseModule.databaseHolder).database).draftDao();
            draftDatabaseModule.draftDao = draftDao;
        }
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        // A new UploadQueue(10) and LogWriter made for this module alone, apart from the feedback
        // component's queue passed further on.
        UploadQueue uploadQueue = new UploadQueue(10);
        LogWriter logWriter = new LogWriter();
        IndexedAdapter userServicesAdapter = getUserServicesModule().getIndexedAdapter();
        IndexedAdapter wrappedAdapter = new IndexedAdapter(11, userServicesAdapter);
        RateAppStore rateAppStore = getRateAppStore();
        int launchCount = getLaunchCount();
        ReviewManager reviewManager = getMediaModule().getReviewManager();
        // The three-argument RateAppController, without builderCache.
        RateAppController rateAppController = new RateAppController(rateAppStore, launchCount, reviewManager);
        // Adapter 19 over the user services module, created once and kept.
        IndexedAdapter servicesAdapter = this.servicesAdapter;
        if (servicesAdapter == null) {
            ServicesModule userServicesModule = getUserServicesModule();
            servicesAdapter = new IndexedAdapter(19, userServicesModule);
            this.servicesAdapter = servicesAdapter;
        }
        DatabaseModule photoDatabaseModule = getDatabaseModule();
        PhotoDao photoDao = (PhotoDao) photoDatabaseModule.photoDao;
        if (photoDao == null) {
            photoDao = ((MainDatabase) ((DatabaseHolder) photoDatabaseModule.databaseHolder).database).photoDao();
            photoDatabaseModule.photoDao = photoDao;
        }
        RepositoryBinding photoRepositoryBinding = new RepositoryBinding(8, photoDao);
        Context context = getContext();
        ContextBinding contextBinding = new ContextBinding(context, 1);
        DatabaseModule badgeDatabaseModule = getDatabaseModule();
        BadgeDao badgeDao = (BadgeDao) badgeDatabaseModule.badgeDao;
        if (badgeDao == null) {
            badgeDao = ((MainDatabase) ((DatabaseHolder) badgeDatabaseModule.databaseHolder).database).badgeDao();
            badgeDatabaseModule.badgeDao = badgeDao;
        }
        StateObserver stateObserver = getTrackerBinding().getStateObserver();
        SessionCounter sessionCounter = getSessionCounter();
        // Four prefs files opened by name and passed in this order: dranics_force_sender,
        // scanner_badge, photoCountText and scannerPermissionController.
        SharedPreferences preferences = PreferencesFactory.get(this, "dranics_force_sender", 0);
        SharedPreferences preferences1 = PreferencesFactory.get(this, "scanner_badge", 0);
        SharedPreferences preferences2 = PreferencesFactory.get(this, "photoCountText", 0);
        SharedPreferences preferences3 = PreferencesFactory.get(this, "scannerPermissionController", 0);
        PhotoQueue photoQueue = getThemeFeatureModule().getPhotoQueue();
        SurveyState surveyState = getFeedbackComponent().getSurveyState();
        UploadQueue feedbackQueue = getFeedbackComponent().getUploadQueue();
        SwitchingProvider provider11 = this.provider11;
        if (provider11 == null) {
            provider11 = new SwitchingProvider(this, 11);
            this.provider11 = provider11;
        }
        SwitchingProvider provider9 = this.provider9;
        if (provider9 == null) {
            provider9 = new SwitchingProvider(this, 9);
            this.provider9 = provider9;
        }
        SwitchingProvider provider20 = this.provider20;
        if (provider20 == null) {
            provider20 = new SwitchingProvider(this, 20);
            this.provider20 = provider20;
        }
        ReviewManager scannerReviewManager = getMediaModule().getReviewManager();
        PlateRepository plateRepository = getPhotoFeatureComponent().getPlateRepository();
        ScannerConfig providedConfig = getScannerConfig();
        ScannerConfigProvider configProvider = new ScannerConfigProvider(providedConfig, 0);
        FlowBinding configBinding = new FlowBinding(configProvider);
        UploadSettings uploadSettings = getPhotoFeatureComponent().getUploadSettings();
        PhotoQueue sharedPhotoQueue = getPhotoQueue();
        ErrorHandler errorHandler = getErrorHandler();
        PlateRepository platePlateRepository = getPlateModule().getPlateRepository();
        ClockModule clockModule = getClockModule();
        // The clock source is created once, with 24, under the ClockModule's own lock, with the
        // same double check as the locator's repositories.
        if (clockModule.clockSource == null) {
            synchronized (clockModule) {
                if (clockModule.clockSource == null) {
                    clockModule.clockSource = new ClockSource(24);
                }
            }
        }
        ClockSource clockSource = clockModule.clockSource;
        StateObserver mapStateObserver = getMapStateObserver();
        // Wraps the search service with 1. getSettingsProvider wraps it with 0 in its own field,
        // so the two providers are separate objects.
        DialogComponentProvider dialogScannerProvider = this.dialogScannerProvider;
        if (dialogScannerProvider == null) {
            DialogComponent dialogComponent = getSearchService();
            dialogScannerProvider = this.dialogScannerProvider = new DialogComponentProvider(dialogComponent, 1);
        }
        SwitchingProvider provider3 = this.provider3;
        if (provider3 == null) {
            provider3 = new SwitchingProvider(this, 3);
            this.provider3 = provider3;
        }
        ScopedProvider scannerSharedProvider = this.scannerSharedProvider;
        if (scannerSharedProvider == null) {
            SharedBinding sharedBinding = getSharedBinding();
            scannerSharedProvider = this.scannerSharedProvider = new ScopedProvider(sharedBinding, 0);
        }
        SwitchingProvider provider8 = this.provider8;
        if (provider8 == null) {
            provider8 = new SwitchingProvider(this, 8);
            this.provider8 = provider8;
        }
        // The setup module's LogWriter is created under that module's lock and handed to the
        // ScannerPhotoUploader. It is not the LogWriter created above for the scanner module.
        ScannerSetupModule setupModule = getScannerSetupModule();
        if (setupModule.logWriter == null) {
            synchronized (setupModule) {
                if (setupModule.logWriter == null) {
                    setupModule.logWriter = new LogWriter();
                }
            }
        }
        LogWriter setupLogWriter = setupModule.logWriter;
        PlateRepository uploaderPlateRepository = getPlateModule().getPlateRepository();
        HistoryStore historyStore = getSearchModule().getHistoryStore();
        PhotoQueue uploaderPhotoQueue = getThemeFeatureModule().getPhotoQueue();
        ScannerPhotoUploader photoUploader = new ScannerPhotoUploader(setupLogWriter, uploaderPlateRepository, historyStore,
                uploaderPhotoQueue);
        StateObserver contextObserver = getContextFeatureModule().getStateObserver();
        ShareTarget shareTarget = getUiModule().getShareTarget();
        IndexedAdapter shareAdapter = new IndexedAdapter(13, shareTarget);
        ReviewManager adapterReviewManager = getMediaModule().getReviewManager();
        IndexedAdapter reviewAdapter = new IndexedAdapter(12, adapterReviewManager);
        SwitchingProvider provider21 = this.provider21;
        if (provider21 == null) {
            provider21 = new SwitchingProvider(this, 21);
            this.provider21 = provider21;
        }
        // Builds the profile module if it is missing, which pulls in the photo feature component
        // and much of the graph.
        SettingsRepository settingsRepository = getProfileModule().getSettingsRepository();
        SettingsAdapter settingsAdapter = new SettingsAdapter(settingsRepository);
        // The per-account prefs file, fixed at its first read.
        SharedPreferences targetPollPreferences = getTargetPollPreferences();
        SwitchingProvider provider6 = this.provider6;
        if (provider6 == null) {
            provider6 = new SwitchingProvider(this, 6);
            this.provider6 = provider6;
        }
        IndexedAdapter widgetAdapter = this.widgetAdapter;
        if (widgetAdapter == null) {
            WidgetState widgetState = getThemeFeatureModule().getWidgetState();
            widgetAdapter = this.widgetAdapter = new IndexedAdapter(9, widgetState);
        }
        PermissionManager permissionManager = getThemeFeatureModule().getPermissionManager();
        DeviceInfo deviceInfo = getSearchService().getDeviceInfo();
        Resources resources = getEnvironmentInfo();
        // A new ThemeModule built from a ResourceFormatter and the background executor. It is not
        // the cached getThemeModule() instance.
        ResourceFormatter formatter = new ResourceFormatter(resources, 1);
        BackgroundExecutor backgroundExecutor = getBackgroundExecutor();
        ThemeModule resourceModule = new ThemeModule(formatter, backgroundExecutor);
        HttpClientFactory clientFactory = getMessagingModule().getClientModule().getHttpClientFactory();
        TaggedFactory configuratorFactory = this.configuratorFactory;
        if (configuratorFactory == null) {
            AppConfigurator configurator = new AppConfigurator(15);
            configuratorFactory = this.configuratorFactory = new TaggedFactory(7, configurator);
        }
        StateObserver servicesObserver = getUserServicesModule().getStateObserver();
        ResponseHandler responseHandler = new ResponseHandler(servicesObserver);
        PhotoSearchRepository photoSearchRepository = getPhotoSearchComponent().getPhotoSearchRepository();
        // Over fifty arguments bind by position, many of the same type (SharedPreferences,
        // SwitchingProvider, StateObserver, IndexedAdapter), so the compiler won't catch two
        // same-typed ones swapped.
        return this.scannerModule = new ScannerModule(scannerConfig, apiRepository, responseParser, scanDao, draftDao,
                executor, tracker, uploadQueue, logWriter, wrappedAdapter, rateAppController, servicesAdapter,
                photoRepositoryBinding, contextBinding, badgeDao, stateObserver, sessionCounter, preferences, preferences1,
                preferences2, preferences3, photoQueue, surveyState, feedbackQueue, provider11, provider9, provider20,
                scannerReviewManager, plateRepository, configBinding, uploadSettings, sharedPhotoQueue, errorHandler,
                platePlateRepository, clockSource, mapStateObserver, dialogScannerProvider, provider3,
                scannerSharedProvider, provider8, photoUploader, contextObserver, shareAdapter, reviewAdapter, provider21,
                settingsAdapter, targetPollPreferences, provider6, widgetAdapter, permissionManager, deviceInfo,
                resourceModule, clientFactory, configuratorFactory, responseHandler, photoSearchRepository);
    }

    public final FeatureComponent getFeedbackComponent() {
        FeatureComponent feedbackComponent = this.feedbackComponent;
        if (feedbackComponent != null) {
            return feedbackComponent;
        }
        // The feedback component reads two prefs files, nps_storage and voc_storage.
        // getUploadModule and getScannerModule take their survey state and upload queue from it.
        ResponseParser responseParser = getSearchService().getResponseParser();
        SharedPreferences preferences = PreferencesFactory.get(this, "nps_storage", 0);
        SharedPreferences preferences1 = PreferencesFactory.get(this, "voc_storage", 0);
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        SessionCounter sessionCounter = getSessionCounter();
        BackgroundExecutor backgroundExecutor = getBackgroundExecutor();
        TaggedFactory factory = new TaggedFactory(9);
        AppConfigurator configurator = new AppConfigurator(18);
        SettingsRepository settingsRepository = getSearchService().getSettingsRepository();
        // The settings repository wrapped in IndexedAdapter 16. The factory and configurator with
        // 9 and 18 are new for each build.
        IndexedAdapter settingsAdapter = new IndexedAdapter(16, settingsRepository);
        App app = this.appContextHolder;
        return this.feedbackComponent = new FeatureComponent(responseParser, app, preferences, preferences1, apiRepository,
                sessionCounter, backgroundExecutor, factory, configurator, settingsAdapter);
    }

    public final FeatureModule getContextFeatureModule() {
        FeatureModule contextFeatureModule = this.contextFeatureModule;
        if (contextFeatureModule != null) {
            return contextFeatureModule;
        }
        Context context = getContext();
        // Only the module's first slot is set, to the context.
        FeatureModule module = new FeatureModule();
        module.first = context;
        this.contextFeatureModule = module;
        return module;
    }

    public final RemoteConfigModule getRemoteConfigModule() {
        RemoteConfigModule remoteConfigModule = this.remoteConfigModule;
        if (remoteConfigModule != null) {
            return remoteConfigModule;
        }
        Resources resources = getEnvironmentInfo();
        LinkRouter linkRouter = getLinkRouter();
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        // The router binding joins LinkRouter and the analytics tracker, and the deep link handler
        // works through it.
        RouterBinding routerBinding = new RouterBinding(linkRouter, 1, tracker);
        DeepLinkHandler deepLinkHandler = new DeepLinkHandler(routerBinding);
        AccountSource accountSource = getSearchService().getAccountSource();
        // Other getters later read the search, profile, grateful and scanner configs and
        // configValue as fields of this module.
        return this.remoteConfigModule = new RemoteConfigModule(resources, deepLinkHandler, accountSource);
    }

    public final UpdateModule getUpdateModule() {
        UpdateModule updateModule = this.updateModule;
        if (updateModule != null) {
            return updateModule;
        }
        AnalyticsTracker tracker = getAnalyticsModule().getAnalyticsTracker();
        UpdateChecker updateChecker = new UpdateChecker(25);
        // A new UpdateChecker(25) wrapped in IndexedAdapter 17.
        IndexedAdapter updateAdapter = new IndexedAdapter(17, updateChecker);
        App app = this.appContextHolder;
        return this.updateModule = new UpdateModule(app, tracker, updateAdapter);
    }

    public final FeatureModule getThemeFeatureModule() {
        FeatureModule themeFeatureModule = this.themeFeatureModule;
        if (themeFeatureModule != null) {
            return themeFeatureModule;
        }
        getContext();
        ThemeModule themeModule = getThemeModule();
        DeviceInfo deviceInfo = getSearchService().getDeviceInfo();
        AvailabilityChecker availabilityChecker = getAvailabilityChecker();
        getBackgroundExecutor();
        // The theme module, device info and availability checker fill the module's three slots.
        // The context and background executor calls above only make sure those parts are built.
        FeatureModule module = new FeatureModule();
        module.first = themeModule;
        module.second = deviceInfo;
        module.third = availabilityChecker;
        this.themeFeatureModule = module;
        return module;
    }

    public final SharedBinding getSharedBinding() {
        SharedBinding sharedBinding = this.sharedBinding;
        if (sharedBinding != null) {
            return sharedBinding;
        }
        // A SharedBinding with 22. The map and scanner providers and the photo feature and data
        // repository counter stores all go through it.
        return this.sharedBinding = new SharedBinding(22);
    }

    public final AnalyticsModule getAnalyticsModule() {
        AnalyticsModule analyticsModule = this.analyticsModule;
        if (analyticsModule != null) {
            return analyticsModule;
        }
        Context context = getContext();
        // clockAdapter is created by whichever of this method and getMediaModule runs first.
        if (clockAdapter == null) {
            ClockModule clockModule = getClockModule();
            clockAdapter = new IndexedAdapter(20, clockModule);
        }
        TaggedFactory factory = new TaggedFactory(0);
        ImageLoader imageLoader = getMediaModule().getImageLoader();
        MediaModule mediaModule = getMediaModule();
        // The primary decoder is built once under the media module's lock. Its build first makes
        // sure the module's sharedBinding exists, made from the module's state observer and image
        // config.
        if (mediaModule.primaryDecoder == null) {
            synchronized (mediaModule) {
                if (mediaModule.primaryDecoder == null) {
                    if (mediaModule.sharedBinding == null) {
                        StateObserver stateObserver = mediaModule.getStateObserver();
                        ImageConfig imageConfig = mediaModule.getImageConfig();
                        mediaModule.sharedBinding = new SharedBinding(stateObserver, imageConfig);
                    }
                    mediaModule.getDecoderConfig();
                    mediaModule.primaryDecoder = new DecoderBinding(0);
                }
            }
        }
        DecoderBinding primaryDecoder = mediaModule.primaryDecoder;
        MediaModule decoderModule = getMediaModule();
        // Building the secondary decoder fills any missing parts of the media module (storage
        // binding, executor, HTTP client and resources) and stores each on the module for reuse.
        if (decoderModule.secondaryDecoder == null) {
            synchronized (decoderModule) {
                if (decoderModule.secondaryDecoder == null) {
                    decoderModule.getStateObserver();
                    SharedBinding storageBinding = decoderModule.storageBinding;
                    if (storageBinding == null) {
                        storageBinding = decoderModule.getBindingModule().getSharedBinding();
                        decoderModule.storageBinding = storageBinding;
                    }
                    if (decoderModule.executor == null) {
                        decoderModule.executor = ExecutorFactory.create();
                    }
                    decoderModule.getHttpSettings();
                    if (decoderModule.httpClient == null) {
                        // The HTTP client is built from a builder with enabled set to false.
                        HttpClientBuilder builder = new HttpClientBuilder();
                        builder.enabled = false;
                        decoderModule.httpClient = builder.build();
                    }
                    decoderModule.getBaseUrl();
                    if (decoderModule.resources == null) {
                        Resources resources = decoderModule.app.getResources();
                        decoderModule.resources = resources;
                    }
                    decoderModule.secondaryDecoder = new DecoderBinding(1);
                }
            }
        }
        DecoderBinding secondaryDecoder = decoderModule.secondaryDecoder;
        ContextSource contextSource = this.contextHolder;
        // Tagged factories 1 and 3 are bound to the context source, while 2 takes no argument.
        TaggedFactory factory1 = new TaggedFactory(1, contextSource);
        TaggedFactory factory3 = new TaggedFactory(3, contextSource);
        TaggedFactory factory2 = new TaggedFactory(2);
        DeviceInfoSource deviceInfoSource = this.deviceInfoProvider;
        // The FirebaseTracker is built once per DeviceInfoSource under that source's lock.
        // FirebaseAnalytics.getInstance returns the process-wide instance, which is kept on the
        // source.
        if (deviceInfoSource.firebaseTracker == null) {
            synchronized (deviceInfoSource) {
                if (deviceInfoSource.firebaseTracker == null) {
                    App app = deviceInfoSource.app;
                    if (app == null) {
                        app = deviceInfoSource.application;
                        deviceInfoSource.app = app;
                    }
                    FirebaseAnalytics firebaseAnalytics = deviceInfoSource.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        firebaseAnalytics = FirebaseAnalytics.getInstance(deviceInfoSource.application);
                        deviceInfoSource.firebaseAnalytics = firebaseAnalytics;
                    }
                    // The ActivityTracker is registered for activity lifecycle callbacks only when
                    // the source has none, so it is never registered twice.
                    if (deviceInfoSource.activityTracker == null) {
                        Application application = deviceInfoSource.application;
                        ActivityTracker activityTracker = new ActivityTracker();
                        application.registerActivityLifecycleCallbacks(activityTracker);
                        deviceInfoSource.activityTracker = activityTracker;
                    }
                    deviceInfoSource.firebaseTracker = new FirebaseTracker(app, firebaseAnalytics);
                }
            }
        }
        FirebaseTracker firebaseTracker = deviceInfoSource.firebaseTracker;
        DeviceInfoSource trackerSource = this.deviceInfoProvider;
        // The same lazy steps on the same source object. The app, FirebaseAnalytics and
        // ActivityTracker fields were set by the block above, so this block reuses them.
        if (trackerSource.trackerBinding == null) {
            synchronized (trackerSource) {
                if (trackerSource.trackerBinding == null) {
                    App app = trackerSource.app;
                    if (app == null) {
                        app = trackerSource.application;
                        trackerSource.app = app;
                    }
                    FirebaseAnalytics firebaseAnalytics = trackerSource.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        firebaseAnalytics = FirebaseAnalytics.getInstance(trackerSource.application);
                        trackerSource.firebaseAnalytics = firebaseAnalytics;
                    }
                    ActivityTracker activityTracker = trackerSource.activityTracker;
                    if (activityTracker == null) {
                        Application application = trackerSource.application;
                        activityTracker = new ActivityTracker();
                        application.registerActivityLifecycleCallbacks(activityTracker);
                        trackerSource.activityTracker = activityTracker;
                    }
                    trackerSource.trackerBinding = new TrackerBinding(app, firebaseAnalytics, activityTracker);
                }
            }
        }
        TrackerBinding trackerBinding = trackerSource.trackerBinding;
        return this.analyticsModule = new AnalyticsModule(context, factory, imageLoader, primaryDecoder, secondaryDecoder,
                factory1, factory3, factory2, firebaseTracker, trackerBinding);
    }

    public final ServiceLocator2 getSessionManager() {
        ServiceLocator2 sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        }
        Context context = getContext();
        // The manager gets the user_manager and device files, then app_preferences twice: once
        // through the appPreferences field it shares with getSearchService, and once opened again
        // by name.
        SharedPreferences preferences = PreferencesFactory.get(this, "user_manager", 0);
        SharedPreferences preferences1 = PreferencesFactory.get(this, "device", 0);
        SharedPreferences preferences2 = appPreferences;
        if (preferences2 == null) {
            preferences2 = PreferencesFactory.get(this, "app_preferences", 0);
            appPreferences = preferences2;
        }
        SharedPreferences preferences3 = PreferencesFactory.get(this, "app_preferences", 0);
        return this.sessionManager = new ServiceLocator2(context, preferences, preferences1, preferences2, preferences3);
    }

    public final DeviceInfo deviceInfo() {
        return getDeviceInfo();
    }

    public final UserSession userSession() {
        return getUserSession();
    }

    public final AccountHolder accountHolder() {
        AccountHolder accountHolder = this.accountHolder;
        if (accountHolder != null) {
            return accountHolder;
        }
        // Wraps the one cached UserSession.
        return this.accountHolder = new AccountHolder(getUserSession());
    }

    public final PhotoSearchComponent getPhotoSearchComponent() {
        PhotoSearchComponent photoSearchComponent = this.photoSearchComponent;
        if (photoSearchComponent != null) {
            return photoSearchComponent;
        }
        // Needs the services module, the search service, the network module and the scanner
        // config, so building it also builds the remote config module.
        return this.photoSearchComponent = new PhotoSearchComponent(getServicesModule().getApiRepository(),
                getSearchService().getResponseParser(), getNetworkModule().getRequestExecutor(), getScannerConfig());
    }

    public final AppInfo getAppInfo() {
        AppInfo appInfo = this.appInfo;
        if (appInfo != null) {
            return appInfo;
        }
        return this.appInfo = new AppInfo(appContextHolder);
    }

    public final SessionCounter getSessionCounter() {
        SessionCounter sessionCounter = this.sessionCounter;
        if (sessionCounter != null) {
            return sessionCounter;
        }
        // One SessionCounter(4) for the whole graph. The feedback, profile and scanner builds all
        // share it.
        return this.sessionCounter = new SessionCounter(4);
    }

    public final BackgroundExecutor getBackgroundExecutor() {
        DispatcherBinding backgroundExecutor = this.backgroundExecutor;
        if (backgroundExecutor != null) {
            return backgroundExecutor;
        }
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        // A DispatcherBinding over the shared RequestExecutor with 0, cached and handed to every
        // module that asks for the background executor.
        return this.backgroundExecutor = new DispatcherBinding(executor, 0);
    }

    public final RateAppStore getRateAppStore() {
        RateAppStore rateAppStore = this.rateAppStore;
        if (rateAppStore != null) {
            return rateAppStore;
        }
        SharedPreferences preferences = PreferencesFactory.get(this, "rate_app_prefs", 0);
        int launchCount = getLaunchCount();
        // Example: with getLaunchCount() at 101, this builds RateAppStore(101, 9, prefs) over
        // rate_app_prefs.
        return this.rateAppStore = new RateAppStore(launchCount, 9, preferences);
    }

    public final Resources getEnvironmentInfo() {
        Resources resources = this.environmentInfo;
        if (resources != null) {
            return resources;
        }
        // Reads the application's Resources once and keeps that reference for every later call.
        Resources appResources = this.appContextHolder.getResources();
        this.environmentInfo = appResources;
        return appResources;
    }

    public final ThemeModule getThemeModule() {
        ThemeModule themeModule = this.themeModule;
        if (themeModule != null) {
            return themeModule;
        }
        SharedPreferences preferences = PreferencesFactory.get(this, "app_preferences", 0);
        Resources resources = getEnvironmentInfo();
        FlowBinding themeBinding = new FlowBinding(0);
        // The current theme is a PreferenceProperty over the app_preferences key
        // current_app_theme, typed as AppTheme, with null as its last argument.
        themeBinding.property = new PreferenceProperty(preferences, "current_app_theme", AppTheme.class, null);
        return this.themeModule = new ThemeModule(themeBinding, 12, resources);
    }

    public final AvailabilityChecker getAvailabilityChecker() {
        AvailabilityChecker availabilityChecker = this.availabilityChecker;
        if (availabilityChecker != null) {
            return availabilityChecker;
        }
        // Both availability services come from the user services module, which is built first if
        // missing. Their two method references are bound to these instances.
        AvailabilityService primaryService = getUserServicesModule().getPrimaryAvailability();
        AvailabilityService secondaryService = getUserServicesModule().getSecondaryAvailability();
        // Bound references to AvailabilityService.available() of each service.
        return this.availabilityChecker = new AvailabilityChecker(
                new BoundMethodReference(0, primaryService, AvailabilityService.class, "available", "available()Z", 0, 0),
                new BoundMethodReference(0, secondaryService, AvailabilityService.class, "available", "available()Z", 0, 1));
    }

    public final Integer getLaunchCount() {
        Integer launchCount = this.launchCount;
        if (launchCount != null) {
            return launchCount;
        }
        // Fixed at 101 on the first call and kept.
        return this.launchCount = 101;
    }

    public final ServicesModule getUserServicesModule() {
        ServicesModule userServicesModule = this.userServicesModule;
        if (userServicesModule != null) {
            return userServicesModule;
        }
        return this.userServicesModule = new ServicesModule(getContext(), getSessionManager().getUserSettings());
    }

    public final StateObserver getMapStateObserver() {
        StateObserver mapStateObserver = this.mapStateObserver;
        if (mapStateObserver != null) {
            return mapStateObserver;
        }
        // Taken from the map module once and kept, so later calls skip the map module.
        return this.mapStateObserver = getMapModule().getStateObserver();
    }

    public final DataRepository getDataRepository() {
        DataRepository dataRepository = this.dataRepository;
        if (dataRepository != null) {
            return dataRepository;
        }
        ResponseParser responseParser = getSearchService().getResponseParser();
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        AccountSource accountSource = getSearchService().getAccountSource();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        // A new counter store from the shared binding, made for this repository only and not kept
        // in the binding.
        CounterStore counterStore = getSharedBinding().createCounterStore();
        DatabaseModule photoDatabaseModule = getDatabaseModule();
        PhotoDao photoDao = (PhotoDao) photoDatabaseModule.photoDao;
        if (photoDao == null) {
            photoDao = ((MainDatabase) ((DatabaseHolder) photoDatabaseModule.databaseHolder).database).photoDao();
            photoDatabaseModule.photoDao = photoDao;
        }
        DatabaseModule uploadDatabaseModule = getDatabaseModule();
        UploadDao uploadDao = (UploadDao) uploadDatabaseModule.uploadDao;
        if (uploadDao == null) {
            uploadDao = ((MainDatabase) ((DatabaseHolder) uploadDatabaseModule.databaseHolder).database).uploadDao();
            uploadDatabaseModule.uploadDao = uploadDao;
        }
        // A TripleBinding with 2 holding the photo DAO, the upload DAO and that counter store.
        TripleBinding daoBinding = new TripleBinding(photoDao, uploadDao, counterStore, 2);
        // Responses are parsed as DromResponse through the response parser with 22, together with
        // a new PhotoProcessor(26).
        ResponseHandler responseHandler = new ResponseHandler(new KeyedAdapter(responseParser, 22, DromResponse.class),
                new PhotoProcessor(26));
        return this.dataRepository = new DataRepository(apiRepository, responseHandler, daoBinding, accountSource, executor);
    }

    public final KeyedAdapter getPhotoViewerAdapter() {
        KeyedAdapter photoViewerAdapter = this.photoViewerAdapter;
        if (photoViewerAdapter != null) {
            return photoViewerAdapter;
        }
        // photoViewerPrefs is opened by name and paired with a getter over the remote config
        // module's configValue.
        SharedPreferences preferences = PreferencesFactory.get(this, "photoViewerPrefs", 0);
        Class<ConfigValue> valueClass = ConfigValue.class;
        RemoteConfigModule configModule = getRemoteConfigModule();
        return this.photoViewerAdapter = new KeyedAdapter(preferences,
                new PropertyGetter(0, 1, valueClass, configModule.configValue, "value", "getValue()Ljava/lang/Object;"));
    }

    public final PhotoQueue getPhotoQueue() {
        PhotoQueue photoQueue = this.photoQueue;
        if (photoQueue != null) {
            return photoQueue;
        }
        PlateRepository plateRepository = getPlateModule().getPlateRepository();
        HistoryStore historyStore = getSearchModule().getHistoryStore();
        PhotoCache photoCache = this.photoCache;
        if (photoCache == null) {
            photoCache = new PhotoCache();
            this.photoCache = photoCache;
        }
        UploadQueue uploadQueue = getUploadModule().getUploadQueue();
        // The plate repository, history store, shared photoCache and upload queue are gathered
        // first, so this build can pull in the plate, search and upload modules.
        return this.photoQueue = new PhotoQueue(plateRepository, historyStore, photoCache, uploadQueue);
    }

    public final RecordRepository getRecordRepository() {
        RecordRepository recordRepository = this.recordRepository;
        if (recordRepository != null) {
            return recordRepository;
        }
        DatabaseModule databaseModule = getDatabaseModule();
        RecordDao recordDao = (RecordDao) databaseModule.recordDao;
        if (recordDao == null) {
            recordDao = ((MainDatabase) ((DatabaseHolder) databaseModule.databaseHolder).database).recordDao();
            databaseModule.recordDao = recordDao;
        }
        // Wraps main.db's record DAO, which is cached on the database module.
        return this.recordRepository = new RecordRepository(recordDao);
    }

    public final ErrorHandler getErrorHandler() {
        ErrorHandler errorHandler = this.errorHandler;
        if (errorHandler != null) {
            return errorHandler;
        }
        ErrorLogger errorLogger = new ErrorLogger();
        // A new ErrorLogger owned by this handler alone.
        return this.errorHandler = new ErrorHandler(errorLogger);
    }

    public final SharedPreferences getDromPreferences() {
        SharedPreferences preferences = dromPrefs;
        if (preferences != null) {
            return preferences;
        }
        // The dranics prefs file, opened once and kept in dromPrefs.
        return dromPrefs = PreferencesFactory.get(this, "dranics", 0);
    }

    public final SharedPreferences getTargetPollPreferences() {
        SharedPreferences targetPollPrefs = this.targetPollPrefs;
        if (targetPollPrefs != null) {
            return targetPollPrefs;
        }
        Context context = getContext();
        // The user id is read once, and the file stays the one for that id: user id 42 gives
        // targetPoll42. The cast requires the account source to be an AccountStore, or this call
        // throws ClassCastException.
        AccountSource accountSource = getSearchService().getAccountSource();
        // One preferences file per account.
        SharedPreferences sharedPreferences = context.getSharedPreferences("targetPoll" + ((AccountStore) accountSource).getUserId(), 0);
        this.targetPollPrefs = sharedPreferences;
        return sharedPreferences;
    }

    public final SettingsProvider getSettingsProvider() {
        DialogComponentProvider dialogSettingsProvider = this.dialogSettingsProvider;
        if (dialogSettingsProvider != null) {
            return dialogSettingsProvider;
        }
        DialogComponent dialogComponent = getSearchService();
        // Wraps the search service with 0 and is cached, so the map, photo feature and UI modules
        // share one provider.
        return this.dialogSettingsProvider = new DialogComponentProvider(dialogComponent, 0);
    }

    public final ScannerConfig getScannerConfig() {
        ScannerConfig scannerConfig = this.scannerConfig;
        if (scannerConfig != null) {
            return scannerConfig;
        }
        // Copied from the remote config module on the first call and kept, so a later change to
        // that module's field is not seen here.
        return this.scannerConfig = getRemoteConfigModule().scannerConfig;
    }

    public final CounterStore getCounterStore() {
        CounterStore counterStore = this.counterStore;
        if (counterStore != null) {
            return counterStore;
        }
        SharedPreferences preferences = PreferencesFactory.get(this, "upload_counter", 0);
        // The upload counter keeps its counts in the upload_counter prefs file.
        return this.counterStore = new CounterStore(preferences);
    }

    public final MediaModule getMediaModule() {
        MediaModule mediaModule = this.mediaModule;
        if (mediaModule != null) {
            return mediaModule;
        }
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        SwitchingProvider provider23 = this.provider23;
        if (provider23 == null) {
            provider23 = new SwitchingProvider(this, 23);
            this.provider23 = provider23;
        }
        // The same on-demand clockAdapter step as in getAnalyticsModule.
        if (clockAdapter == null) {
            ClockModule clockModule = getClockModule();
            clockAdapter = new IndexedAdapter(20, clockModule);
        }
        App app = this.appContextHolder;
        // The media module takes the app, the shared RequestExecutor and provider 23. The
        // analytics module later fills its decoders under its lock.
        return this.mediaModule = new MediaModule(app, executor, provider23);
    }

    public final UiModule getUiModule() {
        UiModule uiModule = this.uiModule;
        if (uiModule != null) {
            return uiModule;
        }
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        Resources resources = getEnvironmentInfo();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        SwitchingProvider provider5 = this.provider5;
        if (provider5 == null) {
            provider5 = new SwitchingProvider(this, 5);
            this.provider5 = provider5;
        }
        SettingsProvider settingsProvider = getSettingsProvider();
        IndexedAdapter sessionAdapter = this.sessionAdapter;
        if (sessionAdapter == null) {
            ServiceLocator2 sessionManager = getSessionManager();
            // Adapter 18 over the cached session manager, created once and kept.
            sessionAdapter = new IndexedAdapter(18, sessionManager);
            this.sessionAdapter = sessionAdapter;
        }
        MediaModuleProvider mediaModuleProvider = this.mediaModuleProvider;
        if (mediaModuleProvider == null) {
            MediaModule mediaModule = getMediaModule();
            mediaModuleProvider = new MediaModuleProvider(mediaModule, 3);
            this.mediaModuleProvider = mediaModuleProvider;
        }
        SwitchingProvider provider22 = this.provider22;
        if (provider22 == null) {
            provider22 = new SwitchingProvider(this, 22);
            this.provider22 = provider22;
        }
        // The time provider is dropped; the call builds the clock module if it is missing.
        getClockModule().getTimeProvider();
        SwitchingProvider provider4 = this.provider4;
        if (provider4 == null) {
            provider4 = new SwitchingProvider(this, 4);
            this.provider4 = provider4;
        }
        return this.uiModule = new UiModule(apiRepository, resources, executor, provider5, settingsProvider, sessionAdapter,
                mediaModuleProvider, provider22, provider4);
    }

    public final PushModule getPushModule() {
        PushModule pushModule = this.pushModule;
        if (pushModule != null) {
            return pushModule;
        }
        Context context = getContext();
        BackgroundExecutor backgroundExecutor = getBackgroundExecutor();
        // The screen tracker is dropped, but the call builds the analytics module before the push
        // module exists.
        getAnalyticsModule().getScreenTracker();
        return this.pushModule = new PushModule(context, backgroundExecutor);
    }

    public final MessagingModule getMessagingModule() {
        MessagingModule messagingModule = this.messagingModule;
        if (messagingModule != null) {
            return messagingModule;
        }
        Context context = getContext();
        AppInfo appInfo = getAppInfo();
        ApiRepository apiRepository = getServicesModule().getApiRepository();
        WorkScheduler workScheduler = this.workScheduler;
        if (workScheduler == null) {
            // WorkScheduler.getInstance is called once with the App, and its result is kept.
            workScheduler = WorkScheduler.getInstance(appContextHolder);
            this.workScheduler = workScheduler;
        }
        AccountSource accountSource = getSearchService().getAccountSource();
        // Device info and notification channels come from the push module rather than the search
        // service.
        DeviceInfo deviceInfo = getPushModule().getDeviceInfo();
        AnalyticsTracker screenTracker = getAnalyticsModule().getScreenTracker();
        NotificationChannels notificationChannels = getPushModule().getNotificationChannels();
        RequestExecutor executor = getNetworkModule().getRequestExecutor();
        BackgroundExecutor backgroundExecutor = getBackgroundExecutor();
        SettingsRepository settingsRepository = getSearchService().getSettingsRepository();
        AvailabilityService primaryService = getUserServicesModule().getPrimaryAvailability();
        AvailabilityService secondaryService = getUserServicesModule().getSecondaryAvailability();
        ContextSource contextSource = this.contextHolder;
        // The fourteen arguments bind by position, and the two AvailabilityService values share a
        // type, so their order must match the constructor's.
        return this.messagingModule = new MessagingModule(context, appInfo, apiRepository, workScheduler, accountSource,
                deviceInfo, screenTracker, notificationChannels, executor, backgroundExecutor, settingsRepository,
                contextSource, primaryService, secondaryService);
    }
}
