/*
 * Supplies one object from an AppComponent3 graph each time get() is called, chosen by the id
 * fixed at construction. Most ids create their object on first request and store it in a field of
 * the component, so later calls return the same instance while that field stays set. The remaining
 * ids delegate straight to a component getter. Ids 7, 12 and 19 also build a shared piece inside a
 * holder object under double-checked locking, so that piece is created once per holder. Any id
 * outside 0 to 27 falls through to the default branch.
 */
package unnamed;

import android.content.SharedPreferences;

import ru.mibevia.numbers.App;

public final class ComponentProvider2 implements Provider2 {

   /**
    * Selects the branch of get(); for example id 5 always yields the component's ScannerEngine and
    * id 99 yields the profile form factory.
    */
   public final int id;
   public final AppComponent3 component;

   public ComponentProvider2(AppComponent3 component, int id) {
      this.id = id;
      this.component = component;
   }

   /**
    * Every branch assigns result before the single return; in caching branches, construction runs
    * only while the component field is still null.
    */
   @Override
   public final Object get() {
      int id = this.id;
      AppComponent3 component = this.component;
      Object result;
      switch (id) {
         case 0: {
            // LaunchAnalytics is built from the "launch_analytics" preferences plus the theme,
            // device, notification, network, logger presenter and storage services, and is cached
            // in component.launchAnalytics.
            LaunchAnalytics launchAnalytics = component.launchAnalytics;
            if (launchAnalytics == null) {
               App app = component.appContextHolder;
               ViewStateHolder2 themeManager = component.getThemeManager();
               SharedPreferences preferences = ConstraintWidgetUtils.getSharedPreferences(component, "launch_analytics", 0);
               GalleryController deviceInfo = component.getDeviceInfo();
               NotificationHub notificationHub = component.getNotificationManager();
               ServiceLocator3 networkModule = component.getNetworkModule();
               launchAnalytics = component.launchAnalytics = new LaunchAnalytics(app, themeManager, preferences, deviceInfo,
                     notificationHub, networkModule, component.getLogger().getPresenter(), component.getStorageModule());
            }

            result = launchAnalytics;
            break;
         }
         case 1: {
            ReportHelper helper = component.helper;
            if (helper == null) {
               ServiceHolder3 themeRepository = component.getThemeRepository();
               // ReportHelper depends only on the theme repository and is cached in
               // component.helper.
               helper = component.helper = new ReportHelper(themeRepository);
            }

            result = helper;
            break;
         }
         case 2: {
            PlateCacheHolder plateCache = component.plateCache;
            if (plateCache == null) {
               // Ids 2 and 8 share one PlateCacheHolder. If id 8 ran first, its instance is reused
               // here; if this branch runs first, it also fills plateCacheBase for id 8.
               plateCache = component.plateCacheBase;
               if (plateCache == null) {
                  plateCache = new PlateCacheHolder();
                  component.plateCacheBase = plateCache;
               }

               component.plateCache = plateCache;
            }

            result = plateCache;
            break;
         }
         case 3: {
            ServiceAdapter serviceAdapter = component.serviceAdapter;
            if (serviceAdapter == null) {
               // The adapter comes from the notification manager's build() and is cached, so
               // build() runs once per component while the field stays set.
               serviceAdapter = component.getNotificationManager().build();
               component.serviceAdapter = serviceAdapter;
            }

            result = serviceAdapter;
            break;
         }
         case 4: {
            SharedPreferences sharedPrefs = component.sharedPrefs;
            if (sharedPrefs == null) {
               // Id 4 caches the main preferences in sharedPrefs, whereas id 23 calls
               // getMainPrefs() on every request.
               sharedPrefs = component.getMainPrefs();
               component.sharedPrefs = sharedPrefs;
            }

            result = sharedPrefs;
            break;
         }
         case 5: {
            ScannerEngine scannerEngine = component.scannerEngine;
            if (scannerEngine == null) {
               // The scanner engine is created from the application context holder and cached on
               // the component.
               scannerEngine = ScannerEngine.create(component.appContextHolder);
               component.scannerEngine = scannerEngine;
            }

            result = scannerEngine;
            break;
         }
         case 6:
            // Ids 6, 13, 16, 18, 23, 24, 25 and 27 return whatever the matching component getter
            // returns, with no caching in this class.
            result = component.getViewerSettings();
            break;
         case 7: {
            MultiRoleHolder multiRoleHolder = component.multiRoleHolder;
            if (multiRoleHolder == null) {
               SessionProvider pollCoordinator = component.getPollCoordinator();
               // Double-checked locking on the coordinator: the unsynchronized check skips the
               // lock once the loader exists, and the second check inside the lock stops two
               // threads that both saw null from building two loaders.
               if (pollCoordinator.cachedLoader == null) {
                  synchronized (pollCoordinator) {
                     if (pollCoordinator.cachedLoader == null) {
                        AppController appController = pollCoordinator.repository;
                        DispatcherSet dispatcherSet = (DispatcherSet) pollCoordinator.provider.get();
                        // getClass() on each dependency throws NullPointerException early if
                        // either is null.
                        appController.getClass();
                        dispatcherSet.getClass();
                        // Reading this static field makes sure StateHolder3 is initialized before
                        // an instance is created below.
                        Object unused = StateHolder3.INDETERMINATE_PROGRESS_ATTRS;
                        // The loader combines a response parser for CarplateAppealResponse and a
                        // config value in a FileCache2, together with the controller and
                        // dispatchers.
                        JsonConverterFactory converterFactory = new JsonConverterFactory();
                        StateHolder3 responseParser = new StateHolder3(converterFactory, 22, CarplateAppealResponse.class);
                        RemoteConfigValue configValue = new RemoteConfigValue(26);
                        FileCache2 fileCache = new FileCache2(responseParser, configValue);
                        pollCoordinator.cachedLoader = new MultiRoleHolder(appController, dispatcherSet, fileCache);
                     }
                  }
               }

               // The coordinator's loader is copied into the component, so this branch skips the
               // coordinator on later calls.
               multiRoleHolder = pollCoordinator.cachedLoader;
               component.multiRoleHolder = multiRoleHolder;
            }

            result = multiRoleHolder;
            break;
         }
         case 8: {
            // Id 8 returns plateCacheBase, creating it on first use; id 2 reads and fills the same
            // field.
            PlateCacheHolder plateCacheBase = component.plateCacheBase;
            if (plateCacheBase == null) {
               plateCacheBase = new PlateCacheHolder();
               component.plateCacheBase = plateCacheBase;
            }

            result = plateCacheBase;
            break;
         }
         case 9: {
            CompositeDelegate timeOffset = component.timeOffset;
            if (timeOffset == null) {
               // Backed by the preferences file named "sharedPrefName". Ids 9 and 11 both wrap
               // preferences in a CompositeDelegate, but each keeps its own instance.
               SharedPreferences preferences = ConstraintWidgetUtils.getSharedPreferences(component, "sharedPrefName", 0);
               timeOffset = component.timeOffset = new CompositeDelegate(preferences);
            }

            result = timeOffset;
            break;
         }
         case 10: {
            DeferredProvider deferredProvider = component.deferredProvider;
            if (deferredProvider == null) {
               AppController appController = component.getImageLoader().getAppController();
               SharedPreferences preferences = component.getTargetPollPrefs();
               JsonConverterFactory serializer = component.getSearchService().getSerializer();
               // Built from the image loader's controller, the target poll preferences and the
               // search service's serializer.
               deferredProvider = new DeferredProvider(appController, preferences, serializer);
               component.deferredProvider = deferredProvider;
            }

            result = deferredProvider;
            break;
         }
         case 11: {
            PlateSearchPresenter presenter = component.presenter;
            if (presenter == null) {
               AppComponents syncManager = component.getSyncManager();
               // The presenter is cached both in the sync manager and in the component, so a
               // presenter the sync manager already holds is reused here.
               presenter = syncManager.searchPresenter;
               if (presenter == null) {
                  SharedPreferences preferences = syncManager.preferences;
                  OnboardingConfig requests = syncManager.requests;
                  TaskWrapper logger = syncManager.logger;
                  // getClass() null-checks requests before two ConfigCallbacks wrap it; the
                  // callbacks differ only in their int argument.
                  requests.getClass();
                  CompositeDelegate delegate = new CompositeDelegate(preferences);
                  ConfigCallback firstCallback = new ConfigCallback(requests, 0);
                  ConfigCallback secondCallback = new ConfigCallback(requests, 1);
                  SwitchCallable callable = new SwitchCallable(16, logger);
                  presenter = new PlateSearchPresenter(0);
                  presenter.authProvider = delegate;
                  presenter.httpClient = firstCallback;
                  presenter.storage = secondCallback;
                  presenter.dataCache = callable;
                  Long initialTime = 0L;
                  // networkClient is tied to the "feedbackRequestLastTimeShown" preference key
                  // with an initial value of 0L.
                  presenter.networkClient = new FeedbackDialogHelper(preferences, "feedbackRequestLastTimeShown", initialTime, 3);
                  syncManager.searchPresenter = presenter;
               }

               component.presenter = presenter;
            }

            result = presenter;
            break;
         }
         case 12: {
            ImageDecoder imageDecoder = component.imageDecoder;
            if (imageDecoder == null) {
               DecoderHolder decoderHolder = component.getSessionTracker();
               // Uses the same double-checked locking as id 7, here guarding creation of the
               // holder's single Decoder.
               if (decoderHolder.decoder == null) {
                  synchronized (decoderHolder) {
                     if (decoderHolder.decoder == null) {
                        decoderHolder.decoder = new Decoder(4);
                     }
                  }
               }

               Decoder decoder = decoderHolder.decoder;
               PlateActionHelper profileAction = component.getProfileRepository().build();
               Clock clock = component.getEnvironmentInfo().getClock();
               UploadCounter uploadCounter = component.getUploadCounter();
               PlateActionHelper feedbackAction = component.getFeedbackStore().getClock();
               FeedbackSource feedbackSource = component.getFeedbackStore().getFeedbackSource();
               feedbackAction.getClass();
               feedbackSource.getClass();
               // The task handler combines the upload counter with the feedback store's source and
               // action.
               MultiTaskHandler taskHandler = new MultiTaskHandler(uploadCounter, feedbackSource, feedbackAction, 3);
               decoder.getClass();
               profileAction.getClass();
               decoder.getClass();
               // The decoder is assembled field by field: the clock as target, the shared decoder
               // as source and the task handler as delegate.
               imageDecoder = new ImageDecoder();
               imageDecoder.target = clock;
               imageDecoder.source = decoder;
               imageDecoder.delegate = taskHandler;
               component.imageDecoder = imageDecoder;
            }

            result = imageDecoder;
            break;
         }
         case 13:
            result = component.getAccountComponent();
            break;
         case 14: {
            TaskWrapper dispatcherTask = component.dispatcherTask;
            if (dispatcherTask == null) {
               Dispatcher dispatcher = component.getEnvironmentInfo().getDispatcher();
               // Wraps the environment's dispatcher in a TaskWrapper and caches it.
               dispatcherTask = component.dispatcherTask = new TaskWrapper(9, dispatcher);
            }

            result = dispatcherTask;
            break;
         }
         case 15: {
            ReportRepository deepLinks = component.deepLinks;
            if (deepLinks == null) {
               PhotoPickerHelper photoPickerHelper = component.getNetworkClient().getPhotoPickerHelper();
               EventSink eventSink = component.getAppInitializer().getEventSink();
               LicenseManager licenseManager = component.getStorageModule().getLicenseManager();
               // The "initApplication" preferences are cached in component.initPrefs, so any other
               // reader of that field shares the same object.
               SharedPreferences initPrefs = component.initPrefs;
               if (initPrefs == null) {
                  initPrefs = ConstraintWidgetUtils.getSharedPreferences(component, "initApplication", 0);
                  component.initPrefs = initPrefs;
               }

               deepLinks = new ReportRepository(photoPickerHelper, eventSink, licenseManager, initPrefs);
               component.deepLinks = deepLinks;
            }

            result = deepLinks;
            break;
         }
         case 16:
            result = component.getScannerController();
            break;
         case 17: {
            PrefsStore prefsStore = component.prefsStore;
            if (prefsStore == null) {
               SharedPreferences preferences = ConstraintWidgetUtils.getSharedPreferences(component, "growthbook_response", 0);
               prefsStore = component.prefsStore = new PrefsStore(preferences);
            }

            result = prefsStore;
            break;
         }
         case 18:
            result = component.getDatabaseHolder();
            break;
         case 19: {
            StateHolder3 sessionManager = component.sessionManager;
            if (sessionManager == null) {
               // Forces StateHolder3 initialization, as in id 7, before the session manager's
               // delegate is read.
               Object unused = StateHolder3.INDETERMINATE_PROGRESS_ATTRS;
               SessionManager manager = component.getSessionManager();
               // The MultiTypeDelegate is created once per SessionManager under double-checked
               // locking, after a null check on its preferences.
               if (manager.delegate == null) {
                  synchronized (manager) {
                     if (manager.delegate == null) {
                        SharedPreferences prefs = manager.prefs;
                        prefs.getClass();
                        manager.delegate = new MultiTypeDelegate(prefs);
                     }
                  }
               }

               MultiTypeDelegate delegate = manager.delegate;
               // The session TaskWrapper is cached separately in component.sessionTask and is
               // built around the image loader container.
               TaskWrapper sessionTask = component.sessionTask;
               if (sessionTask == null) {
                  AppContainer container = component.getImageLoader();
                  sessionTask = component.sessionTask = new TaskWrapper(21, container);
               }

               sessionManager = new StateHolder3(delegate, sessionTask);
               component.sessionManager = sessionManager;
            }

            result = sessionManager;
            break;
         }
         case 20: {
            UploadCounter searchCounter = component.searchCounter;
            if (searchCounter == null) {
               // A counter over the "search_counter" preferences, cached after first use.
               SharedPreferences preferences = ConstraintWidgetUtils.getSharedPreferences(component, "search_counter", 0);
               searchCounter = component.searchCounter = new UploadCounter(preferences);
            }

            result = searchCounter;
            break;
         }
         case 21: {
            StateHolder3 onboardState = component.onboardState;
            if (onboardState == null) {
               ServiceHolder3 themeRepository = component.getThemeRepository();
               EventSink eventSink = component.getAppInitializer().getEventSink();
               LicenseManager licenseManager = component.getStorageModule().getLicenseManager();
               SharedPreferences sessionPrefs = ConstraintWidgetUtils.getSharedPreferences(component, "onboards_sessions", 0);
               // These preferences come straight from the context rather than the helper used
               // elsewhere, and they are not cached on the component.
               SharedPreferences scannerPrefs = component.getContext().getSharedPreferences("scanner_onboard", 0);
               // The three getClass() calls throw NullPointerException before anything is built if
               // a dependency is null.
               scannerPrefs.getClass();
               eventSink.getClass();
               licenseManager.getClass();
               ComponentHolder2 holder = themeRepository.componentHolder;
               Object unused = StateHolder3.INDETERMINATE_PROGRESS_ATTRS;
               SharedState featureFlag = ((OnboardingConfig) holder.onboarding).featureFlag;
               // The onboarding rules read values through references: the feature flag, session
               // limit and session counter through each SharedState's getValue(), and the session
               // number through LicenseManager.getCurrentSessionNum().
               PropertyReference m1 = new PropertyReference(0, 3, SharedState.class, featureFlag, "value", "getValue()Ljava/lang/Object;");
               SharedState sessionLimit = (SharedState) ((OnboardingConfig) holder.onboarding).sessionLimit;
               PropertyReference m2 = new PropertyReference(0, 4, SharedState.class, sessionLimit, "value", "getValue()Ljava/lang/Object;");
               FunctionReference sessionNumRef = new FunctionReference(0, licenseManager, LicenseManager.class, "getCurrentSessionNum", "getCurrentSessionNum()I", 0, 2);
               SharedState counter = themeRepository.sessionHolder.counter;
               PropertyReference m3 = new PropertyReference(0, 5, SharedState.class, counter, "value", "getValue()Ljava/lang/Object;");
               SessionNumberStore sessionNumberStore = new SessionNumberStore(sessionPrefs);
               // The rules also keep a SessionNumberStore over "onboards_sessions" and the scanner
               // preferences, and are wrapped together with the event sink into the cached
               // StateHolder3.
               ComponentHolder3 onboardingRules = new ComponentHolder3(m1, m2, sessionNumRef, m3, sessionNumberStore, scannerPrefs);
               onboardState = component.onboardState = new StateHolder3(eventSink, 6, onboardingRules);
            }

            result = onboardState;
            break;
         }
         case 22: {
            ServerTimePrefs timeOffsetHolder = component.timeOffsetHolder;
            if (timeOffsetHolder == null) {
               SharedPreferences preferences = component.getMainPrefs();
               // Ids 22 and 4 both rest on the main preferences, but id 22 wraps them in a
               // ServerTimePrefs.
               timeOffsetHolder = component.timeOffsetHolder = new ServerTimePrefs(preferences);
            }

            result = timeOffsetHolder;
            break;
         }
         case 23:
            result = component.getMainPrefs();
            break;
         case 24:
            result = component.getDeferredProvider();
            break;
         case 25:
            result = component.getThemeRepository();
            break;
         case 26: {
            HttpClient counterProvider = component.counterProvider;
            if (counterProvider == null) {
               MessageSender messageSender = component.getImageLoader().getMessageSender();
               messageSender.getClass();
               // The message sender's client is cast to HttpClient; a client of another type
               // throws ClassCastException here and leaves the field null.
               counterProvider = (HttpClient) messageSender.client;
               component.counterProvider = counterProvider;
            }

            result = counterProvider;
            break;
         }
         case 27:
            result = component.getPlayerBridge();
            break;
         // Every id not matched above, negative ones included, returns the profile form factory.
         default:
            result = component.getProfileFormFactory();
      }

      return result;
   }
}
