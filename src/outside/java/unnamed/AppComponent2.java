/*
 * Builds and caches the app's shared objects on demand: the constructor only stores ready-made
 * dependencies in final fields, and each public or private getter creates or copies its object the
 * first time it is called, then returns the cached instance. Getters use double-checked locking on
 * this component's monitor and call one another, so building a RepositoryBundle,
 * DependencyContainer or ReviewSource pulls in the pieces it needs, such as the DeepLinks over the
 * stored SharedPreferences and the ClipboardState. Because Java monitors are reentrant, a getter
 * that calls another getter while already holding the lock does not block itself. Objects created
 * once, like the DeepLinks and the ValueHolder, are shared by every consumer built after them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

public final class AppComponent2 {

    /**
     * Volatile caches: null means not built yet. A getter fills its field inside
     * synchronized(this), and later calls read it without taking the lock.
     */
    public volatile TokenProvider dispatchers;
    public volatile ConfigProvider executors;
    public volatile Resources appResources;
    public volatile DisplayConfig displayConfigCache;
    public volatile Analytics threadPoolCache;
    public volatile ScreenMetrics retrofitCache;
    public volatile PlateStorageHolder preferenceStoreCache;
    public volatile ExperimentFlags configSourceCache;
    public volatile PlateStorageHolder settingsStoreCache;
    public volatile DeepLinks prefsDataSourceCache;
    public volatile DeepLinks prefsDataSource;
    public volatile RepositoryBundle repositoryBundle;
    public volatile AlbumInteractor networkClientCache;
    public volatile ImageCache2 imageCache;
    public volatile LicenseManager licenseManagerCache;
    /**
     * Shared ValueHolder, filled by whichever of getFeatureStore or getSyncManager runs first, so
     * both hand the same holder to what they build; in this class it is only read and written
     * while holding this component's lock.
     */
    public ValueHolder valueHolder;
    public volatile CameraLogger loggerCache;
    public volatile ImageCache sessionHolder;
    public volatile ExperimentFlags remoteConfigCache;
    /**
     * Shared ChainedFilter over the DeepLinks and a ParamsFactory, created lazily inside
     * getSyncManager under the component lock.
     */
    public ChainedFilter compositeLoader;
    public volatile NetworkHelper networkHelper;
    public volatile DeviceBundle deviceBundle;
    public volatile Clock clockCache;
    public volatile CryptoHelper cryptoCache;
    public volatile PlateStorageHolder settingsBackupCache;
    public volatile DefaultLogger deviceInfoCache;
    public volatile AlbumInteractor networkExecutorCache;
    public volatile PlateStorageHolder featureStore;
    public volatile SharedPreferences cachedPreferences;
    public volatile PhotoSearchRepository featureRouter;
    public volatile AssetCache assetCache;
    public volatile ChainedFilter defaultSelectorLoader;
    public volatile ErrorHandler connectivityCache;
    public volatile ClipboardState databaseProvider;
    public volatile DependencyContainer syncManager;
    public volatile ReviewSource reportBuilder;
    /**
     * The task, permission and three provider factories feed getRepositoryBundle; each is built
     * once and receives this component itself plus an int argument.
     */
    public TaskFactory taskFactory;
    public PermissionChecker permissionChecker;
    public ProviderFactory providerFactory;
    public ProviderFactory providerFactoryTwo;
    public ProviderFactory providerFactoryThree;
    /**
     * Ready-made dependencies supplied by the caller; several getters below just copy one of these
     * into its volatile cache on first use.
     */
    public final PlateStorageHolder preferenceStore;
    public final AlbumInteractor networkExecutor;
    public final AppealSerializer localeProvider;
    public final Context appContext;
    public final Resources appResourcesBase;
    public final AppealClient appealClient;
    public final ConfigProvider executorsBase;
    public final ComponentHolder2 componentHolder;
    public final ErrorHandler connectivityCheck;
    public final SharedPreferences preferences;
    public final Analytics analytics;
    public final DefaultLogger deviceInfo;
    public final ComponentProvider2 componentProvider;
    public final Clock clock;
    public final CryptoHelper crypto;
    public final ResponseHolder responseParser;
    public final ExperimentFlags remoteConfig;
    public final RefreshBinder cacheKeyBuilder;
    public final ExperimentFlags configSource;
    public final ScreenMetrics retrofit;
    public final DeepLinks prefsDataSourceBase;
    public final DisplayConfig displayConfig;
    public final ChainedFilter compositeLoaderBase;
    public final PlateStorageHolder settingsBackup;
    public final TokenProvider dispatchersBase;
    public final PlateStorageHolder settingsFallback;
    public final CameraLogger logger;
    public final LicenseManager licenseManager;

    /**
     * Only stores its arguments, so every derived object waits for its getter. The analytics
     * argument is a DefaultAnalytics but is kept as Analytics.
     */
    public AppComponent2(
            PlateStorageHolder preferenceStore,
            AlbumInteractor networkExecutor,
            AppealSerializer localeProvider,
            Context appContext,
            Resources appResourcesBase,
            AppealClient appealClient,
            ConfigProvider executorsBase,
            ComponentHolder2 componentHolder,
            ErrorHandler connectivityCheck,
            SharedPreferences preferences,
            DefaultAnalytics analytics,
            DefaultLogger deviceInfo,
            ComponentProvider2 componentProvider,
            Clock clock,
            CryptoHelper crypto,
            ResponseHolder responseParser,
            ExperimentFlags remoteConfig,
            RefreshBinder cacheKeyBuilder,
            ExperimentFlags configSource,
            ScreenMetrics retrofit,
            DeepLinks prefsDataSourceBase,
            DisplayConfig displayConfig,
            ChainedFilter compositeLoaderBase,
            PlateStorageHolder settingsBackup,
            TokenProvider dispatchersBase,
            PlateStorageHolder settingsFallback,
            CameraLogger logger,
            LicenseManager licenseManager
    ) {
        this.preferenceStore = preferenceStore;
        this.networkExecutor = networkExecutor;
        this.localeProvider = localeProvider;
        this.appContext = appContext;
        this.appResourcesBase = appResourcesBase;
        this.appealClient = appealClient;
        this.executorsBase = executorsBase;
        this.componentHolder = componentHolder;
        this.connectivityCheck = connectivityCheck;
        this.preferences = preferences;
        this.analytics = analytics;
        this.deviceInfo = deviceInfo;
        this.componentProvider = componentProvider;
        this.clock = clock;
        this.crypto = crypto;
        this.responseParser = responseParser;
        this.remoteConfig = remoteConfig;
        this.cacheKeyBuilder = cacheKeyBuilder;
        this.configSource = configSource;
        this.retrofit = retrofit;
        this.prefsDataSourceBase = prefsDataSourceBase;
        this.displayConfig = displayConfig;
        this.compositeLoaderBase = compositeLoaderBase;
        this.settingsBackup = settingsBackup;
        this.dispatchersBase = dispatchersBase;
        this.settingsFallback = settingsFallback;
        this.logger = logger;
        this.licenseManager = licenseManager;
    }

    /**
     * Fetches the task factory, permission checker and three provider factories, creating any that
     * are missing, then passes them as first, third, second, tasks, permissions plus the constant
     * 1. The factory built with 0 (providerFactoryThree) therefore lands in the second slot, and
     * the one built with 1 (providerFactoryTwo) in the third.
     */
    public final RepositoryBundle getRepositoryBundle() {
        // Fast path once the bundle exists: no lock is taken.
        if (repositoryBundle != null) {
            return repositoryBundle;
        }
        synchronized (this) {
            // Re-check under the lock, because another thread may have built the bundle between
            // the first check and entering the monitor; without it two bundles could be created
            // and one of them lost.
            if (repositoryBundle != null) {
                return repositoryBundle;
            }
            final TaskFactory tasks = getTaskFactory();
            final PermissionChecker permissions = getPermissionChecker();
            final ProviderFactory first = getProviderFactory();
            final ProviderFactory third = getProviderFactoryThree();
            final ProviderFactory second = getProviderFactoryTwo();
            final RepositoryBundle newInstance
                    = new RepositoryBundle(first, third, second, tasks, permissions, 1);
            repositoryBundle = newInstance;
        }
        return repositoryBundle;
    }

    /**
     * The private factory getters repeat the same double-checked pattern; each new object is
     * handed this component.
     */
    private TaskFactory getTaskFactory() {
        if (taskFactory != null) {
            return taskFactory;
        }
        synchronized (this) {
            if (taskFactory != null) {
                return taskFactory;
            }
            final TaskFactory newInstance
                    = new TaskFactory(1, this);
            taskFactory = newInstance;
        }
        return taskFactory;
    }

    private PermissionChecker getPermissionChecker() {
        if (permissionChecker != null) {
            return permissionChecker;
        }
        synchronized (this) {
            if (permissionChecker != null) {
                return permissionChecker;
            }
            final PermissionChecker newInstance
                    = new PermissionChecker(7, this);
            permissionChecker = newInstance;
        }
        return permissionChecker;
    }

    /**
     * The three ProviderFactory getters differ only in the int they pass: 2 here, 0 for
     * providerFactoryThree and 1 for providerFactoryTwo.
     */
    private ProviderFactory getProviderFactory() {
        if (providerFactory != null) {
            return providerFactory;
        }
        synchronized (this) {
            if (providerFactory != null) {
                return providerFactory;
            }
            final ProviderFactory newInstance
                    = new ProviderFactory(this, 2);
            providerFactory = newInstance;
        }
        return providerFactory;
    }

    private ProviderFactory getProviderFactoryThree() {
        if (providerFactoryThree != null) {
            return providerFactoryThree;
        }
        synchronized (this) {
            if (providerFactoryThree != null) {
                return providerFactoryThree;
            }
            final ProviderFactory newInstance
                    = new ProviderFactory(this, 0);
            providerFactoryThree = newInstance;
        }
        return providerFactoryThree;
    }

    private ProviderFactory getProviderFactoryTwo() {
        if (providerFactoryTwo != null) {
            return providerFactoryTwo;
        }
        synchronized (this) {
            if (providerFactoryTwo != null) {
                return providerFactoryTwo;
            }
            final ProviderFactory newInstance
                    = new ProviderFactory(this, 1);
            providerFactoryTwo = newInstance;
        }
        return providerFactoryTwo;
    }

    /**
     * Built from the analytics instance and the shared DeepLinks; both getters are entered while
     * this lock is already held, which reentrancy permits.
     */
    public final AssetCache getAssetCache() {
        if (assetCache != null) {
            return assetCache;
        }
        synchronized (this) {
            if (assetCache != null) {
                return assetCache;
            }
            final DeepLinks dataSource = getPrefsDataSource();
            final Analytics threadPool = getThreadPool();
            final AssetCache newInstance
                    = new AssetCache(threadPool, dataSource);
            assetCache = newInstance;
        }
        return assetCache;
    }

    /**
     * Same inputs as getAssetCache but a separate ImageCache2 object; getSyncManager later
     * attaches its ListenerSet.
     */
    public final ImageCache2 getImageCache() {
        if (imageCache != null) {
            return imageCache;
        }
        synchronized (this) {
            if (imageCache != null) {
                return imageCache;
            }

            final ImageCache2 newInstance
                    = new ImageCache2(
                            getThreadPool(), getPrefsDataSource());
            imageCache = newInstance;
        }
        return imageCache;
    }

    /**
     * Assembles the DependencyContainer from the feature store, the DeepLinks, a filter chain, the
     * shared ValueHolder and the image cache's listeners, while also making sure the asset cache
     * has its LogSink. Every part is either shared through a cache field or created fresh for this
     * container only.
     */
    public final DependencyContainer getSyncManager() {
        if (syncManager != null) {
            return syncManager;
        }
        synchronized (this) {
            if (syncManager != null) {
                return syncManager;
            }
            // getFeatureStore may create valueHolder here, in which case the holder check further
            // down reuses it instead of building another.
            final PlateStorageHolder store = getFeatureStore();
            final DeepLinks dataSource = getPrefsDataSource();
            // Reading this static makes sure ChainedFilter is initialized.
            Object progressAttrs = ChainedFilter.INDETERMINATE_PROGRESS_ATTRS;
            // AppHelper gets the same DeepLinks instance as dataSource, since getPrefsDataSource
            // returns its cached object.
            final AppHelper appHelper = new AppHelper(appContext, getPrefsDataSource());
            // Reuse or create the shared composite loader; a new one wraps the DeepLinks with a
            // ParamsFactory built with 2.
            ChainedFilter loader = compositeLoader;
            if (loader == null) {
                loader = new ChainedFilter(getPrefsDataSource(), new ParamsFactory(appContext, 2));
                compositeLoader = loader;
            }
            // helperFilter chains the AppHelper in front of the shared loader.
            final ChainedFilter helperFilter = new ChainedFilter(appHelper, loader);
            // compositeLoader was assigned just above, so in this flow sharedLoader is the same
            // object as loader; the container receives that loader both directly and inside
            // helperFilter.
            ChainedFilter sharedLoader = compositeLoader;
            if (sharedLoader == null) {
                sharedLoader = new ChainedFilter(getPrefsDataSource(), new ParamsFactory(appContext, 2));
                compositeLoader = sharedLoader;
            }
            // Reuse the holder made by getFeatureStore, or create one over the ClipboardState.
            ValueHolder holder = valueHolder;
            if (holder == null) {
                holder = new ValueHolder(getDatabaseProvider());
                valueHolder = holder;
            }
            final ImageCache2 cache = getImageCache();
            // The ListenerSet is created at most once per cache, guarded by the cache's own
            // monitor while this component's lock is still held, so locks are taken in the order
            // component, then cache.
            if (cache.listeners == null) {
                synchronized (cache) {
                    if (cache.listeners == null) {
                        cache.listeners = new ListenerSet(28);
                    }
                }
            }
            final ListenerSet listeners = cache.listeners;
            final AssetCache assets = getAssetCache();
            // The AssetCache gets its LogSink the same way, under its own monitor.
            if (assets.logger == null) {
                synchronized (assets) {
                    if (assets.logger == null) {
                        assets.logger = new LogSink(23);
                    }
                }
            }
            final DependencyContainer newInstance
                    = new DependencyContainer(store, dataSource, helperFilter, sharedLoader, holder, listeners);
            syncManager = newInstance;
        }
        return syncManager;
    }

    /**
     * Combines the dispatchers, the appeal client, the locale serializer, a fresh Parser and a new
     * RefreshBinder over the shared ClipboardState; that RefreshBinder is a separate object from
     * the cacheKeyBuilder field.
     */
    public final PhotoSearchRepository getFeatureRouter() {
        if (featureRouter != null) {
            return featureRouter;
        }
        synchronized (this) {
            if (featureRouter != null) {
                return featureRouter;
            }

            final PhotoSearchRepository newInstance
                    = new PhotoSearchRepository(
                            getDispatchers(), appealClient, localeProvider, new Parser(),
                            new RefreshBinder(getDatabaseProvider()));
            featureRouter = newInstance;
        }
        return featureRouter;
    }

    /**
     * Copy getters like this one only move a constructor field into its volatile cache. If the
     * field is null the cache stays null, so every call takes the lock again and returns null.
     */
    public final Analytics getThreadPool() {
        if (threadPoolCache != null) {
            return threadPoolCache;
        }
        synchronized (this) {
            if (threadPoolCache != null) {
                return threadPoolCache;
            }
            final Analytics newInstance
                    = analytics;
            threadPoolCache = newInstance;
        }
        return threadPoolCache;
    }

    /**
     * Returns the settingsFallback passed to the constructor, not settingsBackup or
     * preferenceStore.
     */
    public final PlateStorageHolder getSettingsStore() {
        if (settingsStoreCache != null) {
            return settingsStoreCache;
        }
        synchronized (this) {
            if (settingsStoreCache != null) {
                return settingsStoreCache;
            }
            final PlateStorageHolder newInstance
                    = settingsFallback;
            settingsStoreCache = newInstance;
        }
        return settingsStoreCache;
    }

    /**
     * Copies dispatchersBase; getFeatureRouter reads it through here.
     */
    public final TokenProvider getDispatchers() {
        if (dispatchers != null) {
            return dispatchers;
        }
        synchronized (this) {
            if (dispatchers != null) {
                return dispatchers;
            }
            final TokenProvider newInstance
                    = dispatchersBase;
            dispatchers = newInstance;
        }
        return dispatchers;
    }

    /**
     * Copies configSource, not remoteConfig, although both have the same type; getReportBuilder
     * reads it through here.
     */
    public final ExperimentFlags getConfigSource() {
        if (configSourceCache != null) {
            return configSourceCache;
        }
        synchronized (this) {
            if (configSourceCache != null) {
                return configSourceCache;
            }
            final ExperimentFlags newInstance
                    = configSource;
            configSourceCache = newInstance;
        }
        return configSourceCache;
    }

    /**
     * Builds a FileHelper whose two flags read the preference keys feature_color_unlocked and
     * feature_frame_unlocked, each with default Boolean.FALSE and the extra argument 0, and pairs
     * it with the shared ValueHolder.
     */
    public final PlateStorageHolder getFeatureStore() {
        if (featureStore != null) {
            return featureStore;
        }
        synchronized (this) {
            if (featureStore != null) {
                return featureStore;
            }
            final SharedPreferences sharedPreferences = getSharedPreferences();
            final FileHelper flags = new FileHelper();
            // Both flags share the preferences returned by getSharedPreferences, so they read the
            // same store as DeepLinks and ClipboardState.
            flags.colorUnlocked = new PreferenceValue(sharedPreferences, "feature_color_unlocked", Boolean.FALSE, 0);
            flags.frameUnlocked = new PreferenceValue(sharedPreferences, "feature_frame_unlocked", Boolean.FALSE, 0);
            ValueHolder holder = valueHolder;
            if (holder == null) {
                holder = new ValueHolder(getDatabaseProvider());
                valueHolder = holder;
            }
            final PlateStorageHolder newInstance
                    = new PlateStorageHolder(holder, flags);
            featureStore = newInstance;
        }
        return featureStore;
    }

    /**
     * One DeepLinks wraps the cached SharedPreferences; the asset cache, image cache, AppHelper
     * and composite loader all use this instance.
     */
    public final DeepLinks getPrefsDataSource() {
        if (prefsDataSource != null) {
            return prefsDataSource;
        }
        synchronized (this) {
            if (prefsDataSource != null) {
                return prefsDataSource;
            }

            final DeepLinks newInstance
                    = new DeepLinks(getSharedPreferences());
            prefsDataSource = newInstance;
        }
        return prefsDataSource;
    }

    /**
     * Combines the config source, the ClipboardState and the settings store, each created or
     * copied on demand while this lock is held.
     */
    public final ReviewSource getReportBuilder() {
        if (reportBuilder != null) {
            return reportBuilder;
        }
        synchronized (this) {
            if (reportBuilder != null) {
                return reportBuilder;
            }
            final ReviewSource newInstance
                    = new ReviewSource(getConfigSource(),
                            getDatabaseProvider(), getSettingsStore());
            reportBuilder = newInstance;
        }
        return reportBuilder;
    }

    /**
     * Built from the application context, the response parser and the cached SharedPreferences;
     * ValueHolder, the RefreshBinder in getFeatureRouter and ReviewSource all take this same
     * instance.
     */
    public final ClipboardState getDatabaseProvider() {
        if (databaseProvider != null) {
            return databaseProvider;
        }
        synchronized (this) {
            if (databaseProvider != null) {
                return databaseProvider;
            }
            final SharedPreferences sharedPreferences = getSharedPreferences();
            // Assigned straight to the volatile field, which happens only after the constructor
            // returns, so readers on the fast path see a fully built object.
            databaseProvider = new ClipboardState(appContext,
                    responseParser, sharedPreferences);
        }
        return databaseProvider;
    }

    /**
     * Casts the holder's value to ImageCache on first call. A value of another type throws
     * ClassCastException on every call, and a null value leaves the cache empty, so the lookup is
     * retried next time.
     */
    public final ImageCache getSessionHolder() {
        if (sessionHolder != null) {
            return sessionHolder;
        }
        synchronized (this) {
            if (sessionHolder != null) {
                return sessionHolder;
            }

            final ImageCache newInstance
                    = (ImageCache) componentHolder.value;
            sessionHolder = newInstance;
        }
        return sessionHolder;
    }

    /**
     * Every preference-backed object in this class goes through this getter, so all of them share
     * the SharedPreferences passed to the constructor.
     */
    public final SharedPreferences getSharedPreferences() {
        if (cachedPreferences != null) {
            return cachedPreferences;
        }
        synchronized (this) {
            if (cachedPreferences != null) {
                return cachedPreferences;
            }

            final SharedPreferences newInstance
                    = preferences;
            cachedPreferences = newInstance;
        }
        return cachedPreferences;
    }
}
