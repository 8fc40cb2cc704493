/*
 * Builds and holds the photo upload objects: each getter returns its cached object or, on first
 * use, either wraps an injected field or constructs a new object, sometimes from other getters.
 * getPrefsStore and getSecondaryPrefsStore call getJsonConverter, getPhotoUploader calls
 * getSecondaryCache, and getUploadManager pulls the config, interceptor, converter and both
 * preference stores, so one first call can build several objects. Nested getter calls re-enter the
 * monitor on this, which Java allows for the thread that already holds it. The first constructor
 * fills only the ten final fields; the second also fills the provider fields that
 * getPhotoUploadApi and getNotificationChannel read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploadResponse;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploader;

/**
 * Lazily creates and caches its dependencies with double-checked locking on this instance.
 * Each getter keeps its objects in fields of its own.
 */
public final class PhotoUploadComponent {
    /**
     * Shared preferences used by the mode-0 PrefsStore in getPrefsStore and passed to
     * PollBannerView in getPhotoUploadService.
     */
    public final SharedPreferences prefs;
    public final Object interceptor;
    public final Object telemetry;
    /**
     * Holds the App under the first constructor, which getPhotoUploader casts back to App, and a
     * CryptoHelper under the second.
     */
    public final Object settings;
    public final Object apiRouter;
    /**
     * Holds an AppConfigurator under the first constructor, read by getUploadManager, or a
     * ClockProvider under the second, read by getPhotoUploadService; getClock does not use it.
     */
    public final Object clock;
    public final Object dispatcher;
    /**
     * Holds the JsonConverterFactory under the first constructor and a Context under the second;
     * getJsonConverter and getPhotoUploadService cast it to those types.
     */
    public final Object context;
    public final Object secondaryPrefs;
    public final AppController config;

    // Component caches
    public volatile Object cachedJsonConverter;
    /**
     * Each cache is read once outside the lock and a non-null value is returned without locking;
     * volatile makes the object written under the lock visible to other threads.
     */
    public volatile Object cachedConfig;
    public volatile Object cachedRepository;
    /**
     * Holds the TypedDelegate built in getUploadManager, not the apiRouter field.
     */
    public volatile Object cachedApiRouter;
    public volatile Object cachedPhotoUploadApi;
    public volatile Object cachedDispatcher;
    public volatile Object cachedInterceptor;
    public volatile Object cachedClock;
    public volatile Object cachedResourceProvider;
    public volatile Object cachedSecondaryPrefsStore;
    public volatile Object cachedPhotoStore;
    public volatile Object cachedCache;
    /**
     * Holds the PollBannerView built by getPhotoUploadService.
     */
    public volatile Object cachedPhotoUploadService;
    public volatile Object cachedPrefsStore;
    public volatile Object cachedUploadViewModel;
    public volatile Object cachedBinding;
    public volatile Object cachedNotificationChannel;
    public volatile Object cachedUploadManager;
    /**
     * Holds the MultiRoleHolder that getUploadManager builds and passes as the first argument of
     * UploadManager.
     */
    public volatile Object cachedUploadService;
    public volatile Object cachedUploadTask;
    public volatile Object cachedUploadMonitor;
    /**
     * Holds apiRouter as returned by getApiRouter.
     */
    public volatile Object cachedGalleryBridge;
    public volatile Object cachedPhotoUploader;

    // Injected provider objects; some are later replaced by the instances they cache
    public Object cacheFactory;
    /**
     * These fields are not volatile; outside the constructors they are read and written only
     * inside the synchronized blocks of the getters.
     */
    public Object apiFactory;
    public Object cacheHolder;
    public Object viewModelHolder;
    public Object uploadHolder;
    /**
     * Holds the IndexedLazyProvider(4, this) created by getUploadViewModel.
     */
    public LazyProvider cachedTelemetry;
    public Object cachedUploadRepository;
    public Object cachedPhotoStorage;
    public Object cachedUploadTaskProvider;
    public Object cachedUploadTaskItem;
    public Object cachedMonitorHost;
    /**
     * Backing instances for getCache and getSecondaryCache; once set, those getters reuse them
     * instead of building a new MemoryCache(3).
     */
    public Object cachedMemoryCache;
    public Object cachedSecondaryMemoryCache;

    public PhotoUploadComponent(JsonConverterFactory jsonConverterFactory, App context,
                               SharedPreferences prefs, SharedPreferences secondaryPrefs,
                               AppController config, MultiRoleHolder apiRouter, EventDispatcher dispatcher,
                               Connectivity interceptor, AppConfigurator configurator,
                               TaskWrapper telemetry) {
        // The converter factory goes into context and the App into settings; later getters cast
        // these fields back to those types.
        this.context = jsonConverterFactory;
        this.settings = context;
        this.prefs = prefs;
        this.secondaryPrefs = secondaryPrefs;
        this.config = config;
        this.apiRouter = apiRouter;
        this.dispatcher = dispatcher;
        this.interceptor = interceptor;
        this.clock = configurator;
        this.telemetry = telemetry;
    }

    public PhotoUploadComponent(Context context, CryptoHelper settings, SecondaryPreferences secondaryPrefs,
                               GalleryBridge apiRouter, AppController config,
                               ActivityTracker2 dispatcher, AnalyticsDispatcher interceptor,
                               ClockProvider clock, StoreConfig telemetry, SharedPreferences prefs,
                               Provider2 cacheFactory, ApiFactory apiFactory,
                               ComponentProvider3 cacheHolder,
                               CallbackAdapter viewModelHolder,
                               UploadRepository uploadHolder) {
        this.context = context;
        this.settings = settings;
        this.secondaryPrefs = secondaryPrefs;
        this.apiRouter = apiRouter;
        this.config = config;
        this.dispatcher = dispatcher;
        this.interceptor = interceptor;
        this.clock = clock;
        this.telemetry = telemetry;
        this.prefs = prefs;
        // cacheFactory.provide() and cacheHolder.provide() are each called at most once, on first
        // use of getPhotoUploadApi and getNotificationChannel.
        this.cacheFactory = cacheFactory;
        this.apiFactory = apiFactory;
        this.cacheHolder = cacheHolder;
        this.viewModelHolder = viewModelHolder;
        this.uploadHolder = uploadHolder;
    }

    public JsonConverterFactory getJsonConverter() {
        // First check without the lock; the second check inside it keeps two racing threads from
        // both assigning.
        if (cachedJsonConverter == null) {
            synchronized (this) {
                if (cachedJsonConverter == null) {
                    // No object is built: the cached value is the context field itself, cast to
                    // JsonConverterFactory.
                    cachedJsonConverter = (JsonConverterFactory) context;
                }
            }
        }
        return (JsonConverterFactory) cachedJsonConverter;
    }

    public AppController getConfig() {
        if (cachedConfig == null) {
            synchronized (this) {
                if (cachedConfig == null) {
                    cachedConfig = config;
                }
            }
        }
        return (AppController) cachedConfig;
    }

    public EventDispatcher getDispatcher() {
        if (cachedDispatcher == null) {
            synchronized (this) {
                if (cachedDispatcher == null) {
                    cachedDispatcher = (EventDispatcher) dispatcher;
                }
            }
        }
        return (EventDispatcher) cachedDispatcher;
    }

    public GalleryBridge getApiRouter() {
        if (cachedGalleryBridge == null) {
            synchronized (this) {
                if (cachedGalleryBridge == null) {
                    // apiRouter is returned as a GalleryBridge, the type the second constructor
                    // receives.
                    cachedGalleryBridge = (GalleryBridge) apiRouter;
                }
            }
        }
        return (GalleryBridge) cachedGalleryBridge;
    }

    public Connectivity getNetworkInterceptor() {
        if (cachedInterceptor == null) {
            synchronized (this) {
                if (cachedInterceptor == null) {
                    cachedInterceptor = (Connectivity) interceptor;
                }
            }
        }
        return (Connectivity) cachedInterceptor;
    }

    public Settings2 getClock() {
        if (cachedClock == null) {
            synchronized (this) {
                if (cachedClock == null) {
                    // Ignores the clock field and creates a fresh Settings2 once.
                    cachedClock = new Settings2();
                }
            }
        }
        return (Settings2) cachedClock;
    }

    public PlateActionHelper getResourceProvider() {
        if (cachedResourceProvider == null) {
            synchronized (this) {
                if (cachedResourceProvider == null) {
                    cachedResourceProvider = new PlateActionHelper(12);
                }
            }
        }
        return (PlateActionHelper) cachedResourceProvider;
    }

    public DeviceInfo getRepository() {
        if (cachedRepository == null) {
            synchronized (this) {
                if (cachedRepository == null) {
                    cachedRepository = new DeviceInfo();
                }
            }
        }
        return (DeviceInfo) cachedRepository;
    }

    public MemoryCache getCache() {
        if (cachedPhotoStore == null) {
            synchronized (this) {
                if (cachedPhotoStore == null) {
                    // Reuses a MemoryCache already held in cachedMemoryCache. Otherwise it builds
                    // MemoryCache(3) and writes it back, so later reads of cachedMemoryCache return
                    // the same instance.
                    MemoryCache x = (MemoryCache) cachedMemoryCache;
                    if (x == null) {
                        x = new MemoryCache(3);
                        cachedMemoryCache = x;
                    }
                    cachedPhotoStore = x;
                }
            }
        }
        return (MemoryCache) cachedPhotoStore;
    }

    public MemoryCache getSecondaryCache() {
        if (cachedCache == null) {
            synchronized (this) {
                if (cachedCache == null) {
                    // Same fallback as getCache, but backed by cachedSecondaryMemoryCache.
                    MemoryCache x = (MemoryCache) cachedSecondaryMemoryCache;
                    if (x == null) {
                        x = new MemoryCache(3);
                        cachedSecondaryMemoryCache = x;
                    }
                    cachedCache = x;
                }
            }
        }
        return (MemoryCache) cachedCache;
    }

    public PrefsStore getPrefsStore() {
        if (cachedPrefsStore == null) {
            synchronized (this) {
                if (cachedPrefsStore == null) {
                    // Mode 0 pairs prefs with the shared converter; getSecondaryPrefsStore pairs
                    // secondaryPrefs with mode 1, so both stores use the same converter instance.
                    cachedPrefsStore = new PrefsStore(prefs, (JsonConverterFactory) getJsonConverter(), 0);
                }
            }
        }
        return (PrefsStore) cachedPrefsStore;
    }

    public PrefsStore getSecondaryPrefsStore() {
        if (cachedSecondaryPrefsStore == null) {
            synchronized (this) {
                if (cachedSecondaryPrefsStore == null) {
                    cachedSecondaryPrefsStore = new PrefsStore((SharedPreferences) secondaryPrefs, (JsonConverterFactory) getJsonConverter(), 1);
                }
            }
        }
        return (PrefsStore) cachedSecondaryPrefsStore;
    }

    public DispatchLambda getUploadTask() {
        if (cachedUploadTask == null) {
            synchronized (this) {
                if (cachedUploadTask == null) {
                    // Each helper provider is created at most once and kept in its own field, apart
                    // from the providers getUploadViewModel keeps.
                    SwitchProvider switchProvider = (SwitchProvider) cachedUploadTaskProvider;
                    if (switchProvider == null) {
                        switchProvider = new SwitchProvider(this, 1);
                        cachedUploadTaskProvider = switchProvider;
                    }
                    SwitchProvider provider = switchProvider;
                    IndexedItem indexedItem = (IndexedItem) cachedUploadTaskItem;
                    if (indexedItem == null) {
                        indexedItem = new IndexedItem(1, this);
                        cachedUploadTaskItem = indexedItem;
                    }
                    // The DispatchLambda gets the provider, the constant 14 and the item; both
                    // helpers are given this component.
                    cachedUploadTask = new DispatchLambda(provider, 14, indexedItem);
                }
            }
        }
        return (DispatchLambda) cachedUploadTask;
    }

    public UploadViewModelFactory getUploadViewModel() {
        if (cachedUploadViewModel == null) {
            synchronized (this) {
                if (cachedUploadViewModel == null) {
                    // A viewModelHolder set by the constructor is used as is; only a null one is
                    // replaced by a new TaggedHolder(2, this), which is written back to the field.
                    TaggedHolder taggedHolder = (TaggedHolder) viewModelHolder;
                    if (taggedHolder == null) {
                        taggedHolder = new TaggedHolder(2, this);
                        viewModelHolder = taggedHolder;
                    }
                    UploadProvider storageProvider = (UploadProvider) cachedPhotoStorage;
                    if (storageProvider == null) {
                        // The two UploadProviders differ only in their index, 1 for storage and 0
                        // for the repository, and each is kept in its own field.
                        storageProvider = new UploadProvider(this, 1);
                        cachedPhotoStorage = storageProvider;
                    }
                    UploadProvider repositoryProvider = (UploadProvider) cachedUploadRepository;
                    if (repositoryProvider == null) {
                        repositoryProvider = new UploadProvider(this, 0);
                        cachedUploadRepository = repositoryProvider;
                    }
                    IndexedLazyProvider taskProvider = (IndexedLazyProvider) cachedTelemetry;
                    if (taskProvider == null) {
                        taskProvider = new IndexedLazyProvider(4, this);
                        cachedTelemetry = taskProvider;
                    }
                    cachedUploadViewModel = new UploadViewModelFactory(taggedHolder, storageProvider, repositoryProvider, taskProvider, 1);
                }
            }
        }
        return (UploadViewModelFactory) cachedUploadViewModel;
    }

    public UploadManager getUploadManager() {
        if (cachedUploadManager == null) {
            synchronized (this) {
                if (cachedUploadManager == null) {
                    // svc is a local copy of cachedUploadService; the inner check tests that
                    // local, so a MultiRoleHolder is built only when none was cached.
                    MultiRoleHolder svc = (MultiRoleHolder) cachedUploadService;
                    if (svc == null) {
                        // Re-entering the monitor already held by this thread does not block.
                        synchronized (this) {
                            if (svc == null) {
                                AppController cfg = getConfig();
                                // clock is read as an AppConfigurator here, the type the first
                                // constructor takes.
                                AppConfigurator cfgEnv = (AppConfigurator) clock;
                                Connectivity conn = getNetworkInterceptor();
                                JsonConverterFactory jcf = (JsonConverterFactory) getJsonConverter();
                                svc = new MultiRoleHolder(cfg, cfgEnv, conn, jcf);
                                cachedUploadService = svc;
                            }
                        }
                    }
                    PrefsStore prefStore1 = getPrefsStore();
                    // Same pattern as above: a TypedDelegate is built from the same four inputs
                    // and cached in cachedApiRouter.
                    TypedDelegate apiDelegate = (TypedDelegate) cachedApiRouter;
                    if (apiDelegate == null) {
                        synchronized (this) {
                            if (apiDelegate == null) {
                                AppController cfg = getConfig();
                                AppConfigurator cfgEnv = (AppConfigurator) clock;
                                Connectivity conn = getNetworkInterceptor();
                                JsonConverterFactory jcf = (JsonConverterFactory) getJsonConverter();
                                apiDelegate = new TypedDelegate(cfg, cfgEnv, conn, jcf);
                                cachedApiRouter = apiDelegate;
                            }
                        }
                    }
                    PrefsStore prefStore2 = getSecondaryPrefsStore();
                    // apiRouter is passed as a MultiRoleHolder, the type the first constructor
                    // takes, while getApiRouter casts the same field to GalleryBridge.
                    cachedUploadManager = new UploadManager(svc, prefStore1, apiDelegate, prefStore2, (MultiRoleHolder) apiRouter);
                }
            }
        }
        return (UploadManager) cachedUploadManager;
    }

    public PhotoUploader getPhotoUploadApi() {
        if (cachedPhotoUploadApi == null) {
            synchronized (this) {
                if (cachedPhotoUploadApi == null) {
                    // The response converter is built on a new JsonConverterFactory, not the
                    // shared one from getJsonConverter, and the upload client comes from a single
                    // cacheFactory.provide() call.
                    cachedPhotoUploadApi = new PhotoUploader(config,
                            new ResponseConverter(new JsonTypeAdapter(new JsonConverterFactory(), 22, PhotoUploadResponse.class), new IndexedFunction(26)),
                            (UploadClient) ((Provider2) cacheFactory).provide(), (ApiFactory) apiFactory);
                }
            }
        }
        return (PhotoUploader) cachedPhotoUploadApi;
    }

    public PhotoUploadHandler getPhotoUploader() {
        if (cachedPhotoUploader == null) {
            synchronized (this) {
                if (cachedPhotoUploader == null) {
                    // settings is read as the App; the handler gets the shared converter and the
                    // secondary MemoryCache, and either is created first if not yet cached.
                    cachedPhotoUploader = new PhotoUploadHandler(AppComponents.fromApp((App) settings), (JsonConverterFactory) getJsonConverter(), getSecondaryCache());
                }
            }
        }
        return (PhotoUploadHandler) cachedPhotoUploader;
    }

    public NotificationChannelHandle getNotificationChannel() {
        if (cachedNotificationChannel == null) {
            synchronized (this) {
                if (cachedNotificationChannel == null) {
                    // The registry is fetched from cacheHolder and asked for the channel by this
                    // spec; the returned handle is cached, so later calls never consult the
                    // registry.
                    ChannelRegistry registry = (ChannelRegistry) ((ComponentProvider3) cacheHolder).provide();
                    ChannelSpec spec = new ChannelSpec("photo_upload", "Загрузка фото", "Для корректной загрузки фото", ChannelKind.UPLOAD, 1);
                    cachedNotificationChannel = registry.getOrCreateChannel(spec);
                }
            }
        }
        return (NotificationChannelHandle) cachedNotificationChannel;
    }

    public AnalyticsInitializer getUploadMonitor() {
        if (cachedUploadMonitor == null) {
            synchronized (this) {
                if (cachedUploadMonitor == null) {
                    // Reuses an AnalyticsInitializer already held in cachedMonitorHost, otherwise
                    // creates one and stores it there as well.
                    AnalyticsInitializer monitorHost = (AnalyticsInitializer) cachedMonitorHost;
                    if (monitorHost == null) {
                        monitorHost = new AnalyticsInitializer();
                        cachedMonitorHost = monitorHost;
                    }
                    cachedUploadMonitor = monitorHost;
                }
            }
        }
        return (AnalyticsInitializer) cachedUploadMonitor;
    }

    public PollBannerView getPhotoUploadService() {
        if (cachedPhotoUploadService == null) {
            synchronized (this) {
                if (cachedPhotoUploadService == null) {
                    // These casts follow the second constructor's parameter types for context,
                    // dispatcher, telemetry and clock.
                    cachedPhotoUploadService = new PollBannerView((Context) context, (ActivityTracker2) dispatcher, (AppConfig) interceptor, (StoreConfig) telemetry, prefs, (ClockProvider) clock);
                }
            }
        }
        return (PollBannerView) cachedPhotoUploadService;
    }
}
