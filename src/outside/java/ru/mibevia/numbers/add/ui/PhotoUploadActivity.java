package ru.mibevia.numbers.add.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

import unnamed.ActionPanelController;
import unnamed.ActionPanelView;
import unnamed.ActivityAction;
import unnamed.ActivityDelegate;
import unnamed.ActivityLauncher;
import unnamed.ActivityScope;
import unnamed.AlbumPresenter;
import unnamed.AnalyticsDispatcher;
import unnamed.AnimationSpeed;
import unnamed.Api34Bundles;
import unnamed.AppComponent2;
import unnamed.AppContainer;
import unnamed.AppContentResolver;
import unnamed.AppController;
import unnamed.AppLocaleContext;
import unnamed.AuthorizationState;
import unnamed.CaptureCallback;
import unnamed.CaptureFlow;
import unnamed.ConsumerState;
import unnamed.Container;
import unnamed.DecorActionBar;
import unnamed.DelegateWindowCallback;
import unnamed.DialogController;
import unnamed.DialogHost;
import unnamed.DialogLauncher;
import unnamed.DialogManager;
import unnamed.Dispatcher;
import unnamed.ErrorMessages;
import unnamed.Failures;
import unnamed.FeatureToggles;
import unnamed.FileCache2;
import unnamed.GalleryBridge;
import unnamed.GridSizeBinder;
import unnamed.HostActivity;
import unnamed.ItemBinder;
import unnamed.ItemFactory;
import unnamed.KindHolder;
import unnamed.MediaConfig;
import unnamed.MediaLoader;
import unnamed.MenuClickListener;
import unnamed.MenuController;
import unnamed.NumberPlateScreenController;
import unnamed.PhotoActionInteractor;
import unnamed.PhotoCounter;
import unnamed.PhotoListController;
import unnamed.PhotoSetCache;
import unnamed.PhotoSetComponent;
import unnamed.PhotoSetLoader;
import unnamed.PhotoSource;
import unnamed.PhotoStorage;
import unnamed.PhotoTextFormatter;
import unnamed.PhotoUploadComponent;
import unnamed.PhotoUploadObserver;
import unnamed.PhotoUploadPresenter;
import unnamed.PickedPhoto;
import unnamed.PlateHelper;
import unnamed.PlateSearchPresenter;
import unnamed.PreferenceBinder;
import unnamed.ProfileSession;
import unnamed.ProfileSource;
import unnamed.ProgressDialogFactory;
import unnamed.ProviderHolder;
import unnamed.RemoteValue;
import unnamed.RemovalComponent;
import unnamed.ResourceComponent;
import unnamed.ResultCallback;
import unnamed.ResultLauncher;
import unnamed.ResultRegistry;
import unnamed.ResultRegistryHolder;
import unnamed.RuntimeConfig;
import unnamed.ScreenActionBar;
import unnamed.ScreenConfig;
import unnamed.ScreenEvent;
import unnamed.ScreenLifecycle;
import unnamed.ScreenRouter;
import unnamed.ScreenType;
import unnamed.SearchFeatureHub;
import unnamed.SearchState;
import unnamed.ServiceHandle;
import unnamed.SessionPresenter;
import unnamed.ShareHolder;
import unnamed.SimpleAction;
import unnamed.SourceAdapter;
import unnamed.StateSource;
import unnamed.StateStore;
import unnamed.SystemBars;
import unnamed.SystemServices;
import unnamed.ToolbarBar;
import unnamed.UploadMode;
import unnamed.UploadQueue;
import unnamed.UploadRepository;
import unnamed.UploadResultDialog;
import unnamed.UploadScreenCallback;
import unnamed.UploadSettings;
import unnamed.UserSession;
import unnamed.ValueSupplier;
import unnamed.ViewHolderBinder;
import unnamed.ViewModelLauncher;
import unnamed.BundleProperty;
import unnamed.IntentLauncher2;
import unnamed.WindowHolder;

/**
 * Host screen for photo upload. Every field below is read from App.appComponent while the activity
 * is being constructed, so that component must be set before the system creates this activity.
 */
public class PhotoUploadActivity extends HostActivity {
    public static final int NO_ACTION = 0;
    public final PhotoUploadComponent tracker = App.appComponent.photoUpload();
    public final AppContainer services = App.appComponent.appContainer();
    public final ResourceComponent resourceProvider = App.appComponent.resourceComponent();
    public final Container presenterFactory = App.appComponent.container();
    public final AppComponent2 prefsStore = App.appComponent.preferences();
    public final KindHolder resultState = new KindHolder();
    public final AnalyticsDispatcher commandDispatcher = App.appComponent.analytics().dispatcher();
    public final GalleryBridge navigator = App.appComponent.gallery().bridge();
    public final DialogController dialogController = App.appComponent.gallery().dialogController();
    public final Container dataHolder;
    public final PlateHelper extrasReader;

    /**
     * dataHolder pairs the locale context (first) with the app controller (second). The same
     * Container is handed to the list data source and to the result launcher in onCreate.
     */
    public PhotoUploadActivity() {
        AppLocaleContext localeContext = App.appComponent.locale().context();
        AppController controller = App.appComponent.controllers().controller();
        Container container = new Container();
        container.first = localeContext;
        container.second = controller;
        this.dataHolder = container;
        this.extrasReader = new PlateHelper();
    }

    /**
     * The base result handling runs first. Result code 1341 finishes the screen and passes the
     * returned intent on as this activity's own result. Result code 1339 finishes without setting
     * a result. The two codes differ, so at most one branch runs.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == 1341) {
            // resultState is the same KindHolder that onCreate passes to PhotoUploadObserver, so
            // the flag is set before finish() starts tearing the screen down.
            resultState.handled = true;
            setResult(resultCode, intent);
            finish();
        }

        if (resultCode == 1339) {
            resultState.handled = true;
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(2131492895);

        // getExtras() is null when the intent carries no extras. Each of the three reads below
        // then falls back to null, and the screen closes.
        Bundle intentArgs = getIntent().getExtras();

        // From API 34 the extras are read through the typed Bundle getters
        PickedPhoto photoToDisplay;
        if (intentArgs != null) {
            // The cast expects a PickedPhoto under "photo". Below API 34 the untyped getter is
            // used instead.
            photoToDisplay = (PickedPhoto) (Build.VERSION.SDK_INT >= 34
                    ? (Parcelable) Api34Bundles.getPhoto(intentArgs)
                    : intentArgs.getParcelable("photo"));
        } else {
            photoToDisplay = null;
        }

        PhotoSource photoSource;
        if (intentArgs != null) {
            Serializable serializable;
            if (Build.VERSION.SDK_INT >= 34) {
                serializable = Api34Bundles.getPhotoSource(intentArgs);
            } else {
                Serializable value = intentArgs.getSerializable("photo_source");
                // The instanceof check turns a value of the wrong type into null rather than a
                // ClassCastException. It then takes the same exit as a missing extra.
                serializable = value instanceof PhotoSource ? (PhotoSource) value : null;
            }
            photoSource = (PhotoSource) serializable;
        } else {
            photoSource = null;
        }

        ScreenType screenType;
        if (intentArgs != null) {
            Serializable serializable;
            if (Build.VERSION.SDK_INT >= 34) {
                serializable = Api34Bundles.getOpenedFrom(intentArgs);
            } else {
                Serializable value = intentArgs.getSerializable("opened_from");
                serializable = value instanceof ScreenType ? (ScreenType) value : null;
            }
            screenType = (ScreenType) serializable;
        } else {
            screenType = null;
        }

        // The photo, its source and the opening screen are all required. If any one is missing,
        // the activity closes before anything is wired. The return keeps the rest of onCreate from
        // running after finish().
        if (photoToDisplay == null || photoSource == null || screenType == null) {
            finish();
            return;
        }

        // This wrapper is given only to PhotoUploadPresenter. The other consumers get
        // commandDispatcher directly.
        AnalyticsDispatcher screenDispatcher = new AnalyticsDispatcher(commandDispatcher);

        // The screen event is tracked only when the photo came from the camera.
        if (photoSource == PhotoSource.CAMERA) {
            commandDispatcher.track(
                    new ScreenEvent(
                            2131820767, 2131820768, 2131820769,
                            new HashMap<>(), null, null, null,
                            null, null, null,
                            AnimationSpeed.NORMAL
                    )
            );
        }

        Toolbar toolbar = (Toolbar) findViewById(2131297124);

        // Installs the toolbar as the action bar of this activity
        ActivityDelegate delegate = (ActivityDelegate) getCompatDelegate();
        // The toolbar replaces the action bar only when the delegate is hosted by an Activity.
        // Otherwise the existing bar stays.
        if (delegate.host instanceof Activity) {
            delegate.ensureWindowDecor();
            ScreenActionBar previousBar = delegate.actionBar;
            // A bar supplied by the window decor cannot be replaced. The return stops onCreate so
            // the screen is not built on top of it.
            if (previousBar instanceof DecorActionBar) {
                Failures.illegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }
            delegate.inflater = null;
            if (previousBar != null) {
                // The old bar is destroyed before it is dropped, so only one bar stays attached to
                // the delegate.
                previousBar.destroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                CharSequence title = delegate.getWindowTitle();
                DelegateWindowCallback windowCallback = delegate.windowCallback;
                ToolbarBar toolbarBar = new ToolbarBar(toolbar, title, windowCallback);
                delegate.actionBar = toolbarBar;
                // Window menu callbacks are routed to the new toolbar bar. With no toolbar they
                // are cleared.
                delegate.windowCallback.menuCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.menuCallback = null;
            }
            // The options menu is rebuilt so it belongs to the bar installed above.
            delegate.invalidateMenu();
        }

        // These calls rely on the bar installed above. getScreenActionBar() is called again for
        // each step.
        ScreenActionBar supportActionBar = getScreenActionBar();
        getScreenActionBar().setHomeAsUp(true);
        getScreenActionBar().showHome();
        supportActionBar.setTitleText("Фото");

        StateStore stateStore = getStateStore();
        // The property lives in the activity's StateStore under "currentReferenceUrl" and starts
        // as null.
        final BundleProperty currentReferenceUrl =
                new BundleProperty("currentReferenceUrl", (Object) null, (StateSource) stateStore, 10);

        PreferenceBinder preferenceBinder = new PreferenceBinder(currentReferenceUrl);

        IntentLauncher2 screenLauncher = getIntentLauncher();
        SourceAdapter dataSource = new SourceAdapter();
        dataSource.source = this.dataHolder;
        ServiceHandle launcherHandle = this.services.launchers().create(getIntentLauncher());
        ProviderHolder providerHolder = new ProviderHolder(screenLauncher, dataSource, launcherHandle);
        SystemServices systemServices = App.appComponent.systemServices();
        RuntimeConfig runtimeConfig = App.appComponent.runtime().config();
        AlbumPresenter albumPresenter = new AlbumPresenter(systemServices, 101, runtimeConfig);
        ScreenRouter router = getRouter();
        ConsumerState activityCallback = new ConsumerState(24, this);
        NumberPlateScreenController plateScreenController =
                new NumberPlateScreenController(this, router, activityCallback);
        SourceAdapter plateSource = new SourceAdapter(plateScreenController);
        Container stateContainer = new Container(getStateStore());
        SearchState searchState = new SearchState();
        RecyclerView recyclerView = (RecyclerView) findViewById(2131296932);
        ViewHolderBinder viewHolderBinder = new ViewHolderBinder(2);
        ItemBinder itemBinder = new ItemBinder(2);
        View loadingView = findViewById(2131296530);
        SessionPresenter sessionPresenter = new SessionPresenter();
        StateStore hubStateStore = getStateStore();
        ItemFactory itemFactory = new ItemFactory(0, preferenceBinder);
        MediaConfig mediaConfig = this.services.mediaConfig();
        Dispatcher servicesDispatcher = this.services.dispatcher();
        // Each activity gets its own FileCache2, built on the services dispatcher.
        MediaLoader mediaLoader = new FileCache2(servicesDispatcher).createLoader(this, this.services.mediaConfig());
        final SearchFeatureHub searchFeatureHub = new SearchFeatureHub(
                sessionPresenter,
                providerHolder,
                albumPresenter,
                hubStateStore,
                this.commandDispatcher,
                itemFactory,
                mediaConfig,
                mediaLoader
        );
        Dispatcher uiDispatcher = getUiDispatcher();
        RemoteValue listValue = App.appComponent.remoteConfig().upload.list.value;
        // A missing remote value fails here with NullPointerException, before any controller holds
        // it. The same rule applies to the sets and search values below.
        Objects.requireNonNull(listValue);
        ValueSupplier listValueSupplier = new ValueSupplier(listValue, 0);
        final PhotoListController photoListController = new PhotoListController(
                searchState,
                recyclerView,
                viewHolderBinder,
                itemBinder,
                loadingView,
                stateContainer,
                stateContainer,
                searchFeatureHub,
                uiDispatcher,
                plateSource,
                this.commandDispatcher,
                listValueSupplier
        );

        WindowManager windowManager = getWindowManager();
        WindowHolder windowHolder = new WindowHolder(windowManager);
        ScreenLifecycle gridLifecycle = this.screenLifecycle;
        Resources resources = getResources();
        // The instance is not kept. It is created only for the effect of its constructor, which
        // receives the list controller, the window, the lifecycle and the resources.
        new GridSizeBinder(photoListController, windowHolder, gridLifecycle, resources);

        // Only MULTIUPLOAD selects multi-upload. Every other screen type uploads a single photo.
        UploadMode uploadMode = (screenType == ScreenType.MULTIUPLOAD)
                ? UploadMode.MULTI_UPLOAD
                : UploadMode.SINGLE_UPLOAD
                ;

        IntentLauncher2 launcher = getIntentLauncher();
        ResultRegistryHolder registryHolder = getResultRegistryHolder();
        UserSession userSession = App.appComponent.userSession();
        UploadSettings uploadSettings = this.resourceProvider.settings();
        ActivityAction activityAction = new ActivityAction(this, 1);

        final UploadQueue uploadQueue = new UploadQueue
                (
                        uploadMode,
                        launcher,
                        registryHolder,
                        userSession,
                        uploadSettings,
                        activityAction
                );

        ProfileSource currentStatsSource = ProfileSource.SINGLE_UPLOAD_UPLOADED_PHOTO;

        // The switch goes by ordinal. Ordinal 1 maps to MULTI_UPLOAD and every other value keeps
        // the single-upload source. Reordering the ScreenType constants changes this mapping.
        switch (screenType.ordinal()) {
            case 1:
                currentStatsSource = ProfileSource.MULTI_UPLOAD;
                break;

            default:
                break;
        }

        ScreenRouter removalRouter = getRouter();
        // Work on ShareHolder is dispatched on the main dispatcher and tied to this screen's
        // lifecycle.
        final ShareHolder shareHolder = new ShareHolder(Dispatcher.main(), this.screenLifecycle);
        DialogHost removeDialog = getDialogHost("progress_remove_dialog_widget");
        DialogManager removeDialogManager = getDialogManager();
        ProgressDialogFactory progressDialogFactory = new ProgressDialogFactory(this, "Удаление фотографии");
        // This first RemovalComponent owns the "progress_remove_dialog_widget" dialog. The second
        // one wraps it with routing and error messages, and both viewers share it.
        final RemovalComponent photoActionHelper =
                new RemovalComponent(removeDialog, removeDialogManager, progressDialogFactory);
        ErrorMessages removalErrorMessages = App.appComponent.errorMessages();
        final RemovalComponent photoRemoval =
                new RemovalComponent(removalRouter, shareHolder, photoActionHelper, removalErrorMessages);

        ServiceHandle captureLauncherHandle = this.services.launchers().create(getIntentLauncher());

        // Viewer for the photos of the group list
        ScreenLifecycle groupViewerLifecycle = this.screenLifecycle;
        DialogHost groupViewerHost = getDialogHost("group_list_photo_viewer");
        Dispatcher groupViewerDispatcher = App.appComponent.dispatchers().background();
        StateStore groupStateStore = getStateStore();
        ScreenLifecycle groupActionLifecycle = this.screenLifecycle;
        ScreenRouter groupRouter = getRouter();
        UploadRepository groupUploadRepository = App.appComponent.uploads().repository();
        AuthorizationState groupAuthorization = App.appComponent.authorization().state();
        DialogLauncher groupDialogLauncher = dialogLauncher;
        SimpleAction groupAction = new SimpleAction(0);
        DialogHost groupConfirmHost = getDialogHost("confirm_dialog");
        DialogManager groupConfirmManager = getDialogManager();
        DialogLauncher groupConfirmDialog = new DialogLauncher(this, groupConfirmHost, groupConfirmManager);
        ErrorMessages groupErrorMessages = App.appComponent.errorMessages();
        UploadScreenCallback groupCallback = new UploadScreenCallback(this, 0);
        FeatureToggles groupToggles = App.appComponent.features().toggles();
        PhotoActionInteractor groupPhotoActions = new PhotoActionInteractor(
                groupStateStore,
                groupActionLifecycle,
                uploadQueue,
                groupRouter,
                this,
                this.commandDispatcher,
                currentStatsSource,
                groupUploadRepository,
                groupAuthorization,
                groupDialogLauncher,
                groupAction,
                groupConfirmDialog,
                groupErrorMessages,
                photoRemoval,
                groupCallback,
                groupToggles
        );
        SimpleAction groupSessionAction = new SimpleAction(0);
        PhotoStorage groupPhotoStorage = App.appComponent.photoStorage();
        final ProfileSession groupViewerSession = new ProfileSession(
                this,
                this,
                groupViewerLifecycle,
                groupViewerHost,
                uploadQueue,
                this.commandDispatcher,
                groupViewerDispatcher,
                groupPhotoActions,
                groupSessionAction,
                groupPhotoStorage
        );

        ServiceHandle presenterHandle = this.presenterFactory.handle();
        PhotoSearchRepository photoSearchRepository = App.appComponent.photoSearch().repository();
        PhotoSetRepository photoSetRepository = App.appComponent.photoSets().setRepository();
        PhotoCounter photoCounter = App.appComponent.photoSets().counter();
        ServiceHandle queueHandle = this.presenterFactory.handle();
        PhotoTextFormatter textFormatter = new PhotoTextFormatter(getResources());
        PhotoSetComponent photoSetComponent = App.appComponent.photoSets();
        // Shared instance is created lazily once per component
        if (photoSetComponent.marker == null) {
            synchronized (photoSetComponent) {
                if (photoSetComponent.marker == null) {
                    photoSetComponent.marker = new Object();
                }
            }
        }
        Object marker = photoSetComponent.marker;
        PhotoSetLoader componentLoader = App.appComponent.photoSets().loader();
        Dispatcher photoSetDispatcher = App.appComponent.dispatchers().background();
        // This queue is separate from uploadQueue above and is used only by photoSetLoader.
        UploadQueue photoSetQueue = new UploadQueue(
                photoSearchRepository,
                photoSetRepository,
                photoCounter,
                queueHandle,
                textFormatter,
                marker,
                componentLoader,
                photoSetDispatcher
        );
        PhotoStorage photoSetStorage = App.appComponent.photoSets().storage();
        PhotoSetCache photoSetCache = App.appComponent.photoSets().cache();
        RemoteValue setsValue = App.appComponent.remoteConfig().upload.sets;
        Objects.requireNonNull(setsValue);
        ValueSupplier setsValueSupplier = new ValueSupplier(setsValue, 0);
        PhotoSetLoader photoSetLoader =
                new PhotoSetLoader(presenterHandle, photoSetQueue, photoSetStorage, photoSetCache, setsValueSupplier);

        Dispatcher presenterDispatcher = App.appComponent.dispatchers().background();
        ScreenLifecycle presenterLifecycle = this.screenLifecycle;
        ScreenRouter presenterRouter = getRouter();
        StateStore presenterStateStore = getStateStore();
        IntentLauncher2 captureLauncher = getIntentLauncher();
        CaptureCallback captureCallback = new CaptureCallback(this, 1);
        CaptureFlow captureFlow =
                new CaptureFlow(captureLauncher, captureLauncherHandle, captureCallback, this.commandDispatcher);
        FeatureToggles captureToggles = App.appComponent.features().toggles();
        CaptureFlow screenCaptureFlow = new CaptureFlow(this, captureFlow, this.commandDispatcher, captureToggles);
        final PhotoUploadPresenter uploadPresenter = new PhotoUploadPresenter(
                photoListController,
                photoListController,
                groupViewerSession,
                photoSetLoader,
                albumPresenter,
                presenterDispatcher,
                presenterLifecycle,
                presenterRouter,
                presenterStateStore,
                screenDispatcher,
                this.commandDispatcher,
                preferenceBinder,
                uploadQueue,
                screenCaptureFlow
        );

        IntentLauncher2 resultIntentLauncher = getIntentLauncher();
        ResultRegistryHolder resultRegistryHolder = getResultRegistryHolder();
        Container resultContainer = this.dataHolder;
        // This matches uploadMode: any screen type other than MULTIUPLOAD counts as single mode.
        boolean singleMode = screenType != ScreenType.MULTIUPLOAD;
        // The cast expects the intent launcher to be an ActivityLauncher. Any other type throws
        // ClassCastException here.
        ActivityLauncher activityLauncher = (ActivityLauncher) resultIntentLauncher;
        ResultLauncher resultLauncher = new ResultLauncher(0);
        resultLauncher.launcher = activityLauncher;
        resultLauncher.container = resultContainer;
        resultLauncher.singleMode = singleMode;
        resultLauncher.registry = resultRegistryHolder.registry();
        UploadScreenCallback resultCallback = new UploadScreenCallback(this, 1);
        ((ResultRegistry) resultLauncher.registry).register(1341, new ResultCallback(resultCallback, 1));

        MenuController menuController = new MenuController(2131623946, 6);
        // The menu item and the home (up) button get separate MenuClickListener variants, 0 and 1,
        // on the same controller.
        menuController.onItemClick(2131297068, new MenuClickListener(menuController, 0));
        menuController.onItemClick(android.R.id.home, new MenuClickListener(menuController, 1));
        ActionPanelView actionPanelView = (ActionPanelView) findViewById(2131296732);
        SystemBars systemBars = getSystemBars();
        ActionPanelController actionPanelController =
                new ActionPanelController(actionPanelView, systemBars, menuController);

        // Viewer for the photo picked by the user
        ScreenLifecycle userViewerLifecycle = this.screenLifecycle;
        DialogHost userViewerHost = getDialogHost("user_photo_viewer");
        Dispatcher userViewerDispatcher = App.appComponent.dispatchers().background();
        StateStore userStateStore = getStateStore();
        ScreenLifecycle userActionLifecycle = this.screenLifecycle;
        ScreenRouter userRouter = getRouter();
        UploadRepository userUploadRepository = App.appComponent.uploads().repository();
        AuthorizationState userAuthorization = App.appComponent.authorization().state();
        DialogLauncher userDialogLauncher = dialogLauncher;
        SimpleAction userAction = new SimpleAction(0);
        DialogHost userConfirmHost = getDialogHost("confirm_dialog");
        DialogManager userConfirmManager = getDialogManager();
        DialogLauncher userConfirmDialog = new DialogLauncher(this, userConfirmHost, userConfirmManager);
        ErrorMessages userErrorMessages = App.appComponent.errorMessages();
        UploadScreenCallback userCallback = new UploadScreenCallback(this, 2);
        FeatureToggles userToggles = App.appComponent.features().toggles();
        PhotoActionInteractor userPhotoActions = new PhotoActionInteractor(
                userStateStore,
                userActionLifecycle,
                uploadQueue,
                userRouter,
                this,
                this.commandDispatcher,
                currentStatsSource,
                userUploadRepository,
                userAuthorization,
                userDialogLauncher,
                userAction,
                userConfirmDialog,
                userErrorMessages,
                photoRemoval,
                userCallback,
                userToggles
        );
        SimpleAction userSessionAction = new SimpleAction(0);
        PhotoStorage userPhotoStorage = App.appComponent.photoStorage();
        final ProfileSession userViewerSession = new ProfileSession(
                this,
                this,
                userViewerLifecycle,
                userViewerHost,
                uploadQueue,
                this.commandDispatcher,
                userViewerDispatcher,
                userPhotoActions,
                userSessionAction,
                userPhotoStorage
        );

        ScreenLifecycle observerLifecycle = this.screenLifecycle;
        // uploadPresenter reaches the observer only through this wrapper. It is not passed on
        // anywhere else.
        ConsumerState presenterCallback = new ConsumerState(25, uploadPresenter);
        Dispatcher observerDispatcher = App.appComponent.dispatchers().background();
        ActivityScope activityScope = getActivityScope();
        ServiceHandle searchHandle = App.appComponent.serviceHandle();
        RemoteValue searchValue = App.appComponent.remoteConfig().search.value;
        Objects.requireNonNull(searchValue);
        ValueSupplier searchValueSupplier = new ValueSupplier(searchValue, 1);
        ScreenConfig screenConfig = tracker.screenConfig();
        AppLocaleContext searchLocaleContext = new AppLocaleContext(12);
        IntentLauncher2 searchLauncher = getIntentLauncher();
        Container searchContainer = new Container(searchLocaleContext, searchLauncher);

        final PlateSearchPresenter searchPresenter = new PlateSearchPresenter
                (
                        "drom_nomerogram_add_photos",
                        searchHandle,
                        searchValueSupplier,
                        screenConfig,
                        searchContainer
                );

        // The observer is not stored. Its constructor is the last wiring step, so every part it
        // takes must already exist. It receives the same resultState that onActivityResult sets.
        new PhotoUploadObserver(
                this,
                observerLifecycle,
                photoListController,
                actionPanelController,
                userViewerSession,
                presenterCallback,
                observerDispatcher,
                resultLauncher,
                menuController,
                activityScope,
                searchPresenter,
                this.resultState,
                getStateStore(),
                screenType,
                this.commandDispatcher,
                photoToDisplay,
                preferenceBinder,
                this.dialogController,
                this.navigator,
                getRouter(),
                new UploadSettings()
        );

        // The dialog launches its follow-up screen with the screen type and picked photo read from
        // the extras.
        UploadResultDialog dialog = new UploadResultDialog
                (
                        2131820855,
                        this.commandDispatcher,
                        this.screenLifecycle,
                        new ViewModelLauncher(this, screenType, photoToDisplay, 17)
                );

        // Connects the result dialog to imagePickResult through the content resolver. It is the
        // final step of onCreate.
        new AppContentResolver(dialog, imagePickResult, getContentResolver());
    }
}
