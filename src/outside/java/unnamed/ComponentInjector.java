/*
 * Runs app-wide setup. invoke receives a SetupContext and passes it, in a fixed order, to one
 * initializer from each injected module, then returns VoidResult.INSTANCE. Each initializer is
 * created on first use and cached on its module, so later calls reuse it. For the component,
 * service, data and UI modules, this class builds the initializer under double-checked locking on
 * the module. The gallery, photo-view and preferences initializers are built here without locking,
 * and the remaining modules supply theirs through their own getters. The invocation order is the
 * order in which modules run their setup.
 */
package unnamed;

public final class ComponentInjector implements ThrowingFunction {
    public final AppComponent4 appComponent;
    public final ServiceModule serviceModule;
    public final DataModule dataModule;
    public final UiModule uiModule;
    public final NavigationModule navigationModule;
    public final AnalyticsModule analyticsModule;
    public final SettingsModule settingsModule;
    public final PhotoUploadComponent networkModule;
    public final AppComponent2 storageModule;
    public final GalleryController cacheModule;
    public final PhotoViewBinder mapModule;
    public final AppComponents preferencesModule;
    public final PhotoUploadComponent authModule;
    public final NotificationModule notificationModule;
    public final BillingModule billingModule;

    public ComponentInjector(AppComponent4 appComponent, ServiceModule serviceModule, DataModule dataModule, UiModule uiModule, NavigationModule navigationModule, AnalyticsModule analyticsModule, SettingsModule settingsModule, PhotoUploadComponent networkModule, AppComponent2 storageModule, GalleryController cacheModule, PhotoViewBinder mapModule, AppComponents preferencesModule, PhotoUploadComponent authModule, NotificationModule notificationModule, BillingModule billingModule) {
        this.appComponent = appComponent;
        this.serviceModule = serviceModule;
        this.dataModule = dataModule;
        this.uiModule = uiModule;
        this.navigationModule = navigationModule;
        this.analyticsModule = analyticsModule;
        this.settingsModule = settingsModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        this.cacheModule = cacheModule;
        this.mapModule = mapModule;
        this.preferencesModule = preferencesModule;
        this.authModule = authModule;
        this.notificationModule = notificationModule;
        this.billingModule = billingModule;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fields are copied to locals. The two PhotoUploadComponent fields are used at different
        // points: the first through getInitializer in the middle of the sequence, the second
        // through getLateInitializer near the end.
        AppComponent4 appComponent4 = this.appComponent;
        ServiceModule serviceModule = this.serviceModule;
        DataModule dataModule = this.dataModule;
        UiModule uiModule = this.uiModule;
        NavigationModule navigationModule = this.navigationModule;
        AnalyticsModule analyticsModule = this.analyticsModule;
        SettingsModule settingsModule = this.settingsModule;
        PhotoUploadComponent photoUploadComponent = this.networkModule;
        AppComponent2 appComponent2 = this.storageModule;
        GalleryController galleryController = this.cacheModule;
        PhotoViewBinder photoViewBinder = this.mapModule;
        AppComponents appComponents = this.preferencesModule;
        PhotoUploadComponent photoUploadComponent2 = this.authModule;
        NotificationModule notificationModule = this.notificationModule;
        BillingModule billingModule = this.billingModule;

        ((SetupContext) obj).getClass();

        // The data source is a CompositeInitializer over a timer factory and a listener factory.
        // Both are also created lazily on the component, and the nested synchronized blocks
        // re-enter the same monitor, which Java allows.
        if (appComponent4.dataSource == null) {
            synchronized (appComponent4) {
                if (appComponent4.dataSource == null) {
                    if (appComponent4.timerFactory == null) {
                        synchronized (appComponent4) {
                            if (appComponent4.timerFactory == null) {
                                appComponent4.timerFactory = new IndexedItem(0, appComponent4);
                            }
                        }
                    }
                    IndexedItem timerFactory = appComponent4.timerFactory;
                    if (appComponent4.listenerFactory == null) {
                        synchronized (appComponent4) {
                            if (appComponent4.listenerFactory == null) {
                                appComponent4.listenerFactory = new PermissionChecker(1, appComponent4);
                            }
                        }
                    }
                    PermissionChecker listenerFactory = appComponent4.listenerFactory;
                    timerFactory.getClass();
                    listenerFactory.getClass();
                    appComponent4.dataSource = new CompositeInitializer(timerFactory, 1, listenerFactory);
                }
            }
        }
        // Each call casts obj to SetupContext. A null obj has already failed the getClass check
        // before this point, and an object of another type fails here with ClassCastException
        // before any module runs.
        appComponent4.dataSource.invoke((SetupContext) obj);

        // Same pattern for the service module: a TaggedHolder source is built once and then
        // wrapped in a LambdaDispatcher.
        if (serviceModule.initializer == null) {
            synchronized (serviceModule) {
                if (serviceModule.initializer == null) {
                    if (serviceModule.initializerSource == null) {
                        synchronized (serviceModule) {
                            if (serviceModule.initializerSource == null) {
                                serviceModule.initializerSource = new TaggedHolder(0, serviceModule);
                            }
                        }
                    }
                    TaggedHolder batchProcessor = serviceModule.initializerSource;
                    batchProcessor.getClass();
                    serviceModule.initializer = new LambdaDispatcher(6, batchProcessor);
                }
            }
        }
        serviceModule.initializer.invoke((SetupContext) obj);

        // The data module's initializer captures its component and two dependencies. Each must be
        // non-null, or the getClass checks throw NullPointerException before the initializer is
        // stored.
        if (dataModule.initializer == null) {
            synchronized (dataModule) {
                if (dataModule.initializer == null) {
                    AppComponent component = dataModule.getComponent();
                    ModuleDependency firstDependency = dataModule.getFirstDependency();
                    ModuleDependency secondDependency = dataModule.getSecondDependency();
                    component.getClass();
                    firstDependency.getClass();
                    secondDependency.getClass();
                    dataModule.initializer = new ComponentSetupLambda(firstDependency, secondDependency, component);
                }
            }
        }
        dataModule.initializer.invoke((SetupContext) obj);

        // Same pattern for the UI module, with a TaskFactory source wrapped in a
        // LambdaDispatcher2.
        if (uiModule.initializer == null) {
            synchronized (uiModule) {
                if (uiModule.initializer == null) {
                    if (uiModule.initializerSource == null) {
                        synchronized (uiModule) {
                            if (uiModule.initializerSource == null) {
                                uiModule.initializerSource = new TaskFactory(0, uiModule);
                            }
                        }
                    }
                    TaskFactory taskFactory = uiModule.initializerSource;
                    taskFactory.getClass();
                    uiModule.initializer = new LambdaDispatcher2(0, taskFactory);
                }
            }
        }
        uiModule.initializer.invoke((SetupContext) obj);

        // These five modules create and cache their initializers inside getInitializer, so only
        // the call order is fixed here.
        navigationModule.getInitializer().invoke((SetupContext) obj);
        analyticsModule.getInitializer().invoke((SetupContext) obj);
        settingsModule.getInitializer().invoke((SetupContext) obj);
        photoUploadComponent.getInitializer().invoke((SetupContext) obj);
        appComponent2.getInitializer().invoke((SetupContext) obj);

        // The cached initializer and source are cast back to their concrete types. When the
        // initializer is missing, a PermissionChecker source is reused or created, stored, and
        // wrapped in a new LambdaDispatcher2 that is also stored.
        LambdaDispatcher2 galleryInitializer = (LambdaDispatcher2) galleryController.initializer;
        if (galleryInitializer == null) {
            PermissionChecker gallerySource = (PermissionChecker) galleryController.initializerSource;
            if (gallerySource == null) {
                gallerySource = new PermissionChecker(10, galleryController);
                galleryController.initializerSource = gallerySource;
            }
            galleryInitializer = new LambdaDispatcher2(19, gallerySource);
            galleryController.initializer = galleryInitializer;
        }
        galleryInitializer.invoke((SetupContext) obj);

        // Same build-and-store steps for the photo view binder, with its own tags 9 and 13.
        LambdaDispatcher2 photoInitializer = (LambdaDispatcher2) photoViewBinder.initializer;
        if (photoInitializer == null) {
            PermissionChecker photoSource = (PermissionChecker) photoViewBinder.initializerSource;
            if (photoSource == null) {
                photoSource = new PermissionChecker(9, photoViewBinder);
                photoViewBinder.initializerSource = photoSource;
            }
            photoInitializer = new LambdaDispatcher2(13, photoSource);
            photoViewBinder.initializer = photoInitializer;
        }
        photoInitializer.invoke((SetupContext) obj);

        // Preferences setup combines two PreferenceSource objects into one DispatchLambda. Each
        // source is created once and stored on the module, and the second source is passed before
        // the first.
        DispatchLambda preferencesInitializer = appComponents.initializer;
        if (preferencesInitializer == null) {
            PreferenceSource secondSource = appComponents.secondSource;
            if (secondSource == null) {
                secondSource = new PreferenceSource(appComponents, 1);
                appComponents.secondSource = secondSource;
            }
            PreferenceSource firstSource = appComponents.firstSource;
            if (firstSource == null) {
                firstSource = new PreferenceSource(appComponents, 0);
                appComponents.firstSource = firstSource;
            }
            preferencesInitializer = new DispatchLambda(secondSource, 4, firstSource);
            appComponents.initializer = preferencesInitializer;
        }
        preferencesInitializer.invoke((SetupContext) obj);

        // The second photo upload module runs its late initializer after preferences; notification
        // and billing setup then close the sequence.
        photoUploadComponent2.getLateInitializer().invoke((SetupContext) obj);
        notificationModule.getInitializer().invoke((SetupContext) obj);
        billingModule.getInitializer().invoke((SetupContext) obj);

        // Callers get no data back, only the side effects of every module's setup.
        return VoidResult.INSTANCE;
    }
}
