/*
 * Builds and holds the app's object graph on demand. Most getters return their cached field when
 * it is set; otherwise they build the object from other getters, store it and return it, so every
 * caller shares one instance. Other getters build a fresh object on each call, and the module
 * accessors return this component, so chained calls reach the same graph. Requests share one
 * AppController, data lives in main.db and dranics.db through Room, and saveEvent stores analytics
 * events in dranics.db and schedules their sending. Only the getters marked synchronized hold the
 * component's lock while they build.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.room.Room;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase;
import com.norlavia.android.versiontracker.VersionTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference0Impl;

import app.numbers.core.edit.state.PlateDataSource;
import lib.app.arch.bg.BgExecutor;

import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

/**
 * The app's graph as App builds and reads it: each getter returns its cached field when set,
 * otherwise builds it from the other getters and stores it. (The other version's modules of this
 * class are still outside the build.)
 */
public final class AppComponent3 {

    // Cached for App.configureInjector and App.onCreate, which build them on first use.
    public EarlyInitializer earlyInitializer;

    public DeferredInitializer deferredInitializer;

    public InjectorConfiguration injectorConfiguration;

    public LaunchInitializer launchInitializer;

    public DelegateProvider delegateProvider;

    public SharedPreferences initApplicationPreferences;

    public UserSession userSession;

    public SwitchingProvider provider0;

    public SwitchingProvider provider10;

    public SwitchingProvider provider13;

    public SwitchingProvider provider15;

    public SwitchingProvider provider16;

    public SwitchingProvider provider18;

    public SwitchingProvider provider24;

    public SwitchingProvider provider25;

    public SwitchingProvider provider27;

    public SwitchingProvider provider28;

    /**
     * The App passed to the constructor. getContext returns it, so every Context-based build here
     * gets the application context, never an activity's.
     */
    public final App appContextHolder;

    /**
     * Kept as given and never replaced; the getters shown here don't read it.
     */
    public final CrashSettings crashSettings;

    public final SettingsProvider settingsProvider;

    /**
     * The ErrorLogger that getErrorReporter puts second in its storage list, after the settings
     * provider's store.
     */
    public final ErrorLogger defaultSettings;

    /**
     * A single Gson serves the survey manager, the photo search and photo sets, the upload
     * component, the analytics sender, the push registration and the extras JSON in saveEvent.
     */
    public Gson gson;

    public AppController apiClient;

    public DeviceInfo deviceInfo;

    public ErrorReporter errorReporter;

    public MainDatabase mainDatabase;

    public DranicsDatabase dranicsDatabase;

    public DatabaseHolder databaseHolder;

    public LocalStorage localStorage;

    public RemoteSettings remoteSettings;

    public NotificationChannels notificationChannels;

    public PurchaseRepository purchaseRepository;

    public VersionTracker updateChecker;

    public PhotoFetchListener uploadResultDispatcher;

    public Settings2 settings;

    public AnalyticsDispatcher dispatcher;

    /**
     * The field behind npsSurveyManager(). That getter is synchronized, so two threads calling it
     * at once still build only one manager.
     */
    public NpsSurveyManager reportsComponent;

    public WebScreenNavigator webNavigator;

    /**
     * Only stores the four inputs. Nothing in the graph is built until a getter is first called,
     * so the order in which App asks for parts decides what gets built when.
     */
    public AppComponent3(App application, CrashSettings crashSettings, SettingsProvider settingsProvider, ErrorLogger defaultSettings) {
        this.appContextHolder = application;
        this.crashSettings = crashSettings;
        this.settingsProvider = settingsProvider;
        this.defaultSettings = defaultSettings;
    }

    /**
     * Every Context-based build goes through here, so SharedPreferences, Room and system services
     * all get the application context.
     */
    public final Context getContext() {
        return appContextHolder;
    }

    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson != null) {
            return gson;
        }
        // A Gson with default settings: no custom type adapters, and null fields are left out of
        // the JSON it writes.
        return this.gson = new Gson();
    }

    /**
     * The handled errors go to the crash-report store, then the logcat defaults, like the
     * migrations' reporter.
     */
    public final ErrorReporter getErrorReporter() {
        ErrorReporter errorReporter = this.errorReporter;
        if (errorReporter != null) {
            return errorReporter;
        }
        // The settings store is read from settingsProvider once, here, and the reporter keeps that
        // object. listOf over an array gives a fixed-size list in this order: settings store
        // first, ErrorLogger second.
        List<SettingStore> storages = CollectionsKt.listOf(new SettingStore[]{settingsProvider.getSettingStore(), defaultSettings});
        return this.errorReporter = new Dialogs(26, storages);
    }

    public final DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            return deviceInfo;
        }
        return this.deviceInfo = new DeviceInfo();
    }

    public final AppConfig getAppConfig() {
        // Not cached. Each call returns a new AppConfig bound to the one cached DeviceInfo, and
        // the device id is read from getDeviceId only when the AppConfig is asked for it, not when
        // this method runs.
        return getDeviceInfo()::getDeviceId;
    }

    /**
     * The request path: requests built by AppController go out through one OkHttp client.
     */
    public final AppController getApiClient() {
        AppController apiClient = this.apiClient;
        if (apiClient != null) {
            return apiClient;
        }
        // One OkHttpClient with default settings sits under the dispatcher. Caching the
        // AppController matters because each OkHttpClient owns its own connection pool and
        // threads, and every request user below shares this one.
        Dispatcher dispatcher = new Dispatcher(new OkHttpClient());
        // The first RequestTracker wraps the client holder with null as its second argument. The
        // last one starts from two empty LinkedHashSets, and the ServiceAdapter's AppHelper starts
        // from an empty list, so none of them holds entries when built. DeviceInfo is the shared
        // cached instance.
        return this.apiClient = new AppController(new RequestTracker(new ClientHolder(dispatcher), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())), new ResponseConverter(new ImageRequest(getContext())),
                getDeviceInfo(), new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
    }

    // The graph builds one request client; the secondary role is served by it.
    public final AppController getSecondaryApiClient() {
        return getApiClient();
    }

    public final MainDatabase getMainDatabase() {
        MainDatabase mainDatabase = this.mainDatabase;
        if (mainDatabase != null) {
            return mainDatabase;
        }
        // Both migrations report errors through the shared reporter, so the first main.db build
        // also builds the reporter if nothing has asked for it yet.
        AppDependencies deps = new AppDependencies(getErrorReporter());
        // allowMainThreadQueries turns off Room's check that throws when main.db is queried on the
        // main thread. The two migrations share one AppDependencies and differ only in their last
        // argument, 0 and 1. Room applies the matching migrations when the database is first
        // opened, which happens on first access, not at build().
        return this.mainDatabase = Room.databaseBuilder(getContext(), MainDatabase.class, "main.db").allowMainThreadQueries()
                .addMigrations(new DatabaseMigration(getContext(), deps, 0), new DatabaseMigration(getContext(), deps, 1)).build();
    }

    public final DranicsDatabase getDranicsDatabase() {
        DranicsDatabase dranicsDatabase = this.dranicsDatabase;
        if (dranicsDatabase != null) {
            return dranicsDatabase;
        }
        // Built without allowMainThreadQueries, so Room's main-thread check applies to dranics.db.
        // getDatabaseHolder and getEventStorage both wrap this one instance.
        return this.dranicsDatabase = Room.databaseBuilder(appContextHolder, DranicsDatabase.class, "dranics.db").build();
    }

    public final DatabaseHolder getDatabaseHolder() {
        DatabaseHolder databaseHolder = this.databaseHolder;
        if (databaseHolder != null) {
            return databaseHolder;
        }
        return this.databaseHolder = new DatabaseHolder(getDranicsDatabase());
    }

    public final PhotoFetchListener getUploadResultDispatcher() {
        PhotoFetchListener uploadResultDispatcher = this.uploadResultDispatcher;
        if (uploadResultDispatcher != null) {
            return uploadResultDispatcher;
        }
        // One listener for the whole app. dialogController() returns this same object, so every
        // caller shares it.
        return this.uploadResultDispatcher = new PhotoFetchListener();
    }

    public final LocalStorage getLocalStorage() {
        LocalStorage localStorage = this.localStorage;
        if (localStorage != null) {
            return localStorage;
        }
        // LocalStorage is given the component itself rather than single dependencies.
        return this.localStorage = new LocalStorage(this);
    }

    /**
     * The remote settings (GrowthbookMethod), kept in growthbook_response.
     */
    public final RemoteSettings getRemoteSettings() {
        RemoteSettings remoteSettings = this.remoteSettings;
        if (remoteSettings != null) {
            return remoteSettings;
        }
        // Both prefs files are opened in mode 0, which is Context.MODE_PRIVATE. The settings fetch
        // uses the shared AppController, so building remote settings also builds the request
        // client.
        return this.remoteSettings = new RemoteSettings(getApiClient(), PreferencesFactory.getSharedPreferences(this, "growthbook_response", 0),
                PreferencesFactory.getSharedPreferences(this, "initApplication", 0));
    }

    /**
     * Returns the same cached object as getRemoteSettings, so callers of either name read and
     * write one store.
     */
    public final RemoteSettings getSettingsRepository() {
        return getRemoteSettings();
    }

    public final NotificationChannels getNotificationChannels() {
        NotificationChannels notificationChannels = this.notificationChannels;
        if (notificationChannels != null) {
            return notificationChannels;
        }
        return this.notificationChannels = new NotificationChannels(appContextHolder);
    }

    /**
     * The VIN reports' store and repository, with the device and the user's ring (empty until the
     * start-up task stores one).
     */
    public final synchronized NpsSurveyManager npsSurveyManager() {
        NpsSurveyManager reportsComponent = this.reportsComponent;
        if (reportsComponent != null) {
            return reportsComponent;
        }
        // The ring lambda reads push_client_prefs each time it is called and returns "" when
        // nothing is stored, so a ring saved after this manager is built is still seen. The
        // reports file is opened straight from the Context rather than through PreferencesFactory.
        return this.reportsComponent = new NpsSurveyManager(getGson(), getContext().getSharedPreferences("reports", 0),
                getApiClient(), new DispatcherSet(getDeviceInfo()), new ProviderHolder(() ->
                        PreferencesFactory.getSharedPreferences(this, "push_client_prefs", 0).getString("ring", "")));
    }

    /**
     * The start-up task that sets the device's web cookies and fills the user's ring
     * (CallbackAdapter 5): the ring is kept as "ring" in push_client_prefs, where the push
     * registration, the analytics sender and the survey votes read it. No sibling app's ring source
     * is in the build, so the ring comes from the ring cookie of the portal pages.
     */
    public final CallbackAdapter getCookieTask() {
        // Not cached: each call builds a new task. CookieManager.getInstance() returns the
        // process-wide cookie manager, so every task works on the same cookie store. This one
        // ComponentHolder3 is passed both to the StateHolder3 and to the ProviderHolder.
        ComponentHolder3 cookieStore = new ComponentHolder3(CookieManager.getInstance());
        SharedPreferences pushPreferences = PreferencesFactory.getSharedPreferences(this, "push_client_prefs", 0);
        // The middle supplier always yields null. The ServiceAdapter wraps push_client_prefs, the
        // same file that the survey manager, the analytics sender and the push registrar read
        // "ring" from.
        return new CallbackAdapter(new StateHolder3(cookieStore, new DispatcherSet(getDeviceInfo())), 5,
                new ProviderHolder(cookieStore, () -> null, new ServiceAdapter(0, pushPreferences)));
    }

    public ServiceLocator targetPollStore;

    /**
     * The sharebus locator that UserDataContentProvider serves from: the device id, and the ring
     * the start-up task keeps in push_client_prefs.
     */
    public final ServiceLocator getServiceLocator() {
        ServiceLocator targetPollStore = this.targetPollStore;
        if (targetPollStore != null) {
            return targetPollStore;
        }
        Context context = getContext();
        ServiceAdapter serviceAdapter = new ServiceAdapter(0, PreferencesFactory.getSharedPreferences(this, "push_client_prefs", 0));
        // Cached, so repeated calls share one locator and one prefs adapter. The AppConfig hands
        // the device id over lazily, and the last argument is null.
        return this.targetPollStore = new ServiceLocator(context, serviceAdapter, getAppConfig(), null);
    }

    public final ThemeSettings themeSettings() {
        // A new ThemeSettings on each call, so two callers don't share its state.
        return new ThemeSettings(getContext());
    }

    public final PurchaseRepository getPurchaseRepository() {
        PurchaseRepository purchaseRepository = this.purchaseRepository;
        if (purchaseRepository != null) {
            return purchaseRepository;
        }
        return this.purchaseRepository = new PurchaseRepository();
    }

    public final VersionTracker getUpdateChecker() {
        VersionTracker updateChecker = this.updateChecker;
        if (updateChecker != null) {
            return updateChecker;
        }
        // Shares the AppController, so version checks go through the same OkHttp client as the
        // rest of the app.
        return this.updateChecker = new VersionTracker(appContextHolder, getApiClient(), "numbers", false);
    }

    public final HistoryDao getHistoryRepository() {
        // Not cached here: each call asks main.db for the DAO, and the first call builds main.db
        // itself.
        return getMainDatabase().getHistoryDao();
    }

    // The tracking, consent and location modules are parts of this graph.
    public final AppComponent3 getTrackingModule() {
        return this;
    }

    public final AppComponent3 getConsentModule() {
        return this;
    }

    public final AppComponent3 getLocationModule() {
        return this;
    }

    // Bindings that App hands on to its initializers; nothing in the build calls their members yet.
    public final EventTracker getEventTracker() {
        // Each of these argument-free getters builds a new object on every call, so no two calls
        // share an instance.
        return new EventTracker();
    }

    public final ConsentManager getConsentManager() {
        return new ConsentManager();
    }

    public final LocationProvider getLocationProvider() {
        return new LocationProvider();
    }

    public final PhotoRepository getPhotoRepository() {
        return new PhotoRepository();
    }

    public final SearchRepository getSearchRepository() {
        return new SearchRepository();
    }

    public final ProfileStore getProfileStore() {
        return new ProfileStore();
    }

    public final ResourceProvider getResourceProvider() {
        return new ResourceProvider();
    }

    public final Navigator getNavigator() {
        return new Navigator();
    }

    public final ScreenRouter getScreenRouter() {
        return new ScreenRouter();
    }

    public final ImageLoader getImageLoader() {
        return new ImageLoader();
    }

    public final AnalyticsHub getAnalyticsHub() {
        return new AnalyticsHub();
    }

    public final AnalyticsHub getStartupAnalyticsHub() {
        // Built apart from getAnalyticsHub, so start-up callers and regular callers hold different
        // hubs.
        return new AnalyticsHub();
    }

    public final ErrorMapper getErrorMapper() {
        return new ErrorMapper();
    }

    public final ExperimentService getExperimentService() {
        return new ExperimentService();
    }

    public final PushService getPushService() {
        return new PushService();
    }

    public final SyncManager getSyncManager() {
        return new SyncManager();
    }

    public final DeepLinkHandler getDeepLinkHandler() {
        return new DeepLinkHandler();
    }

    public final AppServices services() {
        return new AppServices();
    }

    // One session for the app; App's launch work and the screens share it.
    public final UserSession getUserSession() {
        UserSession userSession = this.userSession;
        if (userSession != null) {
            return userSession;
        }
        // Cached, so getAccountHolder and userSession() both hand out this one session.
        return this.userSession = new UserSession();
    }

    // The launcher's names for its parts of the graph.
    public final DeviceInfo deviceInfo() {
        return getDeviceInfo();
    }

    public final Settings2 settings() {
        // Same lazy pattern as the other getters, written with a direct null check on the field.
        // It is not synchronized.
        if (this.settings == null) {
            this.settings = new Settings2();
        }
        return this.settings;
    }

    public final AnalyticsDispatcher dispatcher() {
        if (this.dispatcher == null) {
            // The AnalyticsEvent route is put into pendingEvents only inside this null check, so
            // it is registered once per dispatcher. The cast requires pendingEvents to be a
            // HashMap at runtime; otherwise the first call throws ClassCastException.
            this.dispatcher = new AnalyticsDispatcher();
            // The tracked events go to the app's analytics.
            ((HashMap) this.dispatcher.pendingEvents).put(AnalyticsEvent.class, getAnalytics());
        }
        return this.dispatcher;
    }

    public final ErrorReporter reporter() {
        return getErrorReporter();
    }

    public final WebScreenNavigator webNavigator() {
        if (this.webNavigator == null) {
            this.webNavigator = new WebScreenNavigator();
        }
        return this.webNavigator;
    }

    // The main screen's part of the graph.
    public AccountHolder accountHolder;

    /**
     * Shared through getAnalytics(). dispatcher() routes AnalyticsEvent entries to this same
     * object.
     */
    public Analytics analytics;

    public PermissionHelper permissionHelper;

    public LicenseManager licenseManager;

    public OnboardStep ratingStep;

    public RatingStats ratingStats;

    public CachedValue ratingCache;

    public final AccountHolder getAccountHolder() {
        AccountHolder accountHolder = this.accountHolder;
        if (accountHolder != null) {
            return accountHolder;
        }
        // Wraps the one cached UserSession, so the holder and the session getters refer to the
        // same session.
        return this.accountHolder = new AccountHolder(getUserSession());
    }

    public final Analytics getAnalytics() {
        Analytics analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        return this.analytics = new Analytics();
    }

    public final PermissionHelper getPermissionHelper() {
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null) {
            return permissionHelper;
        }
        // NotificationManagerCompat.from wraps the system notification service for the application
        // context.
        return this.permissionHelper = new PermissionHelper(NotificationManagerCompat.from(appContextHolder));
    }

    // The launch counter keeps its sessions in the prefs the migration moved them to.
    public final LicenseManager getLicenseManager() {
        LicenseManager licenseManager = this.licenseManager;
        if (licenseManager != null) {
            return licenseManager;
        }
        // Reads the dranics prefs file, which the event scheduler and saveEvent's server-time read
        // also open. saveEvent takes the session number from this manager for every stored event.
        return this.licenseManager = new LicenseManager(appContextHolder, PreferencesFactory.getSharedPreferences(this, "dranics", 0));
    }

    public final OnboardStep getRatingStep() {
        OnboardStep ratingStep = this.ratingStep;
        if (ratingStep != null) {
            return ratingStep;
        }
        // The rating step and getRatingStats each get main_activity_prefs by the same file name.
        return this.ratingStep = new OnboardStep(PreferencesFactory.getSharedPreferences(this, "main_activity_prefs", 0));
    }

    public final RatingStats getRatingStats() {
        RatingStats ratingStats = this.ratingStats;
        if (ratingStats != null) {
            return ratingStats;
        }
        return this.ratingStats = new RatingStats(PreferencesFactory.getSharedPreferences(this, "main_activity_prefs", 0));
    }

    public final CachedValue getRatingCache() {
        CachedValue ratingCache = this.ratingCache;
        if (ratingCache != null) {
            return ratingCache;
        }
        return this.ratingCache = new CachedValue();
    }

    // Read afresh, so the experiments follow the latest remote settings.
    public final RemoteConfig getRemoteConfig() {
        return new RemoteConfig(getRemoteSettings().getFeatureFlags());
    }

    public PhotoSearchRepository photoSearchRepository;

    public BgExecutor bgExecutor;

    public PlateDataSource plateDataSource;

    /** The photo search by plate tokens or id, against the app's request client; its feed keeps no group. */
    public final PhotoSearchRepository getPhotoSearchRepository() {
        PhotoSearchRepository repository = this.photoSearchRepository;
        if (repository != null) {
            return repository;
        }
        // A fresh FeedState built here and held only by this repository.
        FeedState feedState = new FeedState();
        return this.photoSearchRepository = new PhotoSearchRepository(getApiClient(), getGson(), feedState, getErrorReporter(),
                new PropertyReference0Impl(FeedState.class, "group", "getGroup()Ljava/lang/String;", 0) {
                    @Override
                    public Object get() {
                        return null;
                    }
                });
    }

    public EventSource photoCountSync;

    /** The search screen's photo count (prefs photoCountText), refreshed from its onStart. */
    public final EventSource getPhotoCountSync() {
        EventSource photoCountSync = this.photoCountSync;
        if (photoCountSync != null) {
            return photoCountSync;
        }
        SharedPreferences preferences = PreferencesFactory.getSharedPreferences(this, "photoCountText", 0);
        // The count sync gets its own single-thread executor. Because the result is cached, only
        // one such thread is created per component. Its fetches use the shared AppController, and
        // its errors go to the shared reporter.
        return this.photoCountSync = new EventSource(Executors.newSingleThreadExecutor(), getApiClient(),
                new PreferenceCache(preferences, 0), getErrorReporter());
    }

    /** Runs the screens' background jobs and hands their results back on the main thread. */
    public final BgExecutor getBgExecutor() {
        BgExecutor bgExecutor = this.bgExecutor;
        if (bgExecutor != null) {
            return bgExecutor;
        }
        return this.bgExecutor = BgExecutor.create();
    }

    /** The photo whose plates are shown, shared by the detail screen's parts. */
    public final PlateDataSource getPlateDataSource() {
        PlateDataSource plateDataSource = this.plateDataSource;
        if (plateDataSource != null) {
            return plateDataSource;
        }
        return this.plateDataSource = new PlateDataSource();
    }

    // The upload screen's parts of the graph (PhotoUploadActivity). The chained accessors whose
    // part has no class of its own (analytics, gallery, locale ...) are this graph.
    public AppContainer appContainer;
    public PhotoSetComponent photoSets;
    public ComponentHolder4 plateCorrections;
    /**
     * Created with the component and never rebuilt. remoteConfig() returns this object, while
     * getRemoteConfig() builds a new one from the current feature flags on every call, so the two
     * are never the same instance.
     */
    public final RemoteConfig remoteConfig = new RemoteConfig();

    public final PhotoUploadComponent photoUpload() {
        // Each call builds a new component and a new NpsPreferences over nps_storage, the file
        // serviceHandle also opens for its two keys.
        return new PhotoUploadComponent(new NpsPreferences(getContext().getSharedPreferences("nps_storage", 0), getGson()));
    }

    public final SurveyPreferences serviceHandle() {
        SharedPreferences prefs = getContext().getSharedPreferences("nps_storage", 0);
        // open_count and npsLastShownPreference are two keys in that same nps_storage file, each
        // wrapped in its own StoredPreference.
        return new SurveyPreferences(new StoredPreference(prefs, "open_count"), new StoredPreference(prefs, "npsLastShownPreference"));
    }

    public final AppContainer appContainer() {
        if (this.appContainer == null) {
            // Cached after the first call and built with the application context.
            this.appContainer = new AppContainer(getContext());
        }
        return this.appContainer;
    }

    public final ResourceComponent resourceComponent() {
        return new ResourceComponent(new UploadSettings());
    }

    public final Container container() {
        return new Container();
    }

    public final AppComponent2 preferences() {
        // A new AppComponent2 over the profile prefs file on each call.
        return new AppComponent2(getContext().getSharedPreferences("profile", 0));
    }

    public final AppComponent3 analytics() {
        return this;
    }

    public final AppComponent3 gallery() {
        return this;
    }

    // The upload queue as main.db keeps it.
    public final GalleryBridge bridge() {
        return new GalleryBridge(getMainDatabase().getLocalDao());
    }

    // The upload queue's events.
    public final PhotoFetchListener dialogController() {
        return getUploadResultDispatcher();
    }

    public final AppComponent3 locale() {
        return this;
    }

    public final AppLocaleContext context() {
        return new AppLocaleContext(0);
    }

    public final AppComponent3 controllers() {
        return this;
    }

    public final AppController controller() {
        // The same shared AppController as getApiClient.
        return getApiClient();
    }

    public final SystemServices systemServices() {
        return new SystemServices(getContext());
    }

    public final AppComponent3 runtime() {
        return this;
    }

    public final RuntimeConfig config() {
        return new RuntimeConfig(false);
    }

    public final RemoteConfig remoteConfig() {
        return this.remoteConfig;
    }

    public final UserSession userSession() {
        return getUserSession();
    }

    public final ErrorMessages errorMessages() {
        return new ErrorMessages();
    }

    public final AppComponent3 dispatchers() {
        return this;
    }

    // The plate corrections store (main.db) that photos are brought up to date with.
    public final ComponentHolder4 background() {
        if (this.plateCorrections == null) {
            // The first call also builds photoSets() if it is missing and passes that component's
            // inner plate cache, so the corrections store and the photo sets hold the same
            // LruCache. The list starts empty, and photo data comes through main.db's PhotoDao.
            this.plateCorrections = new ComponentHolder4(new DatabaseProvider(getMainDatabase().getPhotoDao()), new ArrayList(), photoSets().cache.cache);
        }
        return this.plateCorrections;
    }

    public final Uploads uploads() {
        // Each call builds a new Uploads, UploadRepository and GalleryBridge, and all of them read
        // main.db's LocalDao.
        return new Uploads(new UploadRepository(bridge()));
    }

    public final AppComponent3 authorization() {
        return this;
    }

    public final AuthorizationState state() {
        return new AuthorizationState();
    }

    public final AppComponent3 features() {
        return this;
    }

    public final FeatureToggles toggles() {
        return new FeatureToggles();
    }

    public final PhotoStorage photoStorage() {
        return new PhotoStorage();
    }

    public final PhotoSetComponent photoSets() {
        if (this.photoSets == null) {
            // The LruCache is a plain android.util.LruCache without a sizeOf override, so it
            // counts entries: it holds at most 10 and evicts the least recently used one when an
            // 11th is added. The repository's last argument is null.
            this.photoSets = new PhotoSetComponent(new ru.mibevia.numbers.search.core.photoset.PhotoSetRepository(getApiClient(), getGson(),
                    getErrorReporter(), null), new PhotoSetCache(new PlateCache(new android.util.LruCache(10))));
        }
        return this.photoSets;
    }

    /**
     * The upload queue's part of the graph.
     */
    public static final class Uploads {
        /**
         * Set once in the constructor and final, so an Uploads always points to the repository it
         * was built with.
         */
        public final UploadRepository repository;

        public Uploads(UploadRepository repository) {
            this.repository = repository;
        }

        public UploadRepository repository() {
            return repository;
        }
    }

    // The analytics sending (Dranics): the events kept in dranics.db, their send work and its sender.
    public EventStorage eventStorage;

    public DranicsEventsScheduler dranicsScheduler;

    public PollBannerView dranicsSender;

    /**
     * Filled by getEventQueue. Its first task is the sweep of the event store.
     */
    public ExecutorService eventQueue;

    public final EventStorage getEventStorage() {
        EventStorage eventStorage = this.eventStorage;
        if (eventStorage != null) {
            return eventStorage;
        }
        // Cached: saveEvent, the queue's sweep and the sender all share this one storage over
        // dranics.db. The two long values are passed to EventStorage as fixed here.
        return this.eventStorage = new EventStorage(getDranicsDatabase(), 1209600000L, 10000L);
    }

    /**
     * One thread with an unbounded queue: the events are stored one at a time in the order sent,
     * after the store first drops its events past the storage's age and count limits.
     */
    public final synchronized ExecutorService getEventQueue() {
        ExecutorService eventQueue = this.eventQueue;
        if (eventQueue != null) {
            return eventQueue;
        }
        // A new SearchFeatureHub whose dataSource is pointed at the shared event storage. The
        // removal task works only through this hub.
        SearchFeatureHub store = new SearchFeatureHub();
        store.dataSource = getEventStorage();
        RemoveExpiredDranicsEventsTask removeExpired = new RemoveExpiredDranicsEventsTask(store);
        this.eventQueue = Executors.newSingleThreadExecutor();
        // The sweep is the first task on the single thread, so any task later given to this queue
        // runs after it ends. An Exception thrown by the sweep goes to the error reporter and does
        // not stop the thread from taking later tasks.
        this.eventQueue.execute(() -> {
            try {
                removeExpired.run();
            } catch (Exception e) {
                getErrorReporter().onError(e);
            }
        });
        return this.eventQueue;
    }

    /** Built at launch (WorkManager is up by then); it watches its failed works from the start. */
    public final synchronized DranicsEventsScheduler getDranicsScheduler() {
        DranicsEventsScheduler dranicsScheduler = this.dranicsScheduler;
        if (dranicsScheduler != null) {
            return dranicsScheduler;
        }
        SharedPreferences preferences = PreferencesFactory.getSharedPreferences(this, "dranics", 0);
        // The scheduler gets the dranics prefs directly and again through ViewStateHolder2. Its
        // failures go through a MultiModeDelegate that reports to the shared reporter.
        return this.dranicsScheduler = new DranicsEventsScheduler(WorkManager.getInstance(getContext()),
                new MultiModeDelegate(5, getErrorReporter()), preferences, true, new ViewStateHolder2(preferences), 60000L);
    }

    /** Sends the stored events to appLog with this device's id and the push ring. */
    public final synchronized PollBannerView getDranicsSender() {
        PollBannerView dranicsSender = this.dranicsSender;
        if (dranicsSender != null) {
            return dranicsSender;
        }
        // A second hub over the same EventStorage, separate from the one the queue's sweep uses.
        SearchFeatureHub store = new SearchFeatureHub();
        store.dataSource = getEventStorage();
        SharedPreferences pushPreferences = PreferencesFactory.getSharedPreferences(this, "push_client_prefs", 0);
        DeviceInfo deviceInfo = getDeviceInfo();
        // The ring is read from push_client_prefs, with null as the default, each time the
        // supplier is asked. The device id is read through the cached DeviceInfo when the token
        // provider is called. Both therefore pick up values stored after this sender is built.
        return this.dranicsSender = new PollBannerView(store, new MultiModeDelegate(5, getErrorReporter()), new ServiceAdapter(0, getGson()),
                getApiClient(), getGson(), new TaskWrapper(0, new TaskWrapper(0, (StringSupplier) () -> pushPreferences.getString("ring", null))),
                new DeferredActionRunner(() -> (TokenProvider) deviceInfo::getDeviceId, 0));
    }

    /**
     * Stores one tracked event (its texts, the session number among its extras, the time, the
     * server-time offset and the app's version) and schedules its sending as urgently as the event asks.
     */
    public final void saveEvent(AnalyticsEvent event) throws Exception {
        Context context = getContext();
        // A LinkedHashMap keeps the params in their order. If params already holds sessionNumber,
        // the put below replaces that value but keeps the key's first position.
        Map<String, String> extras = new LinkedHashMap<>();
        if (event.params != null) {
            extras.putAll(event.params);
        }
        // Example: params {"screen":"main"} with session number 3 give extras
        // {"screen":"main","sessionNumber":"3"}, which getGson().toJson writes as that JSON object
        // string.
        extras.put("sessionNumber", String.valueOf(getLicenseManager().getSessionNumber()));
        // The zone is the default zone of a new GregorianCalendar, which is the device's zone.
        // getOffset(now) includes any daylight saving in force at that moment, e.g. 10800000 for a
        // UTC+3 zone.
        TimeZone timeZone = new GregorianCalendar().getTimeZone();
        long now = System.currentTimeMillis();
        // getPackageInfo can throw the checked NameNotFoundException, one reason saveEvent
        // declares throws Exception. The stored version is the installed versionName.
        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // The server-time offset kept in the Dranics preferences (ServerTimePrefs).
        ServerTimePrefs serverTime = new ServerTimePrefs(PreferencesFactory.getSharedPreferences(this, "dranics", 0));
        // Read again for each event, so a new server-time offset applies to the next event stored.
        Long timeOffset = (Long) ((AbstractPreference) serverTime.offsetHolder.delegate).read(null);
        // Each text takes its resource when one is set. With categoryRes set,
        // context.getString(categoryRes) is stored and category is ignored; with it null, category
        // is stored as it is. The same rule holds for action and label. The two nulls stay unset
        // on this path.
        DranicsEventEntity entity = new DranicsEventEntity(now, timeZone.getOffset(now), timeOffset,
                event.categoryRes != null ? context.getString(event.categoryRes) : event.category,
                event.actionRes != null ? context.getString(event.actionRes) : event.action,
                event.labelRes != null ? context.getString(event.labelRes) : event.label,
                getGson().toJson(extras), null, null, versionName);
        getEventStorage().insert(entity);
        // The event is stored before its sending is scheduled. An event with no priority is
        // scheduled as NORMAL.
        AnimationSpeed priority = event.priority != null ? event.priority : AnimationSpeed.NORMAL;
        getDranicsScheduler().schedule(priority);
    }

    // The push registration: this device with its channels at the push host.
    public PushRegistrar pushRegistrar;

    public Credentials pushSystem;

    /** The device's push system (Firebase); its token is the one Firebase gives. */
    public final synchronized Credentials getPushSystem() {
        Credentials pushSystem = this.pushSystem;
        if (pushSystem != null) {
            return pushSystem;
        }
        return this.pushSystem = new GmsPushSystem();
    }

    public final synchronized PushRegistrar getPushRegistrar() {
        PushRegistrar pushRegistrar = this.pushRegistrar;
        if (pushRegistrar != null) {
            return pushRegistrar;
        }
        Context context = getContext();
        SharedPreferences pushPreferences = PreferencesFactory.getSharedPreferences(this, "push_client_prefs", 0);
        DeviceInfo deviceInfo = getDeviceInfo();
        // The registrar's identities: the ring from push_client_prefs (null when none is stored),
        // a second store that always answers null, and the device id read through the cached
        // DeviceInfo.
        AppHelper identities = new AppHelper(new CacheSession((SessionStore) () -> pushPreferences.getString("ring", null), (SessionStore) () -> null),
                (AppStartupToken) deviceInfo::getDeviceId);
        // The system is looked up when a token is asked for, so the one in place at that time answers.
        Credentials system = new Credentials() {
            @Override
            public String getId() {
                return getPushSystem().getId();
            }

            @Override
            public String getToken() {
                return getPushSystem().getToken();
            }
        };
        // A one-item list of push systems whose availability check always returns true.
        GalleryBridge systems = new GalleryBridge(CollectionsKt.listOf(new GalleryItem(system, () -> true)));
        // The migrator is wired by field assignment. It shares systems and identities with the
        // registrar built below, so both work from the same objects.
        NpsSurveyManager migrator = new NpsSurveyManager();
        migrator.appContext = context;
        migrator.frameMap = Collections.emptyMap();
        migrator.listener = new TaskWrapper(0, null);
        migrator.eventLog = systems;
        migrator.store = identities;
        migrator.clockSource = getGson();
        migrator.settings = getApiClient();
        // The migration holds the context, the migrator and a TaskWrapper built with null, in its
        // first, second and third fields.
        PhotoStatsStore migration = new PhotoStatsStore();
        migration.first = context;
        migration.second = migrator;
        migration.third = new TaskWrapper(0, null);
        // The set is a mutable LinkedHashSet copy of the one-item list, kept in insertion order.
        Set<String> channels = new LinkedHashSet<>(CollectionsKt.listOf(NewReportMessageHandler.CHANNEL_ID));
        // Collections.singletonMap is immutable and holds only the "gms" entry. The endpoint
        // strings are passed on exactly as written.
        return this.pushRegistrar = new PushRegistrar(identities, new Container(channels), new SessionStorage(pushPreferences), systems,
                new CacheHolder(getApiClient(), Collections.singletonMap("gms", new PushEndpoints("d_GMS_ID_PLACEHOLDER", "p_GMS_KEY_PLACEHOLDER"))),
                new TaskWrapper(0, null), migration);
    }
}
