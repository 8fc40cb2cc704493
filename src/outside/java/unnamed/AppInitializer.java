/*
 * Runs the app's startup sequence: eighteen collaborators arrive through the constructor, and
 * start launches each one's startup work in a fixed order. For most modules it first builds a
 * start task, or reuses one already cached on the module, creating and caching any providers that
 * task needs, then calls start on it. Network, core, repository and storage tasks run before the
 * screen controller, work scheduler, toolbar and view state are started; the search, media,
 * billing, ad, metrics, zoom and logging tasks follow. Activity lifecycle callbacks are registered
 * on the App last, and then the component provider is asked to provide.
 */
package unnamed;

import android.app.Application;

import ru.mibevia.numbers.App;

public final class AppInitializer implements Callbacks {
    public final NetworkModule networkModule;
    public final CoreModule coreModule;
    public final RepositoryModule repositoryModule;
    public final StorageModule storageModule;
    public final NumberPlateScreenController screenController;
    public final WorkScheduler workScheduler;
    public final ToolbarPresenter toolbarPresenter;
    public final ViewStateHolder2 viewStateHolder;
    public final AppComponent4 searchModule;
    public final MediaModule mediaModule;
    public final BillingModule billingModule;
    public final AdModule adModule;
    public final MetricsModule metricsModule;
    public final ZoomStage zoomStage;
    public final LoggingModule loggingModule;
    public final App app;
    public final PhotoUploadComponent photoUploadComponent;
    public final ComponentProvider2 componentProvider;

    /**
     * Only stores references; no startup work happens until start is called.
     */
    public AppInitializer(NetworkModule networkModule, CoreModule coreModule, RepositoryModule repositoryModule,
            StorageModule storageModule, NumberPlateScreenController screenController, WorkScheduler workScheduler,
            ToolbarPresenter toolbarPresenter, ViewStateHolder2 viewStateHolder, AppComponent4 searchModule,
            MediaModule mediaModule, BillingModule billingModule, AdModule adModule, MetricsModule metricsModule,
            ZoomStage zoomStage, LoggingModule loggingModule, App app, PhotoUploadComponent photoUploadComponent,
            ComponentProvider2 componentProvider) {
        this.networkModule = networkModule;
        this.coreModule = coreModule;
        this.repositoryModule = repositoryModule;
        this.storageModule = storageModule;
        this.screenController = screenController;
        this.workScheduler = workScheduler;
        this.toolbarPresenter = toolbarPresenter;
        this.viewStateHolder = viewStateHolder;
        this.searchModule = searchModule;
        this.mediaModule = mediaModule;
        this.billingModule = billingModule;
        this.adModule = adModule;
        this.metricsModule = metricsModule;
        this.zoomStage = zoomStage;
        this.loggingModule = loggingModule;
        this.app = app;
        this.photoUploadComponent = photoUploadComponent;
        this.componentProvider = componentProvider;
    }

    /**
     * Start tasks are read from, or stored into, fields of their own modules, so a repeated call
     * reuses each cached task and calls start on it again rather than building a new one.
     */
    @Override // unnamed.Callbacks
    public final void start() {
        NetworkModule networkModule = this.networkModule;
        CoreModule coreModule = this.coreModule;
        RepositoryModule repositoryModule = this.repositoryModule;
        StorageModule storageModule = this.storageModule;
        NumberPlateScreenController screenController = this.screenController;
        WorkScheduler workScheduler = this.workScheduler;
        ToolbarPresenter toolbarPresenter = this.toolbarPresenter;
        ViewStateHolder2 viewStateHolder = this.viewStateHolder;
        AppComponent4 searchModule = this.searchModule;
        MediaModule mediaModule = this.mediaModule;
        BillingModule billingModule = this.billingModule;
        AdModule adModule = this.adModule;
        MetricsModule metricsModule = this.metricsModule;
        ZoomStage zoomStage = this.zoomStage;
        LoggingModule loggingModule = this.loggingModule;
        Application application = this.app;
        PhotoUploadComponent photoUploadComponent = this.photoUploadComponent;
        ComponentProvider2 componentProvider = this.componentProvider;

        // Unlike the modules below, the network module's task and its two providers are built
        // without synchronization; each provider is created only while its field is still null,
        // with indices 0 and 1.
        ProviderPair networkTask = (ProviderPair) networkModule.startTask;
        if (networkTask == null) {
            NetworkProvider firstProvider = (NetworkProvider) networkModule.firstProvider;
            if (firstProvider == null) {
                firstProvider = new NetworkProvider(networkModule, 0);
                networkModule.firstProvider = firstProvider;
            }
            NetworkProvider secondProvider = (NetworkProvider) networkModule.secondProvider;
            if (secondProvider == null) {
                secondProvider = new NetworkProvider(networkModule, 1);
                networkModule.secondProvider = secondProvider;
            }
            // The pair is cached on the module before it is started, so a later call takes the
            // non-null branch and starts the same object.
            networkTask = new ProviderPair(firstProvider, 15, secondProvider);
            networkModule.startTask = networkTask;
        }
        networkTask.start();

        // Double-checked locking on the module: the outer null check skips the lock once the task
        // exists, and the inner check stops a second thread from building it again. The nested
        // synchronized blocks re-enter the same monitor, which Java allows for the thread already
        // holding it.
        if (coreModule.startTask == null) {
            synchronized (coreModule) {
                if (coreModule.startTask == null) {
                    if (coreModule.firstProvider == null) {
                        synchronized (coreModule) {
                            if (coreModule.firstProvider == null) {
                                coreModule.firstProvider = new CoreProvider(coreModule, 2);
                            }
                        }
                    }
                    // The first core provider uses index 2 and the second index 1; both stay
                    // cached on the module for later calls.
                    CoreProvider firstProvider = coreModule.firstProvider;
                    if (coreModule.secondProvider == null) {
                        synchronized (coreModule) {
                            if (coreModule.secondProvider == null) {
                                coreModule.secondProvider = new CoreProvider(coreModule, 1);
                            }
                        }
                    }
                    CoreProvider secondProvider = coreModule.secondProvider;
                    coreModule.startTask = new PairTask(firstProvider, 19, secondProvider);
                }
            }
        }
        coreModule.startTask.start();

        if (repositoryModule.startTask == null) {
            synchronized (repositoryModule) {
                if (repositoryModule.startTask == null) {
                    // The search paging object is fetched from the repository module's component
                    // graph on each build and paired with a lazily created index-3 provider.
                    SearchPaging searchPaging = repositoryModule.component.appGraph.searchPaging();
                    if (repositoryModule.repositoryProvider == null) {
                        synchronized (repositoryModule) {
                            if (repositoryModule.repositoryProvider == null) {
                                repositoryModule.repositoryProvider = new IndexedProvider(3, repositoryModule);
                            }
                        }
                    }
                    IndexedProvider repositoryProvider = repositoryModule.repositoryProvider;
                    repositoryModule.startTask = new PairTask(searchPaging, 20, repositoryProvider);
                }
            }
        }
        repositoryModule.startTask.start();

        if (storageModule.startTask == null) {
            synchronized (storageModule) {
                if (storageModule.startTask == null) {
                    // The storage task combines the module's settings, its App and its provider
                    // field as it stands; no provider is created for it here.
                    App storageApp = storageModule.app;
                    SettingsStore settings = storageModule.settings();
                    IndexedProvider provider = storageModule.provider;
                    storageModule.startTask = new TripleTask(settings, storageApp, provider, 29);
                }
            }
        }
        storageModule.startTask.start();

        // These four collaborators keep no cached task here and are started directly, after the
        // storage task and before the search task.
        screenController.start();
        workScheduler.start();
        toolbarPresenter.start();
        viewStateHolder.initialize();

        // Three ComponentProvider3 instances with type codes 1, 0 and 2 are created under the
        // module lock if absent and combined into one task; in ComponentProvider3 these codes
        // select the auto history report, the offline report channel and the report cache channel.
        if (searchModule.startTask == null) {
            synchronized (searchModule) {
                if (searchModule.startTask == null) {
                    if (searchModule.historyReportProvider == null) {
                        synchronized (searchModule) {
                            if (searchModule.historyReportProvider == null) {
                                searchModule.historyReportProvider = new ComponentProvider3(searchModule, 1);
                            }
                        }
                    }
                    ComponentProvider3 historyReportProvider = searchModule.historyReportProvider;
                    if (searchModule.offlineReportProvider == null) {
                        synchronized (searchModule) {
                            if (searchModule.offlineReportProvider == null) {
                                searchModule.offlineReportProvider = new ComponentProvider3(searchModule, 0);
                            }
                        }
                    }
                    ComponentProvider3 offlineReportProvider = searchModule.offlineReportProvider;
                    if (searchModule.reportCacheProvider == null) {
                        synchronized (searchModule) {
                            if (searchModule.reportCacheProvider == null) {
                                searchModule.reportCacheProvider = new ComponentProvider3(searchModule, 2);
                            }
                        }
                    }
                    ComponentProvider3 reportCacheProvider = searchModule.reportCacheProvider;
                    searchModule.startTask = new TripleProviderTask(historyReportProvider, offlineReportProvider,
                            reportCacheProvider, 0);
                }
            }
        }
        searchModule.startTask.start();

        // These modules build their tasks through startupTask, so any caching happens inside those
        // calls.
        mediaModule.startupTask().start();
        billingModule.startupTask().start();
        adModule.startupTask().start();
        metricsModule.startupTask().start();

        // The zoom stage follows the network module's pattern without locking: an index-16 factory
        // is created if absent, wrapped in ColumnSpecs, and cached before it is started.
        ColumnSpecs zoomTask = (ColumnSpecs) zoomStage.startTask;
        if (zoomTask == null) {
            IndexedFactory factory = (IndexedFactory) zoomStage.factory;
            if (factory == null) {
                factory = new IndexedFactory(16, zoomStage);
                zoomStage.factory = factory;
            }
            zoomTask = new ColumnSpecs(factory);
            zoomStage.startTask = zoomTask;
        }
        zoomTask.start();

        loggingModule.startupTask().start();
        // Each call to start registers a new ActivityCallbacks instance along with the photo
        // upload component's callbacks, after all modules have started.
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        application.registerActivityLifecycleCallbacks(photoUploadComponent.lifecycleCallbacks());
        // Runs last, once every startup task has started and the lifecycle callbacks are in place.
        componentProvider.provide();
    }
}
