/*
 * Android Application that builds and starts the app's dependency graph. configureInjector is
 * guarded by a per-instance flag. It starts Sentry, runs numbered data migrations against the
 * stored "versionCode", creates the AppComponent3 that the static fields and role getters hand
 * out, and runs the early and deferred initializers. attachBaseContext calls it first. onCreate
 * calls it again, times its own work in Sentry's app-start span, registers injector factories once
 * per process and runs the launch initializer. Most helpers are built lazily and cached in fields
 * of the component returned by AppComponentHolder.get(), so each is created once and then reused.
 */
package ru.mibevia.numbers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.norlavia.android.versiontracker.VersionTracker;

import unnamed.AnalyticsHub;
import unnamed.AppCompanion;
import unnamed.AppController;
import unnamed.AppComponent3;
import unnamed.AppComponentHolder;
import unnamed.AppConfig;
import unnamed.AppServices;
import unnamed.Connectivity;
import unnamed.ConsentManager;
import unnamed.CrashSettings;
import unnamed.DeepLinkHandler;
import unnamed.LogcatConfig;
import unnamed.DeferredInitializer;
import unnamed.DelegateProvider;
import unnamed.DeviceInfo;
import unnamed.Dialogs;
import unnamed.EarlyInitializer;
import unnamed.ErrorContext;
import unnamed.ErrorLogger;
import unnamed.ErrorMapper;
import unnamed.EventTracker;
import unnamed.ExperimentService;
import unnamed.FirstStartStorage;
import unnamed.HistoryDao;
import unnamed.HistoryMigration;
import unnamed.ImageLoader;
import unnamed.InjectorArgs;
import unnamed.InjectorConfiguration;
import unnamed.InjectorRegistry;
import unnamed.LaunchInitializer;
import unnamed.LocalStorage;
import unnamed.LocationProvider;
import unnamed.Migration;
import unnamed.Navigator;
import unnamed.NotificationChannels;
import unnamed.ObjectUtils;
import unnamed.PhotoRepository;
import unnamed.PlateMigration;
import unnamed.PreferencesFactory;
import unnamed.PrefsMigration;
import unnamed.PrefsStore;
import unnamed.ProfileStore;
import unnamed.PropertyReference;
import unnamed.ProviderBundle;
import unnamed.PurchaseChecker;
import unnamed.PurchaseRepository;
import unnamed.PushService;
import unnamed.PushTokenSource;
import unnamed.RemoteFlags;
import unnamed.RemoteSettings;
import unnamed.RequestTracker;
import unnamed.Reporter;
import unnamed.ResourceProvider;
import unnamed.ScreenRouter;
import unnamed.SearchRepository;
import unnamed.SettingStore;
import unnamed.SettingsProvider;
import unnamed.StartupContext;
import unnamed.SwitchingProvider;
import unnamed.SyncManager;
import unnamed.TaskWrapper;
import unnamed.UserSession;

public final class App extends Application {
    /**
     * Null until configureInjector runs; component is then set to this same graph.
     */
    public static AppComponent3 appComponent;

    // The names other classes reach the one App and its one graph by.
    public static AppComponent3 component;

    /**
     * Assigned in attachBaseContext before configuration begins, so it is null only before that.
     */
    public static App instance;

    public static final AppCompanion companion = new AppCompanion();

    public static final AppComponentHolder componentHolder = new AppComponentHolder();

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns null if called before configureInjector has run.
     */
    public static AppComponent3 getAppComponent() {
        return appComponent;
    }

    // The screens ask the App for its components by role; the one graph serves each role.
    public AppComponent3 settingsComponent() {
        return appComponent;
    }

    public AppComponent3 analyticsComponent() {
        return appComponent;
    }

    public AppComponent3 errorComponent() {
        return appComponent;
    }

    public AppComponent3 webComponent() {
        return appComponent;
    }

    /**
     * Delegates to the graph, so it throws NullPointerException if called before configureInjector
     * has assigned appComponent.
     */
    public AppServices services() {
        return appComponent.services();
    }

    /**
     * Per-instance guard set at the very start of configureInjector. Any second call returns at
     * once, including one that follows a call which threw partway through.
     */
    public boolean initialized;

    /**
     * Runs in a fixed order: crash settings and Sentry, then migrations, then the component and
     * its static publication, then the early and finally the deferred initializer. The
     * initializers are taken from AppComponentHolder.get() only after appComponent has been
     * assigned.
     */
    public final void configureInjector() {
        if (initialized) {
            return;
        }
        initialized = true;

        CrashSettings crashSettings = new CrashSettings();
        // The reporter gets a reference bound to this crashSettings object's isCrashReportEnabled
        // property, and the same object is later handed to AppComponent3.
        Reporter reporter = new Reporter(new PropertyReference(0, 0, CrashSettings.class, crashSettings, "isCrashReportEnabled", "isCrashReportEnabled()Z"));
        SettingsProvider settingsProvider = new SettingsProvider(this, reporter);
        ErrorLogger defaultSettings = new ErrorLogger(new LogcatConfig());
        ErrorLogger errorBroadcaster = new ErrorLogger(11);
        // Sentry is started here, from attachBaseContext, before any migration or graph
        // construction runs.
        SentryAndroid.init(this, new AndroidLogger(), errorBroadcaster);
        // List order: the settings provider's store first, then defaultSettings.
        List<SettingStore> storages = CollectionsKt.listOf(new SettingStore[]{settingsProvider.getSettingStore(), defaultSettings});
        Dialogs migrationHelper = new Dialogs(26, storages);
        // This private preferences file holds the migration bookkeeping; its "versionCode" key
        // stores the last migrated version and reads as 0 when absent.
        SharedPreferences prefs = getSharedPreferences("sharedPrefName", MODE_PRIVATE);
        PrefsStore prefsStore = new PrefsStore(prefs);
        Gson aperManager = new Gson();
        // Built with argument 2 and used only on the no-stored-version path below; it is not part
        // of the map.
        HistoryMigration historyParse = new HistoryMigration(
                aperManager,
                prefsStore,
                migrationHelper,
                2
        );
        // Gson's LinkedTreeMap iterates in insertion order, so steps run in the order they are
        // added. Because lastVersion only grows, a step added after a higher-versioned one, but
        // with a lower version, would be skipped.
        LinkedTreeMap migrations = new LinkedTreeMap();
        migrations.put(10, new HistoryMigration(aperManager, prefsStore, migrationHelper, 0));
        migrations.put(15, new PlateMigration(this, migrationHelper));
        migrations.put(18, new HistoryMigration(aperManager, prefsStore, migrationHelper, 1));
        migrations.put(26, new HistoryMigration(this, migrationHelper));
        migrations.put(27, new PrefsMigration(this, 0));
        migrations.put(28, new PrefsMigration(this, 1));
        migrations.put(29, new PrefsMigration(this, 2));
        migrations.put(30, new PrefsMigration(this, 3));
        migrations.put(31, new PrefsMigration(this, 4));
        migrations.put(32, new PrefsMigration(this, 5));
        int lastVersion = prefs.getInt("versionCode", 0);
        if (lastVersion == 0) {
            // No stored version: run the history migration and continue from version 4
            historyParse.migrate();
            lastVersion = 4;
        }

        // A step runs only if its getVersion() exceeds the running lastVersion, which then becomes
        // that version. E.g. with lastVersion 28, a step reporting 27 is skipped, while one
        // reporting 29 runs and sets lastVersion to 29.
        for (Migration migration : (Collection<Migration>) migrations.values()) {
            if (migration.getVersion() > lastVersion) {
                migration.migrate();
                lastVersion = migration.getVersion();
            }
        }

        // Written back only when the version changed, using the synchronous commit(). A fresh
        // install always writes, because lastVersion is at least 4 by now. If a migration throws,
        // nothing is written and the next launch starts again from the old stored value.
        if (lastVersion != prefs.getInt("versionCode", 0)) {
            prefs.edit().putInt("versionCode", lastVersion).commit();
        }

        // The same crashSettings, settingsProvider and defaultSettings used above become part of
        // the graph.
        appComponent = new AppComponent3(this, crashSettings, settingsProvider, defaultSettings);
        App.component = appComponent;
        // The sharebus injector: UserDataContentProvider reads it when it is created, after
        // attachBaseContext and before onCreate.
        ObjectUtils.INSTANCE = new TaskWrapper(14, appComponent.getServiceLocator());

        // The early initializer and its provider 13 are created only when the component's fields
        // are null, and are stored there before run() is called.
        AppComponent3 component = AppComponentHolder.get();
        EarlyInitializer earlyInitializer = component.earlyInitializer;
        if (earlyInitializer == null) {
            AppConfig appConfig = component.getAppConfig();
            DeviceInfo deviceInfo = component.getDeviceInfo();
            LocalStorage localStorage = component.getLocalStorage();
            SwitchingProvider provider13 = component.provider13;
            if (provider13 == null) {
                provider13 = new SwitchingProvider(component, 13);
                component.provider13 = provider13;
            }
            earlyInitializer = component.earlyInitializer = new EarlyInitializer(provider13, appConfig, deviceInfo, localStorage, 0);
        }
        earlyInitializer.run();

        // Same lazy pattern for the deferred initializer. The "initApplication" preferences and
        // each of the nine providers are created only when the component's field is null, then
        // stored there, so the bundle and the component share the same instances.
        AppComponent3 deferredComponent = AppComponentHolder.get();
        DeferredInitializer deferredInitializer = deferredComponent.deferredInitializer;
        if (deferredInitializer == null) {
            FirstStartStorage firstStartStorage = deferredComponent.getLocalStorage().getFirstStartStorage();
            Context context = deferredComponent.getContext();
            SharedPreferences initPreferences = deferredComponent.initApplicationPreferences;
            if (initPreferences == null) {
                initPreferences = PreferencesFactory.getSharedPreferences(deferredComponent, "initApplication", 0);
                deferredComponent.initApplicationPreferences = initPreferences;
            }
            SwitchingProvider provider25 = deferredComponent.provider25;
            if (provider25 == null) {
                provider25 = new SwitchingProvider(deferredComponent, 25);
                deferredComponent.provider25 = provider25;
            }
            SwitchingProvider provider16 = deferredComponent.provider16;
            if (provider16 == null) {
                provider16 = new SwitchingProvider(deferredComponent, 16);
                deferredComponent.provider16 = provider16;
            }
            SwitchingProvider provider27 = deferredComponent.provider27;
            if (provider27 == null) {
                provider27 = new SwitchingProvider(deferredComponent, 27);
                deferredComponent.provider27 = provider27;
            }
            // Unlike the other eight, this provider wraps the component's API client rather than
            // being a numbered SwitchingProvider.
            DelegateProvider delegateProvider = deferredComponent.delegateProvider;
            if (delegateProvider == null) {
                AppController apiClient = deferredComponent.getApiClient();
                delegateProvider = deferredComponent.delegateProvider = new DelegateProvider(apiClient, 0);
            }
            SwitchingProvider provider10 = deferredComponent.provider10;
            if (provider10 == null) {
                provider10 = new SwitchingProvider(deferredComponent, 10);
                deferredComponent.provider10 = provider10;
            }
            SwitchingProvider provider28 = deferredComponent.provider28;
            if (provider28 == null) {
                provider28 = new SwitchingProvider(deferredComponent, 28);
                deferredComponent.provider28 = provider28;
            }
            SwitchingProvider provider18 = deferredComponent.provider18;
            if (provider18 == null) {
                provider18 = new SwitchingProvider(deferredComponent, 18);
                deferredComponent.provider18 = provider18;
            }
            SwitchingProvider provider15 = deferredComponent.provider15;
            if (provider15 == null) {
                provider15 = new SwitchingProvider(deferredComponent, 15);
                deferredComponent.provider15 = provider15;
            }
            SwitchingProvider provider24 = deferredComponent.provider24;
            if (provider24 == null) {
                provider24 = new SwitchingProvider(deferredComponent, 24);
                deferredComponent.provider24 = provider24;
            }
            ProviderBundle providers = new ProviderBundle();
            providers.provider25 = provider25;
            providers.provider16 = provider16;
            providers.provider27 = provider27;
            providers.delegateProvider = delegateProvider;
            providers.provider10 = provider10;
            providers.provider28 = provider28;
            providers.provider18 = provider18;
            providers.provider15 = provider15;
            providers.provider24 = provider24;
            deferredInitializer = deferredComponent.deferredInitializer = new DeferredInitializer(firstStartStorage, 3, providers);
        }
        // Runs last, after the migrations and the early initializer have finished.
        deferredInitializer.run();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached before configureInjector, which calls
        // getSharedPreferences through this App. Setting instance first means getInstance()
        // already returns this App while configuration runs.
        super.attachBaseContext(base);
        instance = this;

        configureInjector();
    }

    @Override
    public final void onCreate() {
        // Uptime is sampled before super.onCreate(). It is recorded only while the span has not
        // started, so a value set earlier is kept.
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics metrics = AppStartMetrics.getInstance();
        TimeSpan appStartSpan = metrics.getApplicationOnCreateTimeSpan();
        if (appStartSpan.hasNotStarted()) {
            appStartSpan.setStartedAt(uptimeMillis);
            // Lifecycle callbacks are registered only in the same case, that is, when this call
            // started the span.
            metrics.registerLifecycleCallbacks(this);
        }
        super.onCreate();

        // attachBaseContext has normally run already, so the initialized flag makes this call
        // return immediately.
        configureInjector();

        HashMap factories = InjectorRegistry.factories;
        AppComponent3 component = AppComponentHolder.get();
        // Built once and cached on the component. It gathers repositories, navigation, API
        // clients, analytics and push services, plus an ErrorContext assembled here from tracking,
        // feature flags, error mapping, request logging and the token store.
        InjectorConfiguration injectorConfiguration = component.injectorConfiguration;
        if (injectorConfiguration == null) {
            PhotoRepository photoRepository = component.getPhotoRepository();
            SearchRepository searchRepository = component.getSearchRepository();
            ProfileStore profileStore = component.getProfileStore();
            ResourceProvider resourceProvider = component.getResourceProvider();
            AppController apiClient = component.getApiClient();
            Navigator navigator = component.getNavigator();
            ScreenRouter screenRouter = component.getScreenRouter();
            ImageLoader imageLoader = component.getImageLoader();
            AnalyticsHub analyticsHub = component.getAnalyticsHub();
            EventTracker eventTracker = component.getTrackingModule().getEventTracker();
            RemoteFlags featureFlags = component.getSettingsRepository().getFeatureFlags();
            ErrorMapper errorMapper = component.getErrorMapper();
            RequestTracker requestLogger = component.getApiClient().getRequestLogger();
            DeviceInfo tokenStore = component.getApiClient().getTokenStore();
            ErrorContext errorContext = new ErrorContext(0);
            errorContext.eventTracker = eventTracker;
            errorContext.featureFlags = featureFlags;
            errorContext.errorMapper = errorMapper;
            errorContext.requestLogger = requestLogger;
            errorContext.tokenStore = tokenStore;
            ExperimentService experimentService = component.getExperimentService();
            AppController secondaryApiClient = component.getSecondaryApiClient();
            UserSession userSession = component.getUserSession();
            PushService pushService = component.getPushService();
            PushTokenSource pushTokenSource = component.getPushService().getPushTokenSource();
            injectorConfiguration = component.injectorConfiguration = new InjectorConfiguration(navigator, userSession, screenRouter, photoRepository, searchRepository, profileStore, resourceProvider, apiClient, imageLoader, analyticsHub, errorContext, experimentService, secondaryApiClient, pushService, pushTokenSource);
        }
        // Factories are registered only while the static InjectorRegistry.initialized is false.
        // The flag is set right after invoke, so any later onCreate in the same process goes
        // straight to the failure call at the end, and its onCreate span is never stopped.
        if (!InjectorRegistry.initialized) {
            HashMap registeredFactories = InjectorRegistry.factories;
            // The shared static factories map is handed to the configuration wrapped in
            // InjectorArgs.
            injectorConfiguration.invoke(new InjectorArgs(registeredFactories));
            InjectorRegistry.initialized = true;

            AppComponent3 launchComponent = AppComponentHolder.get();
            // The App passed to the startup context and to LaunchInitializer is the component's
            // appContextHolder, not this.
            App app = launchComponent.appContextHolder;
            LaunchInitializer launchInitializer = launchComponent.launchInitializer;
            if (launchInitializer == null) {
                SyncManager syncManager = launchComponent.getSyncManager();
                HistoryDao historyRepository = launchComponent.getHistoryRepository();
                RemoteSettings remoteSettings = launchComponent.getRemoteSettings();
                UserSession userSession = launchComponent.getUserSession();
                RemoteSettings settingsRepository = launchComponent.getSettingsRepository();
                ConsentManager consentManager = launchComponent.getConsentModule().getConsentManager();
                LocationProvider locationProvider = launchComponent.getLocationModule().getLocationProvider();
                StartupContext startupContext = new StartupContext();
                startupContext.app = app;
                startupContext.consentManager = consentManager;
                startupContext.locationProvider = locationProvider;
                // First-start storage is built fresh here from the "firstStart" preferences,
                // remote flags and the event tracker, whereas the deferred path takes it from the
                // component's local storage.
                SharedPreferences preferences = PreferencesFactory.getSharedPreferences(launchComponent, "firstStart", 0);
                RemoteFlags remoteFlags = launchComponent.getRemoteSettings().getRemoteFlags();
                EventTracker eventTracker = launchComponent.getTrackingModule().getEventTracker();
                FirstStartStorage firstStartStorage = new FirstStartStorage(preferences, remoteFlags, eventTracker);
                NotificationChannels notificationChannels = launchComponent.getNotificationChannels();
                ScreenRouter screenRouter = launchComponent.getScreenRouter();
                Navigator navigator = launchComponent.getNavigator();
                PurchaseRepository purchaseRepository = launchComponent.getPurchaseRepository();
                PurchaseChecker purchaseChecker = new PurchaseChecker(purchaseRepository);
                AppController secondaryApiClient = launchComponent.getSecondaryApiClient();
                DeepLinkHandler deepLinkHandler = launchComponent.getDeepLinkHandler();
                // Provider 0 follows the same create-if-null-and-store pattern as the others.
                SwitchingProvider provider0 = launchComponent.provider0;
                if (provider0 == null) {
                    provider0 = new SwitchingProvider(launchComponent, 0);
                    launchComponent.provider0 = provider0;
                }
                AnalyticsHub startupAnalyticsHub = launchComponent.getStartupAnalyticsHub();
                VersionTracker updateChecker = launchComponent.getUpdateChecker();
                ResourceProvider resourceProvider = launchComponent.getResourceProvider();
                launchInitializer = launchComponent.launchInitializer = new LaunchInitializer(startupAnalyticsHub, remoteSettings, userSession, updateChecker, startupContext, firstStartStorage, purchaseChecker, notificationChannels, navigator, screenRouter, syncManager, historyRepository, settingsRepository, deepLinkHandler, resourceProvider, app, secondaryApiClient, provider0);
            }
            // The launch initializer runs before the end time is sampled, so its duration counts
            // toward the onCreate span.
            launchInitializer.run();

            long endUptimeMillis = SystemClock.uptimeMillis();
            TimeSpan onCreateSpan = AppStartMetrics.getInstance().getApplicationOnCreateTimeSpan();
            // The end time is recorded only while the span has not stopped, under a name built
            // from this class, e.g. "ru.mibevia.numbers.App.onCreate".
            if (onCreateSpan.hasNotStopped()) {
                onCreateSpan.setDescription(App.class.getName().concat(".onCreate"));
                onCreateSpan.setStoppedAt(endUptimeMillis);
            }
            return;
        }
        // Reached only when the registry was already marked initialized when this onCreate began.
        Connectivity.fail("ArchyInjector can be configured only once");
    }
}
