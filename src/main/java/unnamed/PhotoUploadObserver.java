/*
 * Drives the screen for one uploaded photo. The constructor wires menu actions, a retry listener,
 * a plate-click handler and a lifecycle callback, then registers the object with the given
 * Lifecycle. On each resume it adds its fetch listener to a shared list and looks up the picked
 * photo's upload entry. Depending on that entry's status it shows an error, an empty state or the
 * result; on pause it removes the listener again. uploadPhoto either enqueues a photo that has no
 * plates or fills the search adapter with the recognised plates and shows the content.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

public final class PhotoUploadObserver implements DefaultLifecycleObserver {
    public final BundleProperty galleryTag = new BundleProperty(6, "gal_photo", null);
    /**
     * The same instance is added in onResume and removed in onPause, so the shared list holds it
     * only between a resume that got past the handled check and the next pause.
     */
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
    public final Toaster messageSender;
    public final KindHolder settings;
    public final BundleProperty toastFlag;
    public final PhotoListController uploadController;
    public final ResultLauncher uploadQueue;


    public PhotoUploadObserver(PhotoUploadActivity photoUploadActivity, Lifecycle event, PhotoListController uploadController, StateViewDelegate stateViewDelegate, ProfileSession photoUploadFlowFactory, ConsumerState consumerState, ComponentHolder4 componentHolder4, ResultLauncher uploadQueue, ConstraintLayoutParams constraintLayoutParams, LifecycleCallbackGroup lifecycleCallbackGroup, PlateSearchPresenter plateSearchPresenter, KindHolder settings2, Dispatcher dispatcher, ScreenType screenType, AnalyticsDispatcher analyticsDispatcher, PickedPhoto pickedPhoto, PreferenceBinder uploadListener, PhotoFetchListener photoFetchListener, GalleryBridge galleryBridge, Toaster messageSender, UploadSettings deviceInfo) {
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
        // The flag starts out as TRUE under the key "shouldShowToast" and is handed the same
        // dispatcher that galleryTag is registered with below.
        this.toastFlag = new BundleProperty("shouldShowToast", Boolean.TRUE, dispatcher, 0);
        lifecycleCallbackGroup.addCallback(new LifecycleAction(5, this));
        constraintLayoutParams.rightAnchor = new MenuAction(this);
        constraintLayoutParams.leftAnchor = new MenuAction(this);
        dispatcher.register(this.galleryTag);
        ProfileSession galleryPresenter = photoUploadFlowFactory.createFlow(new CompositeDelegate(this.galleryTag));
        // Only the MULTIUPLOAD screen type reports ProfileSource.MULTI_UPLOAD; every other type
        // uses SINGLE_UPLOAD_UPLOADED_PHOTO.
        this.photoUploadTask = new NumberPlateScreenController(galleryPresenter, screenType == ScreenType.MULTIUPLOAD ? ProfileSource.MULTI_UPLOAD : ProfileSource.SINGLE_UPLOAD_UPLOADED_PHOTO, analyticsDispatcher);
        galleryPresenter.pendingCancel = new PendingCancelAction(1, this);
        stateViewDelegate.setRetryClickListener(new MultiTaskHandler(galleryBridge, pickedPhoto, deviceInfo, photoUploadActivity));
        uploadController.plateClickHandler = new ClickDispatcher(this, 19, uploadListener);
        // This registration comes last because Lifecycle.addObserver can deliver onResume at once
        // when the owner is already resumed, and onResume needs every field above to be set.
        event.addObserver(this);
    }

    /**
     * Steps run in a fixed order: increment the counter, dismiss the launcher, then check for the
     * survey. The NPS survey opens, with a null argument, only when shouldShowSurvey returns true.
     */
    public final void cancelSession() {
        this.sessionManager.incrementCounter();
        ((IntentLauncher2) this.uploadQueue.launcher).dismiss();
        if (this.sessionManager.shouldShowSurvey()) {
            this.sessionManager.openNpsSurvey(null);
        }
    }


    public final void uploadPhoto(Photo2 photo2) {
        // The plate sync and the result handler are set before the empty-plates check, so both
        // happen even for a photo that only gets enqueued.
        this.analytics.syncPlates(photo2);
        this.uploadController.callbacks.resultHandler = new CaseDispatcher(this, 6, photo2);
        // A photo without plates goes to uploadQueue.enqueue, and the search adapter, the toast
        // and the content view are left untouched.
        if (photo2.carplates.isEmpty()) {
            this.uploadQueue.enqueue(photo2);
            return;
        }
        SearchCallbacks callbacks = this.uploadController.callbacks;
        callbacks.retryAction = new MenuAction(this);
        callbacks.clickHandler = new ClickDispatcher(this, 18, photo2);
        UploadedPhotoModel uploadedPhotoModel = new UploadedPhotoModel(photo2.imageUrl, RussianLicencePlate.extractPlateDataList(photo2.carplates));
        SearchAdapter searchAdapter = this.uploadController.searchAdapter;
        // Resetting the items before submit replaces the previous photo's plates instead of
        // appending to them.
        searchAdapter.items.reset();
        searchAdapter.submit(uploadedPhotoModel, new SearchOptions(2), callbacks);
        // the success toast is shown only once
        if (((Boolean) this.toastFlag.valueOrDefault(this.toastFlag.defaultValue)).booleanValue()) {
            this.toastFlag.value = Boolean.FALSE;
            this.messageSender.show(2, "Фото успешно добавлено!");
        }
        // presenter.target must be a PhotoUploadPresenter; a target of any other type throws
        // ClassCastException here.
        PhotoUploadPresenter platesPresenter = (PhotoUploadPresenter) this.presenter.target;
        platesPresenter.showPlate(photo2);
        this.view.showContent();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Once settings.handled is set, resume does nothing at all, not even add the fetch
        // listener.
        if (this.settings.handled) {
            return;
        }
        ((ArrayList) this.observers.payload).add(this.lifecycleCallback);
        PlateUploadRequest uploadEntry = this.photoStore.find(this.sessionHolder);
        // No entry for the picked photo is reported as a missing file, and the retry listener is
        // cleared so no retry is offered.
        if (uploadEntry == null) {
            this.view.showError("Файл фото не найден.");
            this.view.setRetryClickListener(null);
            return;
        }
        UploadState state = uploadEntry.status;
        // IN_QUEUE and UPLOADING both show the empty state and leave the result for a later
        // update.
        if (state == UploadState.IN_QUEUE) {
            this.view.showEmpty();
            return;
        }
        if (state == UploadState.UPLOAD_SUCCESS) {
            PhotoItem2 photoItem2 = uploadEntry.photoItem;
            // A success entry without a photoItem leaves the view as it was.
            if (photoItem2 != null) {
                uploadPhoto(photoItem2.sourcePhoto);
                return;
            }
            return;
        }
        if (state == UploadState.UPLOADING) {
            this.view.showEmpty();
            return;
        }
        // The failed states: file not found, out of memory (the photo is too big), any other fail.
        if (state == UploadState.FILE_NOT_FOUND) {
            this.view.showError("Файл фото не найден.");
            this.view.setRetryClickListener(null);
        } else if (state == UploadState.OUT_OF_MEMORY) {
            this.view.showError("Размер фотографии слишком велик, попробуйте загрузить другую.");
            this.view.setRetryClickListener(null);
        } else if (state == UploadState.UPLOAD_FAIL) {
            this.view.showError("Произошла неизвестная ошибка");
        }
    }

    /**
     * Removes the listener added in onResume. ArrayList.remove of an element that is absent, as
     * after an early return from onResume, does nothing.
     */
    @Override
    public final void onPause(LifecycleOwner owner) {
        ((ArrayList) this.observers.payload).remove(this.lifecycleCallback);
    }
}
