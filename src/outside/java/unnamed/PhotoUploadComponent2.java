/*
 * Dependency component for photo upload that keeps its constructor inputs and hands out lazily
 * built pieces. startup returns a ConsumerState built with 28 around a ConsumerState built with 27
 * around this component. Both are created once and cached, so later calls return the same object.
 * context returns the constructor's UploadContext, which it stores in appContext on first use.
 * Field names do not always match their types, for example the UploadContext sits in apiService
 * and the PhotoUploader in accountProvider, so follow the types when wiring.
 */
package unnamed;

import android.content.Context;

import ru.mibevia.numbers.photoupload.core.api.PhotoUploader;

public final class PhotoUploadComponent2 implements StartupProvider {
    public ConsumerState cachedFactory;
    public ConsumerState cachedFactoryBase;
    public FileResolver fileResolver;
    public SettingsStore uploadSettings;
    public PhotoStorage photoRepository;
    public final UploadLocationProvider locationProvider;
    public final AlbumPresenter analyticsTracker;
    public final ComponentHolder4 retryPolicy;
    public final PhotoUploader accountProvider;
    public final SessionStore sessionStore;
    public final ConfigHolder uploadConfig;
    public ErrorSink errorReporter;
    public ImageCompressor imageCompressor;
    public final UploadCallback uploadCallback;
    public ApiClient apiClient;
    public UploadContext appContext;
    public final UploadContext apiService;
    public final SettingsStore settingsStore;
    public final Integer minPhotoSize;
    public final Integer maxPhotoSize;
    public Integer maxPhotos;
    public final UploadClock clock;
    public final ApiClient httpClient;
    public final PhotoStorage photoStorage;
    public final DispatcherProvider dispatcherProvider;
    public PhotoUploadPresenter photoUploadPresenter;
    public final SyncLock lock;


    /**
     * Stores every argument as given with no null checks. The two Integers go to minPhotoSize and
     * maxPhotoSize and may be null, and the UploadLocationSource is kept as an
     * UploadLocationProvider. A fresh SyncLock is created for each component.
     */
    public PhotoUploadComponent2(UploadContext uploadContext, ApiClient apiClient, PhotoStorage photoStorage, SettingsStore settingsStore, UploadClock uploadClock, SessionStore sessionStore, PhotoUploader photoUploader, UploadLocationSource locationSource, DispatcherProvider dispatcherProvider, AlbumPresenter albumPresenter, ComponentHolder4 componentHolder, Integer num, Integer num2, ConfigHolder configHolder, UploadCallback uploadCallback) {
        this.apiService = uploadContext;
        this.httpClient = apiClient;
        this.photoStorage = photoStorage;
        this.settingsStore = settingsStore;
        this.clock = uploadClock;
        this.sessionStore = sessionStore;
        this.accountProvider = photoUploader;
        this.locationProvider = locationSource;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsTracker = albumPresenter;
        this.retryPolicy = componentHolder;
        this.minPhotoSize = num;
        this.maxPhotoSize = num2;
        this.uploadConfig = configHolder;
        this.uploadCallback = uploadCallback;
        this.lock = new SyncLock();
    }

    @Override
    public final AppStartup startup() {
        ConsumerState cached = this.cachedFactory;
        if (cached != null) {
            return cached;
        }
        // The inner ConsumerState wraps this component and has its own cache field, so it is built
        // at most once even before the outer one exists.
        ConsumerState base = this.cachedFactoryBase;
        if (base == null) {
            base = new ConsumerState(27, this);
            this.cachedFactoryBase = base;
        }
        ConsumerState factory = new ConsumerState(28, base);
        this.cachedFactory = factory;
        return factory;
    }

    /**
     * appContext is empty until the first call and then always holds apiService, so the result
     * never changes between calls.
     */
    public final Context context() {
        UploadContext context = this.appContext;
        if (context != null) {
            return context;
        }
        UploadContext fallback = this.apiService;
        this.appContext = fallback;
        return fallback;
    }
}
