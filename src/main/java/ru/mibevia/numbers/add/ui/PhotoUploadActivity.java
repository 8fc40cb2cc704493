/*
 * Builds a photo-upload screen. onCreate reads a picked photo, its source and the opening screen
 * type from the launch Intent, and closes the screen at once if any of them is missing. It then
 * wires presenters, controllers, dialog sessions and an observer around the photo list, the action
 * panel and the menu. Most collaborators come from App.appComponent, while objects created at
 * construction time (dataHolder, resultState, commandDispatcher) are passed to several of them.
 * onActivityResult finishes the screen for two result codes and marks resultState as handled; for
 * one of the two it also forwards the result to the caller.
 */
package ru.mibevia.numbers.add.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

import unnamed.ActionPanelView;
import unnamed.ActivityAction;
import unnamed.AlbumPresenter;
import unnamed.AnalyticsDispatcher;
import unnamed.ComponentHolder4;
import unnamed.ConstraintLayoutParams;
import unnamed.LifecycleCallbackGroup;
import unnamed.PhotoUploadPresenter;
import unnamed.StateViewDelegate;
import unnamed.Toaster;
import unnamed.PhotoFetchListener;
import unnamed.AnimationSpeed;
import unnamed.Api34Bundles;
import unnamed.AppComponent2;
import unnamed.AppContainer;
import unnamed.AppController;
import unnamed.AppLocaleContext;
import unnamed.AuthorizationState;
import unnamed.CaptureCallback;
import unnamed.CaptureFlow;
import unnamed.ConsumerState;
import unnamed.Container;
import unnamed.DialogHost;
import unnamed.DialogLauncher;
import unnamed.DialogManager;
import unnamed.Dispatcher;
import unnamed.ErrorMessages;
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
import unnamed.PickedPhoto;
import unnamed.PlateHelper;
import unnamed.PlateSearchPresenter;
import unnamed.PreferenceBinder;
import unnamed.ProfileCollector;
import unnamed.ProfileSession;
import unnamed.ProfileSource;
import unnamed.ProgressDialogFactory;
import unnamed.ProviderHolder;
import unnamed.RemoteValue;
import unnamed.RemovalComponent;
import unnamed.ResourceComponent;
import unnamed.KeyedListener;
import unnamed.ResultLauncher;
import unnamed.ResultRegistry;
import unnamed.ResultRegistryHolder;
import unnamed.RuntimeConfig;
import unnamed.NpsPreferences;
import unnamed.SurveyPreferences;
import unnamed.ScreenEvent;
import unnamed.ScreenType;
import unnamed.SearchFeatureHub;
import unnamed.SearchState;
import unnamed.ServiceHandle;
import unnamed.SessionPresenter;
import unnamed.ShareHolder;
import unnamed.SimpleAction;
import unnamed.SourceAdapter;
import unnamed.SystemBars;
import unnamed.SystemServices;
import unnamed.UploadMode;
import unnamed.UploadQueue;
import unnamed.UploadRepository;
import unnamed.UploadScreenCallback;
import unnamed.UploadSettings;
import unnamed.UserSession;
import unnamed.ValueSupplier;
import unnamed.ViewHolderBinder;
import unnamed.BundleProperty;
import unnamed.IntentLauncher2;
import unnamed.WindowHolder;

/**
 * Helpers such as getDispatcher, getLauncher, toaster, getDialogHost, getDialogManager,
 * callbackGroup, and the fields dialogLauncher and permissions are not declared here, so they come
 * from HostActivity or its ancestors.
 */
public class PhotoUploadActivity extends HostActivity {
    public static final int NO_ACTION = 0;
    /**
     * These initializers run when Android instantiates the activity, before onCreate, so the
     * static App.appComponent must already be assigned; if it is null, construction throws a
     * NullPointerException.
     */
    public final PhotoUploadComponent tracker = App.appComponent.photoUpload();
    public final AppContainer services = App.appComponent.appContainer();
    public final ResourceComponent resourceProvider = App.appComponent.resourceComponent();
    public final Container presenterFactory = App.appComponent.container();
    public final AppComponent2 prefsStore = App.appComponent.preferences();
    /**
     * One KindHolder instance is shared: onActivityResult sets its handled flag, and the same
     * object is handed to PhotoUploadObserver in onCreate.
     */
    public final KindHolder resultState = new KindHolder();
    /**
     * Passed to almost every component built in onCreate, and also wrapped in a separate
     * AnalyticsDispatcher that only the upload presenter receives.
     */
    public final AnalyticsDispatcher commandDispatcher = App.appComponent.analytics().dispatcher();
    public final GalleryBridge navigator = App.appComponent.gallery().bridge();
    public final PhotoFetchListener dialogController = App.appComponent.gallery().dialogController();
    /**
     * Assigned in the constructor rather than inline; onCreate reuses it as the source of a
     * SourceAdapter and as the container of the result launcher.
     */
    public final Container dataHolder;
    public final PlateHelper extrasReader;

    /**
     * Field initializers above have already run when this body starts, so only dataHolder and
     * extrasReader are left to assign.
     */
    public PhotoUploadActivity() {
        AppLocaleContext localeContext = App.appComponent.locale().context();
        AppController controller = App.appComponent.controllers().controller();
        // The pair is filled by assigning its first and second fields directly after the
        // no-argument constructor.
        Container container = new Container();
        container.first = localeContext;
        container.second = controller;
        this.dataHolder = container;
        this.extrasReader = new PlateHelper();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base call runs first, so inherited result handling still happens before the checks
        // below can finish the activity.
        super.onActivityResult(requestCode, resultCode, intent);

        // Result 1341 is also the key registered with the result registry in onCreate; here the
        // same code and intent are passed on as this activity's result before finishing.
        if (resultCode == 1341) {
            resultState.handled = true;
            setResult(resultCode, intent);
            finish();
        }

        // This branch finishes without setResult, so the caller gets whatever result was set
        // before, which on Android defaults to RESULT_CANCELED.
        if (resultCode == 1339) {
            resultState.handled = true;
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        setContentView(2131492895);

        // Extras are null when the Intent carries none; each of the three reads below checks for
        // that and yields null instead.
        Bundle intentArgs = getIntent().getExtras();

        // From API 34 the extras are read through the typed Bundle getters
        PickedPhoto photoToDisplay;
        if (intentArgs != null) {
            // Below API 34 the untyped getParcelable is used and the result is cast, so a
            // Parcelable of another type under "photo" would fail the cast.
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
                // The instanceof check turns a value of the wrong type into null instead of
                // throwing, which then leads to the early finish below.
                Serializable value = intentArgs.getSerializable("photo_source");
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

        // All three values are required; finish() does not stop onCreate, so the return is what
        // keeps the wiring below from running with nulls.
        if (photoToDisplay == null || photoSource == null || screenType == null) {
            finish();
            return;
        }

        // A second dispatcher layered on the shared one; only the upload presenter receives it.
        AnalyticsDispatcher screenDispatcher = new AnalyticsDispatcher(commandDispatcher);

        // The screen event is dispatched only when the photo came from the camera; other sources
        // skip it.
        if (photoSource == PhotoSource.CAMERA) {
            commandDispatcher.dispatch(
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
        setSupportActionBar(toolbar);

        // These calls rely on the bar installed above. getSupportActionBar() is called again for
        // each step.
        ActionBar supportActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is a literal string rather than a string resource.
        supportActionBar.setTitle("Фото");

        Dispatcher stateStore = getDispatcher();
        // A bundle-backed property keyed "currentReferenceUrl", null by default, stored through
        // the activity's dispatcher; the PreferenceBinder wrapping it is shared by the item
        // factory, the upload presenter and the observer, so all of them read and write one value.
        final BundleProperty currentReferenceUrl =
                new BundleProperty("currentReferenceUrl", (Object) null, stateStore, 10);

        PreferenceBinder preferenceBinder = new PreferenceBinder(currentReferenceUrl);

        IntentLauncher2 screenLauncher = getLauncher();
        SourceAdapter dataSource = new SourceAdapter();
        dataSource.source = this.dataHolder;
        // Each getLauncher() result is wrapped separately here; the capture flow later builds its
        // own handle the same way.
        ServiceHandle launcherHandle = this.services.launchers().create(getLauncher());
        ProviderHolder providerHolder = new ProviderHolder(screenLauncher, dataSource, launcherHandle);
        SystemServices systemServices = App.appComponent.systemServices();
        RuntimeConfig runtimeConfig = App.appComponent.runtime().config();
        // The same AlbumPresenter goes both to the feature hub and to the upload presenter.
        AlbumPresenter albumPresenter = new AlbumPresenter(systemServices, 101, runtimeConfig);
        Toaster router = toaster();
        ConsumerState activityCallback = new ConsumerState(24, this);
        NumberPlateScreenController plateScreenController =
                new NumberPlateScreenController(this, router, activityCallback);
        SourceAdapter plateSource = new SourceAdapter(plateScreenController);
        // This state container fills two separate parameters of PhotoListController.
        Container stateContainer = new Container(getDispatcher());
        SearchState searchState = new SearchState();
        RecyclerView recyclerView = (RecyclerView) findViewById(2131296932);
        ViewHolderBinder viewHolderBinder = new ViewHolderBinder(2);
        ItemBinder itemBinder = new ItemBinder(2);
        View loadingView = findViewById(2131296530);
        SessionPresenter sessionPresenter = new SessionPresenter();
        Dispatcher hubStateStore = getDispatcher();
        ItemFactory itemFactory = new ItemFactory(0, preferenceBinder);
        MediaConfig mediaConfig = this.services.mediaConfig();
        Dispatcher servicesDispatcher = this.services.dispatcher();
        // The loader is created from a FileCache2 on the services dispatcher and bound to this
        // activity with the same media config given to the hub.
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
        // requireNonNull makes a missing remote-config value fail here in onCreate with a
        // NullPointerException instead of later inside the list controller.
        Objects.requireNonNull(listValue);
        ValueSupplier listValueSupplier = new ValueSupplier(listValue, 0);
        // The list controller is later handed to GridSizeBinder, twice to the upload presenter and
        // to the observer, and its plateClickHandler is set on the feedback view.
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
        Lifecycle gridLifecycle = getLifecycle();
        Resources resources = getResources();
        // The binder is not kept in a variable; everything it works with is passed to its
        // constructor.
        new GridSizeBinder(photoListController, windowHolder, gridLifecycle, resources);

        // Only MULTIUPLOAD selects multi-upload; every other screen type, including ones added
        // later, falls back to single upload.
        UploadMode uploadMode = (screenType == ScreenType.MULTIUPLOAD)
                ? UploadMode.MULTI_UPLOAD
                : UploadMode.SINGLE_UPLOAD
                ;

        IntentLauncher2 launcher = getLauncher();
        ResultRegistryHolder registryHolder = getResultRegistryHolder();
        UserSession userSession = App.appComponent.userSession();
        UploadSettings uploadSettings = this.resourceProvider.settings();
        ActivityAction activityAction = new ActivityAction(1, this);

        // This queue is shared by both photo action interactors, both viewer sessions and the
        // upload presenter; the UploadQueue built later for photo sets is a separate instance.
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

        // The switch uses ScreenType's ordinal, so the mapping depends on the enum's declaration
        // order: the constant declared second maps to MULTI_UPLOAD, and any other keeps the
        // single-upload source.
        switch (screenType.ordinal()) {
            case 1:
                currentStatsSource = ProfileSource.MULTI_UPLOAD;
                break;

            default:
                break;
        }

        Toaster removalRouter = toaster();
        final ShareHolder shareHolder = new ShareHolder(Dispatcher.main(), getLifecycle());
        // Removal progress is shown in the dialog host tagged "progress_remove_dialog_widget" with
        // a fixed message.
        DialogHost removeDialog = getDialogHost("progress_remove_dialog_widget");
        DialogManager removeDialogManager = getDialogManager();
        ProgressDialogFactory progressDialogFactory = new ProgressDialogFactory(this, "Удаление фотографии");
        // The inner RemovalComponent holds only the progress-dialog pieces; the outer one adds the
        // toaster, the share holder and error messages on top of it.
        final RemovalComponent photoActionHelper =
                new RemovalComponent(removeDialog, removeDialogManager, progressDialogFactory);
        ErrorMessages removalErrorMessages = App.appComponent.errorMessages();
        // photoRemoval is the instance passed to both interactors and to the result launcher.
        final RemovalComponent photoRemoval =
                new RemovalComponent(removalRouter, shareHolder, photoActionHelper, removalErrorMessages);

        // Built here but used only when the capture flow is assembled further down.
        ServiceHandle captureLauncherHandle = this.services.launchers().create(getLauncher());

        // Viewer for the photos of the group list
        Lifecycle groupViewerLifecycle = getLifecycle();
        DialogHost groupViewerHost = getDialogHost("group_list_photo_viewer");
        ComponentHolder4 groupViewerDispatcher = App.appComponent.dispatchers().background();
        Dispatcher groupStateStore = getDispatcher();
        Lifecycle groupActionLifecycle = getLifecycle();
        Toaster groupRouter = toaster();
        UploadRepository groupUploadRepository = App.appComponent.uploads().repository();
        AuthorizationState groupAuthorization = App.appComponent.authorization().state();
        DialogLauncher groupDialogLauncher = dialogLauncher;
        SimpleAction groupAction = new SimpleAction(0);
        // Both interactors use the "confirm_dialog" tag, but each gets its own DialogLauncher
        // around it.
        DialogHost groupConfirmHost = getDialogHost("confirm_dialog");
        DialogManager groupConfirmManager = getDialogManager();
        DialogLauncher groupConfirmDialog = new DialogLauncher(this, groupConfirmHost, groupConfirmManager);
        ErrorMessages groupErrorMessages = App.appComponent.errorMessages();
        UploadScreenCallback groupCallback = new UploadScreenCallback(this, 0);
        FeatureToggles groupToggles = App.appComponent.features().toggles();
        // The group and user interactors receive the same queue, dispatcher, statistics source and
        // removal component; they differ in their own action, confirm dialog and
        // UploadScreenCallback variant.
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
        // The activity is passed for the first two parameters; this session goes to the upload
        // presenter, while the user viewer session goes to the observer.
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

        // presenterHandle and queueHandle come from two separate handle() calls on the same
        // factory.
        ServiceHandle presenterHandle = this.presenterFactory.handle();
        PhotoSearchRepository photoSearchRepository = App.appComponent.getPhotoSearchRepository();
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
        // Every caller using this component reads the same marker object once it has been set.
        Object marker = photoSetComponent.marker;
        PhotoSetLoader componentLoader = App.appComponent.photoSets().loader();
        ComponentHolder4 photoSetDispatcher = App.appComponent.dispatchers().background();
        // A second UploadQueue constructor builds the photo-set side from the search and set
        // repositories, the counter and the shared marker.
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
        // Combines the photo-set queue with set storage, cache and the remote "sets" value
        // supplier.
        PhotoSetLoader photoSetLoader =
                new PhotoSetLoader(presenterHandle, photoSetQueue, photoSetStorage, photoSetCache, setsValueSupplier);

        ComponentHolder4 presenterDispatcher = App.appComponent.dispatchers().background();
        Lifecycle presenterLifecycle = getLifecycle();
        Toaster presenterRouter = toaster();
        Dispatcher presenterStateStore = getDispatcher();
        IntentLauncher2 captureLauncher = getLauncher();
        CaptureCallback captureCallback = new CaptureCallback(this, 1);
        // The inner flow launches capture and reports through CaptureCallback; the outer flow
        // wraps it with the activity and feature toggles, and only the outer one reaches the
        // presenter.
        CaptureFlow captureFlow =
                new CaptureFlow(captureLauncher, captureLauncherHandle, captureCallback, this.commandDispatcher);
        FeatureToggles captureToggles = App.appComponent.features().toggles();
        CaptureFlow screenCaptureFlow = new CaptureFlow(this, captureFlow, this.commandDispatcher, captureToggles);
        // The list controller fills the first two parameters; the presenter also gets the
        // photo-set loader, the capture flow and the shared upload queue.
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

        IntentLauncher2 resultIntentLauncher = getLauncher();
        ResultRegistryHolder resultRegistryHolder = getResultRegistryHolder();
        Container resultContainer = this.dataHolder;
        // Mirrors the upload-mode choice: every screen type except MULTIUPLOAD counts as single
        // mode.
        boolean singleMode = screenType != ScreenType.MULTIUPLOAD;
        // The result launcher starts the follow-up screens through this activity's intent launcher.
        IntentLauncher2 activityLauncher = resultIntentLauncher;
        // The launcher's fields are assigned one by one after construction; registry must be set
        // before the register call below, because that call casts and reads it.
        ResultLauncher resultLauncher = new ResultLauncher(0);
        resultLauncher.launcher = activityLauncher;
        resultLauncher.container = resultContainer;
        resultLauncher.singleMode = singleMode;
        resultLauncher.registry = resultRegistryHolder.registry();
        resultLauncher.removal = photoRemoval;
        UploadScreenCallback resultCallback = new UploadScreenCallback(this, 1);
        ((ResultRegistry) resultLauncher.registry).register(1341, new KeyedListener(resultCallback, 1));

        // Menu handlers are attached by item id: one for a menu item and one for
        // android.R.id.home, the Up button enabled on the action bar above.
        ConstraintLayoutParams menuController = new ConstraintLayoutParams(2131623946, 6);
        menuController.onItemClick(2131297068, new MenuClickListener(menuController, 0));
        menuController.onItemClick(android.R.id.home, new MenuClickListener(menuController, 1));
        ActionPanelView actionPanelView = (ActionPanelView) findViewById(2131296732);
        SystemBars systemBars = getSystemBars();
        // The action panel delegate ties the panel view to the system bars and the menu
        // controller.
        StateViewDelegate actionPanelController =
                new StateViewDelegate(actionPanelView, systemBars, menuController);

        // Viewer for the photo picked by the user
        Lifecycle userViewerLifecycle = getLifecycle();
        DialogHost userViewerHost = getDialogHost("user_photo_viewer");
        ComponentHolder4 userViewerDispatcher = App.appComponent.dispatchers().background();
        Dispatcher userStateStore = getDispatcher();
        Lifecycle userActionLifecycle = getLifecycle();
        Toaster userRouter = toaster();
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
        // Built like the group viewer session, but with the "user_photo_viewer" host and the user
        // interactor.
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

        Lifecycle observerLifecycle = getLifecycle();
        // The observer reaches the upload presenter only through this consumer wrapper.
        ConsumerState presenterCallback = new ConsumerState(25, uploadPresenter);
        ComponentHolder4 observerDispatcher = App.appComponent.dispatchers().background();
        LifecycleCallbackGroup activityScope = callbackGroup();
        SurveyPreferences searchHandle = App.appComponent.serviceHandle();
        RemoteValue searchValue = App.appComponent.remoteConfig().search.value;
        Objects.requireNonNull(searchValue);
        // Stored as a plain Function0, so the search presenter only sees a supplier.
        Function0 searchValueSupplier = new ValueSupplier(searchValue, 1);
        NpsPreferences screenConfig = tracker.screenConfig();
        AppLocaleContext searchLocaleContext = new AppLocaleContext(12);
        IntentLauncher2 searchLauncher = getLauncher();
        Container searchContainer = new Container(searchLocaleContext, searchLauncher);

        // The search presenter takes a fixed string key, the remote search value supplier, the
        // tracker's screen config and a container pairing a locale context with a launcher.
        final PlateSearchPresenter searchPresenter = new PlateSearchPresenter
                (
                        "drom_nomerogram_add_photos",
                        searchHandle,
                        searchValueSupplier,
                        screenConfig,
                        searchContainer
                );

        // Created last among the screen wiring, after all of its inputs exist, and not kept in a
        // variable. It receives the shared resultState, the screen type and the picked photo. Its
        // UploadSettings is a new instance, not the one from the resource provider given to the
        // upload queue.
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
                getDispatcher(),
                screenType,
                this.commandDispatcher,
                photoToDisplay,
                preferenceBinder,
                this.dialogController,
                this.navigator,
                toaster(),
                new UploadSettings()
        );
        // The footer's feedback action (the observer set it on the list controller).
        findViewById(ru.mibevia.numbers.R.id.feedback).setOnClickListener(photoListController.plateClickHandler);

        // Screenshots taken while the screen is shown are tracked under its name (as GalleryActivity
        // does). It is the final step of onCreate.
        new ProfileCollector(App.appComponent.getAnalytics(), 2131820855, permissions, getContentResolver(),
                getLifecycle());
    }
}
