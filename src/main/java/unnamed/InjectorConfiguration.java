package unnamed;

import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.norlavia.android.versiontracker.VersionSync;
import com.norlavia.android.versiontracker.VersionTrackerComponent;

import background.Bg;

import drom.inject.android.ArchyInjectDialogFragment;

import java.util.HashMap;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.photoupload.core.api.PhotoUploadResponse;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploader;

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
        UploadSession uploadSession = new UploadSession(new UploadStore(component.getMainDatabase().getLocalDao()),
                component.getUploadResultDispatcher(),
                request -> (Task) () -> {
                    PlateUploadRequest upload = (PlateUploadRequest) request;
                    Long photoId = PhotoUploader.upload(photoUploader, upload.uri, upload.mimeType, 12);
                    // The uploaded photo as the server has it now, with the plates it recognised;
                    // the upload screen shows them and the photo sets of the first one. The upload
                    // stands when this lookup fails; the photo is then not known.
                    ApiPhoto photo;
                    try {
                        photo = component.repository().findById(photoId);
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

        // The camera and crop screens.
        Function1<ParentFragment, ScreenOwner> camera = host -> new ScreenOwner(host, new Analytics());
        factories.put(al2.a(CameraController.class), (Function0) () -> camera);
        Function1<ParentFragment, ImageSourceController> crop = host -> new ImageSourceController(new Object(), host, host::finish);
        factories.put(al2.a(ImageSourceController.class), (Function0) () -> crop);

        // The photo picker (PhotoPickerActivity, below Android 13).
        Function1<ParentFragment, PickerComponent> picker = PickerComponent::new;
        factories.put(al2.a(PickerComponent.class), (Function0) () -> picker);

        // The camera picture's preview (CameraResultPreviewActivity).
        Function1<ParentFragment, PhotoCaptureState> capturePreview = PhotoCaptureState::new;
        factories.put(al2.a(PhotoCaptureState.class), (Function0) () -> capturePreview);

        // The level dialog (GameInfoDialog): the levels over the user's photos count.
        ProviderHolder photosCount = new ProviderHolder(component.getContext(), component.getMainDatabase().getLocalDao(),
                component.getContext().getSharedPreferences("profile", 0));
        PlateStorageHolder levels = new PlateStorageHolder(new ValueHolder(photosCount), new Analytics());
        Function1<ArchyInjectDialogFragment, AppComponent> gameInfo = dialog -> new AppComponent(dialog, levels);
        factories.put(al2.a(AppComponent.class), (Function0) () -> gameInfo);

        // The message dialog after the wrong car info report (WrongCarInfoReportResultDialogFragment).
        Function1<ArchyInjectDialogFragment, ImageDecoder> message = ImageDecoder::new;
        factories.put(al2.a(ImageDecoder.class), (Function0) () -> message);

        // Background work reports its errors through the graph's reporter.
        Bg.instance = new Bg(errorReporter::onError);

        // The version check (VersionSyncWorker, NotSupportedActivity).
        VersionSync versionSync = component.getUpdateChecker();
        factories.put(al2.a(VersionSync.class), (Function0) () -> versionSync);
        VersionTrackerComponent versionTracker = component::getUpdateChecker;
        factories.put(al2.a(VersionTrackerComponent.class), (Function0) () -> versionTracker);
    }
}
