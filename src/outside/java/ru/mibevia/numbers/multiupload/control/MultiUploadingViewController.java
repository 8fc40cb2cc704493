/*
 * Runs the multi-photo upload grid. The constructor wires the view's click handlers, the back
 * button, the exit dialog and a storage-write permission request. On the first run it starts
 * uploading the shared URI collection at once, or once permission is granted. Deleting an item
 * removes its URI from that same collection, discards it from the store and passes a copy of the
 * remaining URIs to every registered PhotosListener. While resumed it forwards per-photo store
 * updates to the view. After the first start, it re-reads the items from the store on each resume
 * and shows them again.
 */
package ru.mibevia.numbers.multiupload.control;

import android.Manifest;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import core.common.android.analytics.tracking.AnalyticsTracker;
import core.common.android.app.navigation.back.BackButtonController;
import core.common.android.app.permission.PermissionRequest;
import core.common.android.app.permission.PermissionRequester;
import core.common.android.app.state.BooleanState;
import core.common.android.media.photo.PhotoUri;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import lib.app.core.edit.editor.ImageEditor;
import lib.app.core.logging.ErrorLogger;
import lib.app.core.multiupload.Navigator;
import lib.app.core.multiupload.control.PhotosListener;
import lib.app.core.multiupload.model.UploadItem;
import lib.app.core.multiupload.store.PhotoStore;
import lib.app.core.multiupload.view.ExitDialogController;
import lib.app.core.multiupload.view.UploadingView;
import lib.app.core.nps.NpsPrompt;
import lib.app.core.photo.recognition.model.PhotoItem;

import ru.mibevia.numbers.R;

public class MultiUploadingViewController implements DefaultLifecycleObserver {
    /**
     * Reads as true until startUploading sets it to false. It decides whether the constructor
     * starts uploading and whether onResume reloads items.
     */
    public final BooleanState firstTimeState = new BooleanState("isFirstTimeCreated");

    public final UploadingView view;
    public final PhotoStore photoStore;
    public final Collection<PhotoUri> uris;
    public final Navigator navigator;
    public final ImageEditor imageEditor;
    public final NpsPrompt uploadCompleter;
    public final UploadingView.DeleteListener deleteListener;
    public final PhotoStore.UpdateListener photoListener;
    public final Set<PhotosListener> listeners = new HashSet<>();

    public MultiUploadingViewController(
            UploadingView view,
            PhotoStore photoStore,
            Collection<PhotoUri> uris,
            Navigator navigator,
            ImageEditor imageEditor,
            Lifecycle lifecycle,
            AnalyticsTracker tracker,
            PermissionRequester permissionRequester,
            NpsPrompt uploadCompleter,
            BackButtonController backButtonController,
            ExitDialogController exitDialogController,
            ErrorLogger errorLogger) {
        this.imageEditor = imageEditor;
        this.uris = uris;
        this.view = view;
        this.photoStore = photoStore;
        this.navigator = navigator;
        this.uploadCompleter = uploadCompleter;
        // Removes the URI from the collection shared with the activity and other controllers,
        // updates the view, and discards the photo from the store. It then notifies listeners with
        // a HashSet copy, so they keep a snapshot that later deletes do not change.
        this.deleteListener = item -> {
            uris.remove(new PhotoUri(item.path, item.photoId));
            view.onPhotoDeleted(item);
            photoStore.discard(new PhotoUri(item.path, item.photoId));
            notifyListeners(new HashSet<>(uris));
        };

        this.photoListener = view::onPhotoUpdated;
        // The result listener is set before any request is made below. On grant, uploading starts;
        // on denial, open dialogs are closed.
        PermissionRequest writePermission = permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        writePermission.setResultListener(granted -> {
            if (granted) {
                startUploading();
            } else {
                navigator.closeDialogs();
            }
        });

        exitDialogController.setOnExitConfirmed(() -> {
            resetState();
            return null;
        });

        // While uploads run, back opens the exit confirmation, whose confirm path also ends in
        // resetState. Otherwise back resets immediately.
        backButtonController.setBackHandler(() -> {
            if (photoStore.isUploading()) {
                exitDialogController.show();
            } else {
                resetState();
            }
            return true;
        });

        // Items without a photo cannot be opened in the editor, so the click is logged as an error
        // and ignored.
        view.setOnEditClickListener(item -> {
            if (item.photo == null) {
                errorLogger.log(new Exception("try to edit null photo. WTF"));
                return;
            }

            tracker.track(R.string.ga_multiupload_usage, R.string.ga_multiupload_usage_edit_clicked);
            navigator.openEditor(new PhotoUri(item.path, item.photoId), item.photo);
        });

        view.setOnPhotoClickListener((it, item) -> {
            if (item.photo == null) {
                errorLogger.log(new Exception("try to edit null photo. WTF"));
                return;
            }

            tracker.track(R.string.ga_multiupload_usage, R.string.ga_multiupload_usage_photo_clicked);
            navigator.openEditor(new PhotoUri(item.path, item.photoId), item.photo);
        });

        // Uploads only the tapped item again, then refreshes the store.
        view.setOnRetryClickListener(item -> {
            photoStore.upload(Collections.singleton(new PhotoUri(item.path, item.photoId)));
            photoStore.refresh();
        });
        view.setOnDeleteClickListener(deleteListener);

        // Uploading starts here only on the first run. Without permission, the result listener
        // above starts it once the user grants it.
        if (firstTimeState.valueOr(true)) {
            if (writePermission.isGranted()) {
                startUploading();
            } else {
                writePermission.requestPermission();
            }
        }

        lifecycle.addObserver(this);
    }

    public void addListener(PhotosListener listener) {
        listeners.add(listener);
    }

    /**
     * Resets the prompt, closes dialogs, and shows the prompt only if it reports ready after that
     * reset.
     */
    public final void resetState() {
        uploadCompleter.reset();
        navigator.closeDialogs();
        if (uploadCompleter.isReady()) {
            uploadCompleter.show();
        }
    }

    /**
     * The store returns the items created for the URIs, which the view shows right away. The flag
     * is then cleared so later resumes reload items instead of starting uploads again.
     */
    public final void startUploading() {
        Collection<UploadItem> items = photoStore.upload(uris);
        view.showUploads(items);
        firstTimeState.set(false);
        photoStore.refresh();
    }

    public final void notifyListeners(Collection<PhotoUri> uris) {
        for (PhotosListener listener : listeners) {
            listener.photosChanged(uris);
        }
    }

    public final void saveEditedPhotos(Collection<UploadItem> items) {
        for (UploadItem item : items) {
            PhotoItem photo = item.photo;
            if (photo != null) {
                imageEditor.save(photo);
                item.photo = photo;
            }
        }
    }

    /**
     * After uploads have started, resuming re-reads the items from the store. Edited photos are
     * saved through the image editor before being shown again, for example after returning from
     * the editor.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        photoStore.addUpdateListener(photoListener);
        if (!firstTimeState.valueOr(true)) {
            Collection<UploadItem> items = photoStore.itemsFor(uris);
            saveEditedPhotos(items);
            view.showUploads(items);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        photoStore.removeUpdateListener(photoListener);
    }

    /**
     * Looks up the item at a store position and, if one exists, deletes it through the delete
     * listener before returning it. Returns null and changes nothing when the position has no
     * item.
     */
    public UploadItem getPhotoAt(int itemPosition) {
        UploadItem item = photoStore.itemAt(itemPosition);

        if (item != null) {
            deleteListener.onDelete(item);
            return item;
        }

        return null;
    }
}
