/*
 * Holds the app's dependencies, taken in through one constructor, and hands them out through
 * getters that build derived objects on first use. Most getters use double-checked locking: a
 * volatile field is read without a lock, and only when it is null is it checked again and filled
 * inside synchronized(this). Getters call one another. For example, getStateHolder3 calls
 * getAppController and getAppHelper, which calls getJsonConverterFactory, so one first call can
 * fill a chain of fields while the single monitor is held. getPreferencesCache is the exception:
 * its field is plain and it takes no lock.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

/**
 * Holds the dependencies passed to the constructor and builds the rest on first request. Each
 * volatile field is filled at most once, under the lock on this component, and the same instance
 * is returned afterwards.
 */
public final class AppDependencyHolder {
    public volatile SearchApi searchApiInstance;
    public volatile PreferenceStore cachedPreferenceStore2;
    public volatile SharedPreferences cachedPreferences3;
    public volatile AdsManager cachedAdsManager;
    public volatile CrashReporter cachedCrashReporter;
    public volatile FeatureFlags featureFlags;
    public volatile GeoLocator cachedGeoLocator2;
    public volatile PictureLoader cachedPictureLoader;
    public volatile ResourceProvider cachedResourceProvider2;
    public volatile PushService cachedPushService;
    public volatile PurchaseManager cachedPurchaseManager;
    public volatile NavigationRouter cachedNavigationRouter;
    public volatile ResourceProvider cachedResourceProvider3;
    /**
     * Filled by getSearchApi with the final searchApi field. It is then read by
     * getPhotoSearchHolder to build the search source.
     */
    public volatile SearchApi cachedSearchApi;
    /**
     * Built by getEmptyPlateStateHolder with PlateData.empty() as its data. It is a different
     * object from the plateStateHolder passed to the constructor.
     */
    public volatile PlateStateHolder emptyPlateStateHolder;
    public volatile LicenseManager cachedLicenseManager;
    public volatile PermissionManager cachedPermissionManager;
    public volatile NumberPlateScreenController numberPlateScreenController;
    public volatile AppHelper appHelper;
    public volatile TimeProvider cachedTimeProvider;
    public volatile ConnectionMonitor cachedConnectionMonitor;
    public volatile StorageDatabase cachedStorageDatabase;
    public volatile HistoryStore cachedHistoryStore;
    public volatile ShareHelper shareHelper;
    public volatile AuthManager cachedAuthManager;
    public volatile AccountStore cachedAccountStore;
    public volatile SharedPreferences cachedCachePreferences;
    public volatile PreferenceStore cachedPreferenceStore3;
    public volatile PreferenceStore cachedPreferenceStore4;
    public volatile TimeProvider cachedTimeProvider2;
    public volatile DispatcherProvider cachedDispatcherProvider;
    public volatile HistoryStore cachedHistoryStore2;
    public volatile PlateStateHolder cachedPlateStateHolder;
    public volatile Object instance;
    public volatile AppConfig cachedAppConfig;
    /**
     * Filled by getAppController with the constructor's appController. It is a different object
     * from storageController, which getStorageController builds itself.
     */
    public volatile AppController cachedAppController;
    public volatile UpdateChecker cachedUpdateChecker;
    public volatile PhotoSearchRepository cachedPhotoSearchRepository;
    public volatile TaggedHolder photoSearchHolder;
    public volatile PhotoStatsStore photoStatsStore;
    public volatile SettingsStore settingsStore;
    public volatile AnalyticsLogger cachedAnalyticsLogger;
    public volatile PhotoSetRepository photoSetRepository;
    /**
     * Not volatile. It is written only inside synchronized(this) in getPlateSearchController,
     * which gives it index 1, and it is reused on later calls.
     */
    public AppComponentProvider componentProvider;
    public volatile GeoLocator cachedGeoLocator;
    /**
     * The index 0 counterpart of componentProvider, also filled only under the lock in
     * getPlateSearchController.
     */
    public AppComponentProvider componentProvider2;
    public volatile StateHolder3 stateHolder3;
    /**
     * Plain field created with index 2 inside getCompositeProvider while the monitor is held. It
     * is read there only after a write under the same lock.
     */
    public IndexedProvider indexedProvider;
    public volatile TaggedHolder cachedTaggedHolder;
    /**
     * Plain field created with index 3 inside getCompositeProvider, next to indexedProvider.
     */
    public DeferredProvider deferredProvider;
    public volatile SharedPreferences cachedPreferences;
    public volatile SessionStorage cachedSessionStorage;
    public volatile CompositeProvider compositeProvider;
    public volatile PreferenceStore cachedPreferenceStore;
    public volatile ReportUploader cachedReportUploader;
    /**
     * Written by getPreferencesCache without a lock, unlike the volatile fields around it.
     */
    public PreferencesCache preferencesCache;
    public volatile ResourceProvider cachedResourceProvider;
    public volatile SharedPreferences cachedPreferences2;
    /**
     * Filled by getStorageController with a new controller that carries the file store, the cache
     * directory and three empty sets.
     */
    public volatile AppController storageController;
    public volatile ConfigProvider cachedConfigProvider;
    public volatile PlateSearchController plateSearchController;
    public volatile JsonConverterFactory cachedJsonConverterFactory;
    /**
     * The final fields below hold the constructor arguments unchanged. Some getters copy them into
     * the matching volatile cached fields on first request.
     */
    public final ConfigProvider configProvider;
    public final AppController appController;
    public final JsonConverterFactory jsonConverterFactory;
    /**
     * Read only by getStorageController, which checks it for null before building the storage
     * controller.
     */
    public final FileStore fileStore;
    public final CacheDirectory cacheDirectory;
    public final DispatcherProvider dispatcherProvider;
    public final AppConfig appConfig;
    public final GeoLocator geoLocator;
    public final PictureLoader pictureLoader;
    public final PreferenceStore preferenceStore;
    public final UpdateChecker updateChecker;
    public final PreferenceStore preferenceStore2;
    public final PlateStateHolder plateStateHolder;
    public final CrashReporter crashReporter;
    public final AppResources appResources;
    public final ResourceProvider resourceProvider;
    public final SearchApi searchApi;
    public final SharedPreferences preferences;
    public final SharedPreferences preferences2;
    /**
     * Read by getPhotoStatsStore as the backing preferences of the stats store.
     */
    public final SharedPreferences statsPreferences;
    public final SharedPreferences preferences4;
    public final TimeProvider timeProvider;
    public final NavigationRouter navigationRouter;
    public final GeoLocator geoLocator2;
    public final DependencyProvider dependencyProvider;
    public final DependencyProvider dependencyProvider2;
    public final DependencyProvider dependencyProvider3;
    public final LicenseManager licenseManager;
    public final HistoryStore historyStore;
    public final PermissionManager permissionManager;
    public final ReportUploader reportUploader;
    public final TimeProvider timeProvider2;
    public final StorageDatabase storageDatabase;
    public final HistoryStore historyStore2;
    public final ConnectionMonitor connectionMonitor;
    public final ResourceProvider resourceProvider2;
    public final SingleProvider singleProvider;
    public final DependencyProvider dependencyProvider4;
    public final ScopedProvider scopedProvider;
    public final DependencyProvider dependencyProvider5;
    public final AuthManager authManager;
    public final ResourceProvider resourceProvider3;
    public final PreferenceStore preferenceStore3;
    public final PreferenceStore preferenceStore4;
    public final DependencyProvider dependencyProvider6;
    public final PurchaseManager purchaseManager;
    /**
     * Reached through getCachePreferences, which feeds it into getPreferencesCache.
     */
    public final SharedPreferences cachePreferences;
    public final DependencyProvider dependencyProvider7;
    public final PreferenceStore preferenceStore5;
    public final TaggedHolder taggedHolder;
    public final AccountStore accountStore;
    public final AnalyticsLogger analyticsLogger;
    public final PushService pushService;
    public final AdsManager adsManager;
    public final SessionStorage sessionStorage;
    public final PhotoSearchRepository photoSearchRepository;

    /**
     * Only stores its arguments and builds nothing, so the order of the parameters does not
     * matter. Every derived object is created later by its getter.
     */
    public AppDependencyHolder(ConfigProvider configProvider, AppController appController, JsonConverterFactory jsonConverterFactory,
            FileStore fileStore, CacheDirectory cacheDirectory, DispatcherProvider dispatcherProvider, AppConfigImpl appConfig,
            GeoLocator geoLocator, PictureLoader pictureLoader, PreferenceStore preferenceStore, UpdateChecker updateChecker,
            PreferenceStore preferenceStore2, PlateStateHolder plateStateHolder, CrashReporter crashReporter,
            AppResources appResources, ResourceProvider resourceProvider, SearchApi searchApi, SharedPreferences preferences,
            SharedPreferences preferences2, SharedPreferences statsPreferences, SharedPreferences preferences4,
            TimeProvider timeProvider, NavigationRouter navigationRouter, GeoLocator geoLocator2,
            DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2,
            DependencyProvider dependencyProvider3, LicenseManager licenseManager, HistoryStore historyStore,
            PermissionManager permissionManager, ReportUploader reportUploader, TimeProvider timeProvider2,
            StorageDatabase storageDatabase, HistoryStore historyStore2, ConnectionMonitor connectionMonitor,
            ResourceProvider resourceProvider2, SingleProvider singleProvider, DependencyProvider dependencyProvider4,
            ScopedProvider scopedProvider, DependencyProvider dependencyProvider5, AuthManager authManager,
            ResourceProvider resourceProvider3, PreferenceStore preferenceStore3, PreferenceStore preferenceStore4,
            DependencyProvider dependencyProvider6, PurchaseManager purchaseManager, SharedPreferences cachePreferences,
            DependencyProvider dependencyProvider7, PreferenceStore preferenceStore5, TaggedHolder taggedHolder,
            AccountStore accountStore, AnalyticsLogger analyticsLogger, PushService pushService, AdsManager adsManager,
            SessionStorage sessionStorage, PhotoSearchRepository photoSearchRepository) {
        this.configProvider = configProvider;
        this.appController = appController;
        this.jsonConverterFactory = jsonConverterFactory;
        this.fileStore = fileStore;
        this.cacheDirectory = cacheDirectory;
        this.dispatcherProvider = dispatcherProvider;
        // The parameter is declared as AppConfigImpl but stored as AppConfig, so getAppConfig
        // hands it out only through the AppConfig type.
        this.appConfig = appConfig;
        this.geoLocator = geoLocator;
        this.pictureLoader = pictureLoader;
        this.preferenceStore = preferenceStore;
        this.updateChecker = updateChecker;
        this.preferenceStore2 = preferenceStore2;
        this.plateStateHolder = plateStateHolder;
        this.crashReporter = crashReporter;
        this.appResources = appResources;
        this.resourceProvider = resourceProvider;
        this.searchApi = searchApi;
        this.preferences = preferences;
        this.preferences2 = preferences2;
        this.statsPreferences = statsPreferences;
        this.preferences4 = preferences4;
        this.timeProvider = timeProvider;
        this.navigationRouter = navigationRouter;
        this.geoLocator2 = geoLocator2;
        this.dependencyProvider = dependencyProvider;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.licenseManager = licenseManager;
        this.historyStore = historyStore;
        this.permissionManager = permissionManager;
        this.reportUploader = reportUploader;
        this.timeProvider2 = timeProvider2;
        this.storageDatabase = storageDatabase;
        this.historyStore2 = historyStore2;
        this.connectionMonitor = connectionMonitor;
        this.resourceProvider2 = resourceProvider2;
        this.singleProvider = singleProvider;
        this.dependencyProvider4 = dependencyProvider4;
        this.scopedProvider = scopedProvider;
        this.dependencyProvider5 = dependencyProvider5;
        this.authManager = authManager;
        this.resourceProvider3 = resourceProvider3;
        this.preferenceStore3 = preferenceStore3;
        this.preferenceStore4 = preferenceStore4;
        this.dependencyProvider6 = dependencyProvider6;
        this.purchaseManager = purchaseManager;
        this.cachePreferences = cachePreferences;
        this.dependencyProvider7 = dependencyProvider7;
        this.preferenceStore5 = preferenceStore5;
        this.taggedHolder = taggedHolder;
        this.accountStore = accountStore;
        this.analyticsLogger = analyticsLogger;
        this.pushService = pushService;
        this.adsManager = adsManager;
        this.sessionStorage = sessionStorage;
        this.photoSearchRepository = photoSearchRepository;
    }

    /**
     * Builds the index 2 and index 3 providers first if they are missing. The nested synchronized
     * blocks lock the same monitor that is already held. Java monitors are reentrant, so these
     * inner check-and-create steps cannot deadlock.
     */
    public final CompositeProvider getCompositeProvider() {
        // The fast path reads the volatile field once without locking. Only a caller that sees
        // null goes on to take the monitor and check again.
        if (compositeProvider == null) {
            synchronized (this) {
                if (compositeProvider == null) {
                    if (this.indexedProvider == null) {
                        synchronized (this) {
                            if (this.indexedProvider == null) {
                                // The new provider gets this component, so it can reach the other
                                // getters later.
                                this.indexedProvider = new IndexedProvider(2, this);
                            }
                        }
                    }
                    // Reads the field back into a local after creation, so the composite gets
                    // exactly the instance stored in the field.
                    IndexedProvider indexedProvider = this.indexedProvider;
                    if (this.deferredProvider == null) {
                        synchronized (this) {
                            if (this.deferredProvider == null) {
                                this.deferredProvider = new DeferredProvider(3, this);
                            }
                        }
                    }
                    DeferredProvider deferredProvider = this.deferredProvider;
                    // These getClass calls act as null checks. A null provider throws
                    // NullPointerException here, before anything is assigned to compositeProvider.
                    indexedProvider.getClass();
                    deferredProvider.getClass();
                    // The composite is assigned only after both providers exist and have passed
                    // the null checks. A caller never sees it half built.
                    compositeProvider = new CompositeProvider(indexedProvider, 24, deferredProvider);
                }
            }
        }
        // A second volatile read. On the fast path it returns the instance seen by the check, and
        // after creation it returns the one just stored.
        return compositeProvider;
    }

    /**
     * Built once from the app resources and the shared JSON converter factory.
     */
    public final AppHelper getAppHelper() {
        if (appHelper == null) {
            synchronized (this) {
                if (appHelper == null) {
                    // getJsonConverterFactory may fill its own cached field here on its first
                    // call, inside this same monitor.
                    appHelper = new AppHelper(appResources, getJsonConverterFactory());
                }
            }
        }
        return appHelper;
    }

    /**
     * The getters called here may build their own objects while this lock is held. That is fine,
     * because they lock the same reentrant monitor.
     */
    public final StateHolder3 getStateHolder3() {
        if (stateHolder3 == null) {
            synchronized (this) {
                if (stateHolder3 == null) {
                    // Java evaluates the arguments left to right, so the controller's cached field
                    // is filled before getAppHelper runs and builds the helper.
                    stateHolder3 = new StateHolder3(getAppController(), getAppHelper());
                }
            }
        }
        return stateHolder3;
    }

    /**
     * A single shared holder whose plate data is PlateData.empty(). If empty() returned null,
     * getClass would throw before the holder is published.
     */
    public final PlateStateHolder getEmptyPlateStateHolder() {
        if (emptyPlateStateHolder == null) {
            synchronized (this) {
                if (emptyPlateStateHolder == null) {
                    PlateStateHolder holder = new PlateStateHolder(25, false);
                    PlateData data = PlateData.empty();
                    // Acts as a null check on the empty plate data before it is stored in the
                    // holder.
                    data.getClass();
                    holder.plateData = data;
                    // The holder is published only after plateData is set. Through the volatile
                    // write, other threads never see it without data.
                    emptyPlateStateHolder = holder;
                }
            }
        }
        return emptyPlateStateHolder;
    }

    /**
     * The lazily created providers with index 1 and index 0 are reused by later callers. They are
     * passed in that order to the controller.
     */
    public final PlateSearchController getPlateSearchController() {
        if (plateSearchController == null) {
            synchronized (this) {
                if (plateSearchController == null) {
                    // Called while the monitor is held, so on this path the cache is built under
                    // the lock. getPreferencesCache takes no lock of its own.
                    PreferencesCache cache = getPreferencesCache();
                    if (this.componentProvider == null) {
                        synchronized (this) {
                            if (this.componentProvider == null) {
                                this.componentProvider = new AppComponentProvider(this, 1);
                            }
                        }
                    }
                    AppComponentProvider componentProvider = this.componentProvider;
                    if (this.componentProvider2 == null) {
                        synchronized (this) {
                            if (this.componentProvider2 == null) {
                                this.componentProvider2 = new AppComponentProvider(this, 0);
                            }
                        }
                    }
                    AppComponentProvider componentProvider2 = this.componentProvider2;
                    // The cache comes first, then the index 1 provider, then the index 0 provider.
                    // Swapping the two providers would hand each one's role to the other.
                    plateSearchController = new PlateSearchController(cache, componentProvider, componentProvider2);
                }
            }
        }
        return plateSearchController;
    }

    /**
     * Builds the cache from the cache preferences and the JSON converter factory on the first
     * call, then returns the stored instance.
     */
    public final PreferencesCache getPreferencesCache() {
        // Reads the plain field once into a local, so the null check and the returned value come
        // from the same read.
        PreferencesCache cache = this.preferencesCache;
        if (cache != null) {
            return cache;
        }
        // The value of the assignment expression is the new cache, so the caller gets exactly the
        // object just stored.
        return this.preferencesCache = new PreferencesCache(getCachePreferences(), getJsonConverterFactory());
    }

    /**
     * Builds its own AppController(0) from the file store and cache directory, starting with three
     * empty sets. It is a different object from the one returned by getAppController.
     */
    public final AppController getStorageController() {
        if (storageController == null) {
            synchronized (this) {
                if (storageController == null) {
                    FileStore fileStore = this.fileStore;
                    CacheDirectory cacheDirectory = this.cacheDirectory;
                    // Null checks, so a missing file store or cache directory throws before the
                    // controller is built.
                    fileStore.getClass();
                    cacheDirectory.getClass();
                    AppController controller = new AppController(0);
                    controller.fileStore = fileStore;
                    controller.cacheDirectory = cacheDirectory;
                    controller.entries = new HashSet<>();
                    controller.pendingEntries = new HashSet<>();
                    controller.removedEntries = new HashSet<>();
                    // The file store, the cache directory and the three sets are set before this
                    // volatile write. Any thread that later reads storageController sees them
                    // filled.
                    storageController = controller;
                }
            }
        }
        return storageController;
    }

    /**
     * This getter and the similar ones below cache a constructor argument in a volatile field.
     * They always return the same object as the matching final field.
     */
    public final PlateStateHolder getPlateStateHolder() {
        if (cachedPlateStateHolder == null) {
            synchronized (this) {
                if (cachedPlateStateHolder == null) {
                    cachedPlateStateHolder = plateStateHolder;
                }
            }
        }
        return cachedPlateStateHolder;
    }

    public final AppConfig getAppConfig() {
        // If the constructor got null for appConfig, the cached field stays null. Every call then
        // takes the lock again and returns null.
        if (cachedAppConfig == null) {
            synchronized (this) {
                if (cachedAppConfig == null) {
                    cachedAppConfig = appConfig;
                }
            }
        }
        return cachedAppConfig;
    }

    public final SearchApi getSearchApi() {
        // Same pattern as getAppConfig. It is used by getPhotoSearchHolder as the first argument
        // of the search source.
        if (cachedSearchApi == null) {
            synchronized (this) {
                if (cachedSearchApi == null) {
                    cachedSearchApi = searchApi;
                }
            }
        }
        return cachedSearchApi;
    }

    public final DispatcherProvider getDispatcherProvider() {
        // Same pattern as getAppConfig. getPhotoSearchHolder and getPhotoSetRepository both get
        // this one dispatcher provider through it.
        if (cachedDispatcherProvider == null) {
            synchronized (this) {
                if (cachedDispatcherProvider == null) {
                    cachedDispatcherProvider = dispatcherProvider;
                }
            }
        }
        return cachedDispatcherProvider;
    }

    public final JsonConverterFactory getJsonConverterFactory() {
        // getAppHelper, getPreferencesCache, getPhotoSearchHolder and getPhotoSetRepository all
        // call this getter. They therefore share the one factory given to the constructor.
        if (cachedJsonConverterFactory == null) {
            synchronized (this) {
                if (cachedJsonConverterFactory == null) {
                    cachedJsonConverterFactory = jsonConverterFactory;
                }
            }
        }
        return cachedJsonConverterFactory;
    }

    public final AppController getAppController() {
        // Used by getStateHolder3, getPhotoSearchHolder and getPhotoSetRepository. All three get
        // the constructor's controller, not the storage controller.
        if (cachedAppController == null) {
            synchronized (this) {
                if (cachedAppController == null) {
                    cachedAppController = appController;
                }
            }
        }
        return cachedAppController;
    }

    public final SharedPreferences getCachePreferences() {
        // Same pattern as getAppConfig. Its only shown caller is getPreferencesCache.
        if (cachedCachePreferences == null) {
            synchronized (this) {
                if (cachedCachePreferences == null) {
                    cachedCachePreferences = cachePreferences;
                }
            }
        }
        return cachedCachePreferences;
    }

    public final ConfigProvider getConfigProvider() {
        // Same pattern as getAppConfig. getPhotoSetRepository reads the remote config value
        // through the provider returned here.
        if (cachedConfigProvider == null) {
            synchronized (this) {
                if (cachedConfigProvider == null) {
                    cachedConfigProvider = configProvider;
                }
            }
        }
        return cachedConfigProvider;
    }

    public final LicenseManager getLicenseManager() {
        // Same pattern as getAppConfig. A null constructor argument makes every call lock and
        // return null.
        if (cachedLicenseManager == null) {
            synchronized (this) {
                if (cachedLicenseManager == null) {
                    cachedLicenseManager = licenseManager;
                }
            }
        }
        return cachedLicenseManager;
    }

    public final PurchaseManager getPurchaseManager() {
        // Same pattern as getAppConfig, mirroring the final purchaseManager field.
        if (cachedPurchaseManager == null) {
            synchronized (this) {
                if (cachedPurchaseManager == null) {
                    cachedPurchaseManager = purchaseManager;
                }
            }
        }
        return cachedPurchaseManager;
    }

    /**
     * The search source gets its own new request factory. The other dependencies come from the
     * shared getters, so the stats store and dispatchers are the ones cached on this component.
     */
    public final TaggedHolder getPhotoSearchHolder() {
        if (photoSearchHolder == null) {
            synchronized (this) {
                if (photoSearchHolder == null) {
                    // The arguments are built left to right: the search API, then a new request
                    // factory from the shared controller and converter factory, then the stats
                    // store, then the dispatchers. Each shared getter may fill its own field
                    // during this call.
                    PhotoSearchSource source = new PhotoSearchSource(getSearchApi(),
                            new SearchRequestFactory(getAppController(), getJsonConverterFactory()), getPhotoStatsStore(),
                            getDispatcherProvider());
                    // The holder wraps the source. Later callers get this same holder, and so the
                    // same source.
                    photoSearchHolder = new TaggedHolder(17, source);
                }
            }
        }
        return photoSearchHolder;
    }

    /**
     * Backed by the stats preferences passed to the constructor.
     */
    public final PhotoStatsStore getPhotoStatsStore() {
        if (photoStatsStore == null) {
            synchronized (this) {
                if (photoStatsStore == null) {
                    // Copies the final field into a local before the store is built from it.
                    SharedPreferences statsPreferences = this.statsPreferences;
                    photoStatsStore = new PhotoStatsStore(statsPreferences, 0);
                }
            }
        }
        return photoStatsStore;
    }

    /**
     * The remote config value is read once, when the repository is built. A value assigned to that
     * field afterwards does not reach this repository.
     */
    public final PhotoSetRepository getPhotoSetRepository() {
        if (photoSetRepository == null) {
            synchronized (this) {
                if (photoSetRepository == null) {
                    // All four dependencies are fetched through the shared getters first, so their
                    // cached fields are filled before the null checks that follow.
                    AppController controller = getAppController();
                    JsonConverterFactory converterFactory = getJsonConverterFactory();
                    DispatcherProvider dispatchers = getDispatcherProvider();
                    ConfigProvider config = getConfigProvider();
                    // Null checks for every argument before the repository is constructed.
                    controller.getClass();
                    converterFactory.getClass();
                    dispatchers.getClass();
                    config.getClass();
                    // The repository keeps the value read at this moment from the provider's
                    // remote config values. It does not read that value again later.
                    photoSetRepository = new PhotoSetRepository(controller, converterFactory, dispatchers,
                            ((ConfigValues) config.remoteConfig.values.getValue()).value);
                }
            }
        }
        return photoSetRepository;
    }
}
