/*
 * Drives the screen for one upload item. On resume it subscribes to the UploadManager and acts on
 * the item's current status state, starting the upload once storage write permission is granted.
 * The listener then handles later status changes for this item only. A finished upload with a
 * photo goes to showRecognizedPhoto, which wires plate clicks and the error hint and reports the
 * photo through Callback; error states go to the status widget. Close, back and the back button
 * all go through resetUpload.
 */
package ru.mibevia.numbers.add.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.Manifest;

import java.util.Collections;

import main.app.core.format.PlateFormatter;
import main.app.core.gallery.picker.DefaultGalleryController;
import main.app.core.gallery.picker.GalleryController;
import main.app.core.gallery.picker.PhotoSourceFactory;
import main.app.core.gallery.picker.analytics.source.GallerySource;
import main.app.core.repository.photo.PhotoRepository;
import main.app.core.search.PhotoPlateSource;
import main.app.core.search.photo.model.PhotoItem;
import main.app.core.session.UploadSession;
import main.app.core.state.StatePhotoProvider;
import main.app.core.toolbar.UploadToolbar;
import main.app.core.upload.BusyChecker;
import main.app.core.upload.UploadRouter;
import main.app.core.upload.view.NumberPlatesView;
import main.app.core.upload.view.PlateErrorView;
import main.app.core.upload.view.UploadScreenView;
import main.app.core.uploads.manager.UploadEvents;
import main.app.core.uploads.manager.UploadManager;
import main.app.core.uploads.model.UploadStatus;

import platform.android.lib.app.back.handler.BackButtonController;
import platform.android.lib.app.permission.PermissionRequest;
import platform.android.lib.app.permission.PermissionsBarrier;
import platform.android.lib.app.state.State;
import platform.android.lib.app.state.StateRegistry;
import platform.android.lib.app.widget.status.LoadingWidget;
import platform.android.lib.metrics.events.AnalyticsTracker;
import platform.android.lib.metrics.experiments.values.ExperimentValue;
import platform.android.lib.upload.queue.UploadItem;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.photo.model.carplate.RussianLicencePlate;

public class PhotoUploadController implements DefaultLifecycleObserver {

    public final UploadRouter numberEditor;
    public final NumberPlatesView numberPlatesView;
    public final LoadingWidget statusView;
    public final Callback callback;
    public final UploadItem photoItem;
    public final ExperimentValue<Boolean> editNumberEnabled;
    /**
     * Photo the gallery picker shows: set on a photo tap and cleared on dismiss. It is registered
     * with the StateRegistry under "gal_photo".
     */
    public final State<PhotoItem> selectedPhoto = new State<>(
            "gal_photo");
    public final UploadManager photoListView;
    public final UploadEvents.Listener photoListener;
    public final PhotoRepository photoRepository;
    public final UploadSession uploadSession;
    public final PlateErrorView plateErrorView;
    /**
     * A value of 2 selects the multi-upload gallery source and analytics label; any other value
     * selects the single-upload ones.
     */
    public final int uploadMode;
    public final AnalyticsTracker analytics;
    public final GalleryController photoPicker;
    public final PermissionRequest writePermission;
    public final BusyChecker busyChecker;
    public final PlateFormatter descriptionMapper = new PlateFormatter();

    public PhotoUploadController(
            final Lifecycle lifecycle,
            final NumberPlatesView numberPlatesView,
            final PlateErrorView plateErrorView,
            final LoadingWidget statusView,
            final UploadToolbar navigation,
            final PhotoSourceFactory photoSource,
            UploadManager photoListView,
            final Callback callback,
            PhotoRepository photoRepository,
            UploadRouter numberEditor,
            UploadScreenView uploadEvents,
            BackButtonController backButtonController,
            UploadSession uploadSession,
            final BusyChecker busyChecker,
            final StateRegistry stateHolder,
            final int uploadMode,
            AnalyticsTracker analytics,
            final UploadItem photoItem,
            final PermissionsBarrier permissionsBarrier,
            ExperimentValue<Boolean> editNumberEnabled,
            final PhotoPlateSource photoPlateSource
    ) {

        this.photoListView = photoListView;
        this.numberEditor = numberEditor;
        this.plateErrorView = plateErrorView;
        this.numberPlatesView = numberPlatesView;
        this.statusView = statusView;
        this.callback = callback;
        this.photoRepository = photoRepository;
        this.busyChecker = busyChecker;
        this.uploadMode = uploadMode;
        this.analytics = analytics;
        this.photoItem = photoItem;
        this.editNumberEnabled = editNumberEnabled;

        // A denied storage write permission closes the screen through numberEditor; the result
        // listener does nothing when permission is granted.
        writePermission = permissionsBarrier
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        writePermission.setResultListener(aBoolean -> {
            if (!aBoolean) {
                numberEditor.close();
            }
        });

        this.uploadSession = uploadSession;

        // Statuses whose itemId is not this item's id are ignored, since the manager reports on
        // every queued item.
        photoListener = uploadStatus -> {
            if (!uploadStatus.itemId.equals(photoItem.id)) {
                return;
            }
            // States 0 and 1 show progress. State 2 tracks analytics and shows the photo if
            // present. States 3, 4 and 5 show the matching error. Any other value does nothing.
            switch (uploadStatus.state) {
                case 0:
                case 1:
                    showProgress();
                    break;
                case 2:
                    PhotoItem photo = uploadStatus.photo;
                    // The analytics label depends on whether the returned photo has any plate; a
                    // null photo is counted as having no number.
                    if (photo != null && photo.plates.size() > 0) {
                        analytics.trackLabeledEvent(
                                R.string.ga_add, R.string.ga_add_uploaded, R.string.ga_add_with_number
                        );
                    } else {
                        analytics.trackLabeledEvent(
                                R.string.ga_add, R.string.ga_add_uploaded, R.string.ga_add_without_number
                        );
                    }
                    if (photo != null) {
                        showRecognizedPhoto(photo);
                    }
                    break;
                case 3:
                    showUnknownError();
                    break;
                case 4:
                    showFileNotFound();
                    break;
                case 5:
                    showPhotoTooLarge();
            }
        };

        // Returning true after the reset tells the back controller the press has been handled.
        backButtonController.addHandler(() -> {
            resetUpload();
            return true;
        });
        uploadEvents.setOnCloseListener(this::resetUpload);
        uploadEvents.setOnBackListener(this::resetUpload);
        stateHolder.register(selectedPhoto);

        photoPicker = new DefaultGalleryController(photoSource.create(new StatePhotoProvider(selectedPhoto)),
                uploadMode == 2 ? GallerySource.MULTI_UPLOAD : GallerySource.SINGLE_UPLOAD_UPLOADED_PHOTO,
                analytics);

        // Clearing the selection on dismiss keeps the picker's provider from holding a stale
        // photo.
        photoPicker.setOnDismissListener(() -> selectedPhoto.set(null));

        // Retry enqueues this item again. showFileNotFound and showPhotoTooLarge clear this
        // listener, so those errors offer no retry.
        statusView.setRetryClickListener(() -> showPhotoItem(this.photoItem));

        // The action button uses the plate from photoPlateSource, which may be null, and
        // handlePickedUri falls back on that case.
        navigation.setOnActionClickListener(view -> handlePickedUri(photoPlateSource.getPlate()));

        lifecycle.addObserver(this);
    }

    /**
     * Enqueues just this one item and then starts the manager.
     */
    public final void showPhotoItem(UploadItem photoItem) {
        photoListView.enqueue(Collections.singleton(photoItem));
        photoListView.start();
    }

    /**
     * Cancels the session and closes the editor, then finishes the session only if it still
     * reports itself active.
     */
    public final void resetUpload() {
        uploadSession.cancel();
        numberEditor.close();
        if (uploadSession.isActive()) {
            uploadSession.finish();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // While busy, no listener is added and no status is shown.
        if (busyChecker.isBusy()) {
            return;
        }

        photoListView.addListener(photoListener);

        // The first status returned is taken as this item's status. An empty result would make
        // next() throw.
        Iterable<?> currentStatuses =
                photoListView.getStatuses(Collections.singleton(photoItem));
        UploadStatus uploadStatus = (UploadStatus) currentStatuses.iterator().next();

        switch (uploadStatus.state) {
            // Unlike the listener, state 0 here also starts the upload, or asks for write
            // permission first when it is not granted yet.
            case 0:
                showProgress();
                if (writePermission.isGranted()) {
                    showPhotoItem(photoItem);
                } else {
                    writePermission.ask();
                }
                break;
            case 1:
                showProgress();
                break;
            case 2:
                // Unlike the listener, this state records no analytics event.
                PhotoItem photo = uploadStatus.photo;
                if (photo != null) {
                    showRecognizedPhoto(uploadStatus.photo);
                }
                break;
            case 3:
                showUnknownError();
                break;
            case 4:
                showFileNotFound();
                break;
            case 5:
                showPhotoTooLarge();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Removes the listener added in onResume.
        photoListView.removeListener(photoListener);
    }

    /**
     * A non-null uri opens a search for it. Otherwise the item's current photo opens a photo
     * search, or a new search opens when the upload has no photo yet.
     */
    public final void handlePickedUri(String uri) {
        if (uri != null) {
            numberEditor.openSearch(uri);
        } else {
            PhotoItem photo = ((UploadStatus) photoListView.getStatuses(Collections.singleton(photoItem))
                    .iterator().next()).photo;
            if (photo != null)  {
                numberEditor.openPhotoSearch(photo);
            } else {
                numberEditor.openNewSearch();
            }
        }
    }

    public final void openEditor(PhotoItem photoItem) {
        numberEditor.openPlateEditor(photoItem);
    }

    public final void showUnknownError() {
        statusView.showError("Произошла неизвестная ошибка");
    }

    /**
     * Clearing the retry listener makes this error final, so tapping retry does nothing.
     */
    public final void showFileNotFound() {
        statusView.showError("Файл фото не найден.");
        statusView.setRetryClickListener(null);
    }

    public final void showProgress() {
        statusView.showProgress();
    }

    public final void showPhotoTooLarge() {
        statusView.showError("Размер фотографии слишком велик, попробуйте " +
                "загрузить другую.");
        // As with a missing file, retry is removed because uploading the same file again would hit
        // the same limit.
        statusView.setRetryClickListener(null);
    }

    /**
     * Stores the photo and makes a photo tap open the picker on this one photo. A photo without
     * plates goes straight to the editor and returns early, so the callback and showContent are
     * skipped.
     */
    public final void showRecognizedPhoto(final PhotoItem photoItem) {
        photoRepository.put(photoItem);
        numberPlatesView.setOnPhotoClickListener(view -> {
            selectedPhoto.set(photoItem);
            photoPicker.show(view, new String[]{photoItem.url}, 0);
        });

        if (photoItem.plates.size() == 0) {
            openEditor(photoItem);
            return;
        } else {
            numberPlatesView.setPlates(
                    RussianLicencePlate.extractPlateDataList(photoItem.plates)
            );
            // When the experiment is on, a plate tap opens the editor; when it is off, it opens a
            // plate search with the plate formatted by PlateFormatter.
            numberPlatesView.setOnPlateClickListener(plateData -> {
                if (editNumberEnabled.getValue()) {
                    numberEditor.openPlateEditor(photoItem);
                    analytics.trackEvent(R.string.ga_add_photo, R.string.ga_to_edit_number_plates);
                } else {
                    numberEditor.openPlateSearch(descriptionMapper.format(plateData));
                }
            });

            // With the experiment on, the hint only tells the user to tap a plate and gets no
            // click listener. With it off, the hint is coloured with error_number_color and itself
            // opens the editor, labelling the source by uploadMode.
            if (editNumberEnabled.getValue()) {
                plateErrorView.setText("Ошибка в номере? Нажмите на номерной знак.");
                plateErrorView.setTextColor(R.color.black);
            } else {
                plateErrorView.setText("Ошибка в номере?");
                plateErrorView.setTextColor(R.color.error_number_color);
                plateErrorView.setOnClickListener(view -> {
                    numberEditor.openPlateEditor(photoItem);
                    analytics.trackEvent(R.string.ga_add_photo, R.string.ga_to_edit_number_plates);
                    if (uploadMode == 2) {
                        analytics.trackLabeledEvent(R.string.ga_edit, R.string.ga_edit_control_clicked, R.string.ga_edit_from_screen_multi_upload);
                    } else {
                        analytics.trackLabeledEvent(R.string.ga_edit, R.string.ga_edit_control_clicked, R.string.ga_edit_from_screen_single_upload);
                    }
                });
            }
        }

        // Reached only when the photo has at least one plate.
        callback.onPhotoReady(photoItem);
        statusView.showContent();
    }

    @Override public void onDestroy(LifecycleOwner owner) { DefaultLifecycleObserver.super.onDestroy(owner); }
    @Override public void onCreate(LifecycleOwner owner) { DefaultLifecycleObserver.super.onCreate(owner); }
    @Override public void onStart(LifecycleOwner owner) { DefaultLifecycleObserver.super.onStart(owner); }
    @Override public void onStop(LifecycleOwner owner) { DefaultLifecycleObserver.super.onStop(owner); }

    /**
     * Receives the recognized photo once it has at least one plate, just before the content is
     * shown.
     */
    public interface Callback {
        void onPhotoReady(final PhotoItem photoItem);
    }
}
