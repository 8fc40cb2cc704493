package unnamed;

import android.app.Service;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.util.LruCache;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;
import com.norlavia.android.versiontracker.VersionSync;
import com.norlavia.android.versiontracker.VersionTrackerComponent;

import background.Bg;

import nps.NpsScope;

import drom.inject.android.ArchyInjectDialogFragment;
import drom.inject.workmanager.ArchyInjectWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference0Impl;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploadResponse;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploader;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photo.PhotoSearchResponse;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

/**
 * Registers in the injector registry the factory of each screen, service and worker scope that the
 * graph builds (InjectorRegistry.create finds them by class).
 */
public final class InjectorConfiguration {
    public final Navigator navigator;
    public final UserSession userSession;
    public final ScreenRouter screenRouter;
    public final PhotoRepository photoRepository;
    public final SearchRepository searchRepository;
    public final ProfileStore profileStore;
    public final ResourceProvider resourceProvider;
    public final AppController apiClient;
    public final ImageLoader imageLoader;
    public final AnalyticsHub analyticsHub;
    public final ErrorContext errorContext;
    public final ExperimentService experimentService;
    public final AppController secondaryApiClient;
    public final PushService pushService;
    public final PushTokenSource pushTokenSource;

    public InjectorConfiguration(Navigator navigator, UserSession userSession, ScreenRouter screenRouter, PhotoRepository photoRepository,
                                 SearchRepository searchRepository, ProfileStore profileStore, ResourceProvider resourceProvider,
                                 AppController apiClient, ImageLoader imageLoader, AnalyticsHub analyticsHub, ErrorContext errorContext,
                                 ExperimentService experimentService, AppController secondaryApiClient, PushService pushService,
                                 PushTokenSource pushTokenSource) {
        this.navigator = navigator;
        this.userSession = userSession;
        this.screenRouter = screenRouter;
        this.photoRepository = photoRepository;
        this.searchRepository = searchRepository;
        this.profileStore = profileStore;
        this.resourceProvider = resourceProvider;
        this.apiClient = apiClient;
        this.imageLoader = imageLoader;
        this.analyticsHub = analyticsHub;
        this.errorContext = errorContext;
        this.experimentService = experimentService;
        this.secondaryApiClient = secondaryApiClient;
        this.pushService = pushService;
        this.pushTokenSource = pushTokenSource;
    }

    public void invoke(InjectorArgs args) {
        HashMap factories = args.factories;
        AppComponent3 component = AppComponentHolder.get();
        Gson gson = component.getGson();
        ErrorReporter errorReporter = component.getErrorReporter();
        DeviceInfo deviceInfo = component.getDeviceInfo();

        // The upload service: uploads queued in main.db go to the server one at a time.
        PhotoUploader photoUploader = new PhotoUploader(apiClient, new FileCache2(new FileCache1(gson, 22, PhotoUploadResponse.class), null),
                deviceInfo, new CrashReporter(errorReporter::onError));
        UploadSession uploadSession = new UploadSession(new GalleryBridge(component.getMainDatabase().getLocalDao()),
                component.getUploadResultDispatcher(),
                request -> (Task) () -> {
                    PlateUploadRequest upload = (PlateUploadRequest) request;
                    Long photoId = PhotoUploader.upload(photoUploader, upload.uri, upload.mimeType, 12);
                    // The uploaded photo as the server has it now, with the plates it recognised;
                    // the upload screen shows them and the photo sets of the first one. The upload
                    // stands when this lookup fails; the photo is then not known.
                    ApiPhoto photo;
                    try {
                        photo = component.getPhotoSearchRepository().findById(photoId);
                    } catch (Exception lookupFailed) {
                        photo = null;
                    }
                    if (photo != null) {
                        upload.photoItem = new PhotoItem2(photo.id, photo.carplates.isEmpty(), new Photo2(photo.id, photo.description,
                                photo.imageUrl, photo.imageUrl, photo.thumbnailUrl, photo.originalWidth, photo.originalHeight, photo.carplates,
                                photo.carplateId, photo.carFirm, photo.carModel, photo.year, photo.sourceUrl, photo.pageUrl, photo.createdAt));
                    }
                    return photoId;
                },
                Executors.newSingleThreadExecutor());
        Function1<Service, PhotoServiceController> uploadService = service -> new PhotoServiceController(service, "photo_upload", 1,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, uploadSession, deviceInfo, NotificationManagerCompat.from(service));
        factories.put(al2.a(PhotoServiceController.class), (Function0) () -> uploadService);

        // Feedback screen.
        Function1<ParentFragment, FeedbackScope> feedback = host -> new FeedbackScope(host, deviceInfo::getDeviceId, new FeedbackSender(apiClient, gson));
        factories.put(al2.a(FeedbackScope.class), (Function0) () -> feedback);
        // The photo report causes screen (PhotoReportCausesActivity): the causes in the order of their
        // analytics values (FeedbackCallbacks); a tap opens the feedback form with one.
        List<ReportCause> reportCauses = List.of(new ReportCause(R.string.analytics_feedback_type_suggestion),
                new ReportCause(R.string.analytics_feedback_type_question), new ReportCause(R.string.analytics_feedback_type_error),
                new ReportCause(R.string.analytics_feedback_type_other), new ReportCause(R.string.analytics_feedback_type_report));
        Function1<ParentFragment, CausesScope> causes = host -> new CausesScope(host, reportCauses);
        factories.put(al2.a(CausesScope.class), (Function0) () -> causes);

        // The share-permission screen: after the permission answer, the shared photos (uris) go on to
        // the upload and the main screen opens.
        Function1<ParentFragment, SharePermissionPresenter> sharePermission = host -> new SharePermissionPresenter(host,
                MainActivity.createHomeIntent(host).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                host.getIntent().<Uri>getParcelableArrayListExtra("uris"));
        factories.put(al2.a(SharePermissionPresenter.class), (Function0) () -> sharePermission);

        // The camera and crop screens.
        Function1<ParentFragment, ScreenOwner> camera = host -> new ScreenOwner(host, new Analytics());
        factories.put(al2.a(CameraController.class), (Function0) () -> camera);
        Function1<ParentFragment, ImageSourceController> crop = host -> new ImageSourceController(new Object(), host, host::finish);
        factories.put(al2.a(ImageSourceController.class), (Function0) () -> crop);
        // The scanner screen (ScannerActivity): a camera or gallery photo goes on to the search by photo.
        Function1<ParentFragment, ScannerComponent> scanner = host -> new ScannerComponent(host,
                new ru.mibevia.numbers.app.error.CameraErrorHandler(errorReporter));
        factories.put(al2.a(ScannerComponent.class), (Function0) () -> scanner);

        // The photo picker (PhotoPickerActivity, below Android 13).
        Function1<ParentFragment, PickerComponent> picker = PickerComponent::new;
        factories.put(al2.a(PickerComponent.class), (Function0) () -> picker);

        // The camera picture's preview (CameraResultPreviewActivity).
        Function1<ParentFragment, PhotoCaptureState> capturePreview = PhotoCaptureState::new;
        factories.put(al2.a(PhotoCaptureState.class), (Function0) () -> capturePreview);

        // The level dialog (GameInfoDialog): the levels over the user's photos count.
        ProviderHolder photosCount = new ProviderHolder(component.getContext(), component.getMainDatabase().getLocalDao(),
                component.getContext().getSharedPreferences("profile", 0));
        // The rewards already unlocked stay so when the photos count drops again.
        SharedPreferences profilePrefs = component.getContext().getSharedPreferences("profile", 0);
        FileHelper rewards = new FileHelper();
        rewards.colorUnlocked = new BooleanPref(profilePrefs, "feature_color_unlocked", Boolean.FALSE, 0);
        rewards.frameUnlocked = new BooleanPref(profilePrefs, "feature_frame_unlocked", Boolean.FALSE, 0);
        PlateStorageHolder levels = new PlateStorageHolder(new ValueHolder(photosCount), rewards);
        // The car widget's saved colours and frame, which the profile and the level dialog show and
        // the pickers change.
        ReportRepository carLook = new ReportRepository(profilePrefs);
        Function1<ArchyInjectDialogFragment, AppComponent> gameInfo = dialog -> new AppComponent(dialog, levels, carLook);
        factories.put(al2.a(AppComponent.class), (Function0) () -> gameInfo);

        // The profile section (ProfileFragment): the user's photos, the uploads in progress, the level
        // over the same photos count.
        TaskFactory profile = (fragment, container) -> new FragmentComponents(fragment, container, component, photosCount, levels, carLook);
        factories.put(al2.a(FragmentComponents.class), (Function0) () -> profile);

        // The car widget's colour picker (ColorPickerDialog) and frame picker (FramePickerDialog).
        Function1<ArchyInjectDialogFragment, DialogComponent> colorPicker = dialog -> new DialogComponent(dialog, carLook, new Analytics());
        factories.put(al2.a(DialogComponent.class), (Function0) () -> colorPicker);
        Function1<ArchyInjectDialogFragment, LayerDialogDelegate> framePicker = dialog -> new LayerDialogDelegate(dialog, carLook, new Analytics());
        factories.put(al2.a(LayerDialogDelegate.class), (Function0) () -> framePicker);

        // The message dialog after the wrong car info report (WrongCarInfoReportResultDialogFragment).
        Function1<ArchyInjectDialogFragment, ImageDecoder> message = ImageDecoder::new;
        factories.put(al2.a(ImageDecoder.class), (Function0) () -> message);

        // The plate edit screen (NumberPlateEditActivity): appeals, photo removal and the add-photos
        // survey. The shown photo lists and the plate results cache start empty here.
        MultiRoleHolder appealServices = new MultiRoleHolder(apiClient, new DispatcherSet(deviceInfo),
                new FileCache2(new FileCache1(gson, 22, CarplateAppealResponse.class), null));
        ComponentHolder4 plateStore = new ComponentHolder4(new DatabaseProvider(component.getMainDatabase().getPhotoDao()),
                new PlateListProvider[]{ArrayList::new, ArrayList::new}, new PlateCache(new LruCache(50)));
        ReportRepository photoRemover = new ReportRepository(apiClient, deviceInfo, new FileCache2(new FileCache1(gson, 22, DromResponse.class), null));
        SharedPreferences npsStorage = component.getContext().getSharedPreferences("nps_storage", 0);
        SurveyPreferences addPhotosSurvey = new SurveyPreferences(new StoredPreference(npsStorage, "add_photos_count"),
                new StoredPreference(npsStorage, "npsLastShownPreference"));
        NpsPreferences surveys = new NpsPreferences(npsStorage, gson);
        Executor plateEditWork = Executors.newSingleThreadExecutor();
        // The photos a user adds before the survey is offered: remote setting Android_NpsAddPhotos,
        // never when unset.
        Function0 addPhotosBeforeSurvey = () -> {
            String value = component.getRemoteSettings().getRemoteFlags().getString("Android_NpsAddPhotos");
            try {
                return value != null ? Long.parseLong(value) : Long.MAX_VALUE;
            } catch (NumberFormatException e) {
                return Long.MAX_VALUE;
            }
        };
        Function1<ParentFragment, PhotoScreen> plateEdit = host -> new PhotoScreen(host, new PlateActionHelper(0), new Analytics(),
                plateEditWork, new GalleryBridge(new ArrayList()), plateStore, appealServices, new EventSource(null, null, host, null, 0),
                photoRemover, surveys, plateStore, addPhotosBeforeSurvey, new PlateActionHelper(0), addPhotosSurvey);
        factories.put(al2.a(PhotoScreen.class), (Function0) () -> plateEdit);
        // The star survey (StarNpsBottomSheetDialogFragment): the fetched survey of its slug; the chosen
        // star goes to the vote worker.
        Function1<ArchyInjectDialogFragment, NpsScope> starSurvey = dialog -> new NpsScope(dialog, surveys,
                new ResponseRepository(component.getContext(), gson));
        factories.put(al2.a(NpsScope.class), (Function0) () -> starSurvey);
        // The NPS screen (NpsActivity): the fetched survey of its extra_slug_key.
        Function1<ParentFragment, ProfileInteractor> npsScreen = host -> new ProfileInteractor(host, surveys,
                new ResponseRepository(component.getContext(), gson), errorReporter);
        factories.put(al2.a(ProfileInteractor.class), (Function0) () -> npsScreen);
        // The search section (SearchFragment): its view scope over the section's container.
        PhotoSearchRepository photoSearchRepository = new PhotoSearchRepository(apiClient, gson, new FeedState(), errorReporter::onError,
                new PropertyReference0Impl(FeedState.class, "group", "getGroup()Ljava/lang/String;", 0) {
                    @Override
                    public Object get() {
                        return null;
                    }
                });
        PhotoSetRepository photoSetRepository = new PhotoSetRepository(apiClient, gson, errorReporter::onError, null);
        SharedPreferences searchPreferences = component.getContext().getSharedPreferences("search_counter", 0);
        Executor searchWork = Executors.newSingleThreadExecutor();
        ModuleHolder searchListeners = new ModuleHolder();
        searchListeners.module = new ModuleHolder();
        NetworkModule searchNetwork = new NetworkModule();
        searchNetwork.errorHandler = errorReporter::onError;
        ModuleHolder searchNetworkHolder = new ModuleHolder();
        searchNetworkHolder.module = searchNetwork;
        TaskFactory search = (fragment, container) -> new SearchComponent(fragment, container, new AnalyticsSender(),
                new SearchScreenModel(), searchListeners, new PlateFormatter(), searchNetworkHolder, new DateFormatter(),
                new ViewFinder(container), new FileCache1(gson, 22, PhotoSearchResponse.class), fragment.getIntentLauncher(), new CoroutineContexts(),
                new RequestExecutor(searchWork), gson, new RequestExecutor(searchWork), new CoroutineContexts(), new FeatureFlags(), new FeatureFlags(),
                new PlateActionHelper(13), new ActivityModule(), searchPreferences, searchPreferences, new SearchSettings(),
                searchPreferences, null, new ResourceStrings(), new PermissionManager(), photoSearchRepository,
                photoSetRepository, null, null, null, new ReviewRepository(), new EventLogger(), new KeyValueStore(),
                new ResourceStrings(), deviceInfo, new PlateActionHelper(13), new EventLogger(), null, new AppSettings(), null,
                new FileStorage(), new MemoryCache(), null, new SearchConfig(null, null, null, null), null, new ModuleHolder(),
                new ModuleHolder(), null, null, new ArgumentsHolder(new Bundle()), new ResponseHandler(), new ImpressionTracker());
        factories.put(al2.a(SearchComponent.class), (Function0) () -> search);

        // The in-app web page (WebActivity).
        Function1<ParentFragment, WebScreenModel> web = host -> new WebScreenModel(host, component.themeSettings());
        factories.put(al2.a(WebScreenModel.class), (Function0) () -> web);

        // The report's purchase page (PaymentFragment).
        TaskFactory reportPurchase = (fragment, container) -> new ReportPurchaseView(fragment, container,
                new ComponentHolder3(CookieManager.getInstance()), component.themeSettings(),
                component.getDeviceInfo());
        factories.put(al2.a(ReportPurchaseView.class), (Function0) () -> reportPurchase);

        // Background work reports its errors through the graph's reporter.
        Bg.instance = new Bg(errorReporter::onError);

        // The version check (VersionSyncWorker, NotSupportedActivity).
        VersionSync versionSync = component.getUpdateChecker();
        factories.put(al2.a(VersionSync.class), (Function0) () -> versionSync);
        VersionTrackerComponent versionTracker = component::getUpdateChecker;
        factories.put(al2.a(VersionTrackerComponent.class), (Function0) () -> versionTracker);

        // The push service (GmsService): a new token starts the push sync work, a new-report message
        // from the subscription posts its notification.
        ListenerRegistry tokenListeners = new ListenerRegistry();
        tokenListeners.listeners.add(new TokenChangeListener(component.getContext(), new Handler(Looper.getMainLooper())));
        ServiceLocator3 push = new ServiceLocator3(new ComponentImpl(tokenListeners, new TaskWrapper(0, null),
                new NewReportMessageHandler(), errorReporter));
        factories.put(al2.a(GmsServiceComponent.class), (Function0) () -> push);
        // The push sync work (PushSyncWorker): registers this device with its channels at the push host.
        Function1<ArchyInjectWorker, LazyComponentProvider> pushSync = worker -> new LazyComponentProvider(worker, component.getPushRegistrar(),
                new TaskWrapper(0, null), (ErrorHandler) errorReporter::onError);
        factories.put(al2.a(LazyComponentProvider.class), (Function0) () -> pushSync);

        // The analytics send work (SendDranicsEventsWorker): the stored events go to appLog.
        Function1<ArchyInjectWorker, DeferredProvider> dranicsSend = worker -> new DeferredProvider(component.getDranicsSender(),
                new MultiModeDelegate(5, errorReporter), component.getDranicsScheduler());
        factories.put(al2.a(DeferredProvider.class), (Function0) () -> dranicsSend);

        // The survey vote work (NPSVsyoRanvnoOtoshlyuWorker): the saved votes go to the survey host
        // with the push ring.
        SharedPreferences pushPreferences = PreferencesFactory.getSharedPreferences(component, "push_client_prefs", 0);
        Function1<ArchyInjectWorker, WorkerComponentProvider> voteSend = worker -> new WorkerComponentProvider(gson, worker,
                () -> pushPreferences.getString("ring", null), errorReporter, component.getApiClient());
        factories.put(al2.a(WorkerComponentProvider.class), (Function0) () -> voteSend);

        // The new-report notification's actions: a tap (ArchyNotificationActionActivity) opens the
        // main screen on the report, a dismissal (ArchyNotificationActionService) is tracked.
        Analytics analytics = component.getAnalytics();
        ChannelListeners reportListeners = new ChannelListeners();
        reportListeners.clickListeners.put("NEW_REPORT", new ListenerEntry(analytics::track));
        reportListeners.deleteListeners.put("NEW_REPORT", new ListenerEntry(analytics::track));
        NotificationChannelRegistry channels = new NotificationChannelRegistry();
        channels.fourth.put(NewReportMessageHandler.CHANNEL_ID, reportListeners);
        AppHelper notificationActions = new AppHelper(channels, errorReporter);
        Function1<ParentFragment, SearchFeatureHub> notificationTap = host -> new SearchFeatureHub(host, notificationActions, errorReporter);
        factories.put(al2.a(SearchFeatureHub.class), (Function0) () -> notificationTap);
        Function1<Service, MultiTaskHandler> notificationAction = service -> {
            MessageSender sender = new MessageSender(2, service);
            sender.actionHandler = (Function1<ArchyNotificationActionData, Unit>) data -> {
                notificationActions.onNotificationAction(null, data);
                return Unit.INSTANCE;
            };
            return new MultiTaskHandler((ErrorHandler) errorReporter::onError, new NotificationContext(service), sender, 0);
        };
        factories.put(al2.a(PollBannerView.class), (Function0) () -> notificationAction);
    }
}
