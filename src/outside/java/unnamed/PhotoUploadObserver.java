package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

public final class PhotoUploadObserver implements DefaultLifecycleObserver {
    public final BundleProperty galleryTag = new BundleProperty(6, "gal_photo", null);
    public final PhotoFetchListener lifecycleCallback = new PhotoFetchListener(this);
    public final GalleryBridge photoStore;
    public final ComponentHolder4 analytics;
    public final ConsumerState presenter;
    public final AnalyticsDispatcher navigator;
    public final NumberPlateScreenController photoUploadTask;
    public final PlateSearchPresenter sessionManager;
    public final ScreenType uploadMode;
    public final PickedPhoto sessionHolder;
    public final PhotoFetchListener observers;
    public final StateViewDelegate view;
    public final MessageSender messageSender;
    public final Settings2 settings;
    public final BundleProperty toastFlag;
    public final UploadController uploadController;
    public final UploadQueue uploadQueue;


    public PhotoUploadObserver(PhotoUploadActivity photoUploadActivity, Event event, UploadController uploadController, StateViewDelegate stateViewDelegate, PhotoUploadFlowFactory photoUploadFlowFactory, ConsumerState consumerState, ComponentHolder4 componentHolder4, UploadQueue uploadQueue, ConstraintLayoutParams constraintLayoutParams, LifecycleCallbackGroup lifecycleCallbackGroup, PlateSearchPresenter plateSearchPresenter, Settings2 settings2, Dispatcher dispatcher, ScreenType screenType, AnalyticsDispatcher analyticsDispatcher, PickedPhoto pickedPhoto, UploadListener uploadListener, PhotoFetchListener photoFetchListener, GalleryBridge galleryBridge, MessageSender messageSender, DeviceInfo deviceInfo) {
        this.uploadController = uploadController;
        this.uploadQueue = uploadQueue;
        this.view = stateViewDelegate;
        this.presenter = consumerState;
        this.analytics = componentHolder4;
        this.settings = settings2;
        this.uploadMode = screenType;
        this.navigator = analyticsDispatcher;
        this.sessionHolder = pickedPhoto;
        this.sessionManager = plateSearchPresenter;
        this.observers = photoFetchListener;
        this.photoStore = galleryBridge;
        this.messageSender = messageSender;
        this.toastFlag = new BundleProperty("shouldShowToast", Boolean.TRUE, dispatcher, 0);
        // Registration with event comes last, after every field is assigned, so callbacks from it
        // see a fully wired observer.
        lifecycleCallbackGroup.addCallback(new LifecycleAction(5, this));
        constraintLayoutParams.rightAnchor = new MenuAction(this);
        constraintLayoutParams.leftAnchor = new MenuAction(this);
        dispatcher.attach(this.galleryTag);
        ImageGalleryPresenter galleryPresenter = photoUploadFlowFactory.createFlow(new CompositeDelegate(this.galleryTag));
        // Any screen type other than MULTIUPLOAD is reported as a single uploaded photo.
        this.photoUploadTask = new NumberPlateScreenController(galleryPresenter, screenType == ScreenType.MULTIUPLOAD ? ProfileSource.MULTI_UPLOAD : ProfileSource.SINGLE_UPLOAD_UPLOADED_PHOTO, analyticsDispatcher);
        galleryPresenter.pendingCancel = new PendingCancelAction(1, this);
        // This retry listener stays in place unless onResume clears it for a missing or oversized
        // file.
        stateViewDelegate.setRetryClickListener(new MultiTaskHandler(galleryBridge, pickedPhoto, deviceInfo, photoUploadActivity));
        uploadController.plateClickHandler = new ClickDispatcher(this, 19, uploadListener);
        event.register(this);
    }

    public final void cancelSession() {
        this.sessionManager.incrementCounter();
        ((IntentLauncher2) this.uploadQueue.launcher).dismiss();
        if (this.sessionManager.shouldShowSurvey()) {
            this.sessionManager.openNpsSurvey(null);
        }
    }


    public final void uploadPhoto(Photo2 photo2) {
        this.analytics.syncPlates(photo2);
        // resultHandler is set before either path, so it is in place for queued and shown photos
        // alike.
        this.uploadController.callbacks.resultHandler = new CaseDispatcher(this, 6, photo2);
        if (photo2.carplates.isEmpty()) {
            // A photo without plates is only queued: no toast, no plate list, and the view state
            // is left unchanged.
            this.uploadQueue.enqueue(photo2);
            return;
        }
        SearchCallbacks callbacks = this.uploadController.callbacks;
        callbacks.retryAction = new MenuAction(this);
        callbacks.clickHandler = new ClickDispatcher(this, 18, photo2);
        UploadedPhotoModel uploadedPhotoModel = new UploadedPhotoModel(photo2.imageUrl, RussianLicencePlate.extractPlateDataList(photo2.carplates));
        SearchAdapter searchAdapter = this.uploadController.searchAdapter;
        // Clears earlier items so the list holds only this photo's plates.
        searchAdapter.items.reset();
        searchAdapter.submit(uploadedPhotoModel, new SearchOptions(2), callbacks);
        // the success toast is shown only once
        if (((Boolean) this.toastFlag.valueOrDefault(this.toastFlag.defaultValue)).booleanValue()) {
            this.toastFlag.value = Boolean.FALSE;
            this.messageSender.showMessage(2, "Фото успешно добавлено!");
        }
        PlateSearchPresenter2 platesPresenter = (PlateSearchPresenter2) this.presenter.delegate;
        platesPresenter.showPlate(photo2);
        this.view.showContent();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // When closed, the listener is not added. The remove in onPause then finds nothing, which
        // ArrayList.remove tolerates.
        if (this.settings.closed) {
            return;
        }
        ((ArrayList) this.observers.listeners).add(this.lifecycleCallback);
        UploadEntry uploadEntry = this.photoStore.findUpload(this.sessionHolder);
        if (uploadEntry == null) {
            this.view.showError("Файл фото не найден.");
            this.view.setRetryClickListener(null);
            return;
        }
        ResourceDrawables state = uploadEntry.state;
        if (state instanceof UploadPending) {
            this.view.showEmpty();
            return;
        }
        if (state instanceof UploadSucceeded) {
            PhotoItem2 photoItem2 = uploadEntry.uploadedItem;
            // A success without an uploaded item leaves the view as it was.
            if (photoItem2 != null) {
                uploadPhoto(photoItem2.sourcePhoto);
                return;
            }
            return;
        }
        if (state instanceof UploadProcessing) {
            this.view.showEmpty();
            return;
        }
        if (state instanceof UploadFailure) {
            // Messages depend on the declaration order of failType's enum constants, so reordering
            // them changes which message appears. Ordinals above 2 show nothing.
            int failOrdinal = ((UploadFailure) state).failType.ordinal();
            if (failOrdinal == 0) {
                this.view.showError("Файл фото не найден.");
                this.view.setRetryClickListener(null);
            } else if (failOrdinal == 1) {
                this.view.showError("Размер фотографии слишком велик, попробуйте загрузить другую.");
                this.view.setRetryClickListener(null);
            } else if (failOrdinal == 2) {
                // Unlike the two cases above, the retry listener is kept, so the user can retry.
                this.view.showError("Произошла неизвестная ошибка");
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        ((ArrayList) this.observers.listeners).remove(this.lifecycleCallback);
    }
}
