/*
 * Shows a dialog once uploads finish if any of the tracked photos has no plate ratings. The count
 * of such photos is set on the dialog at construction and again before each show. The dialog goes
 * through the shared scheduler, with a callback that clears a registered flag, and later checks
 * stop once the flag is false. Checks run on resume and on each store change while resumed, and
 * the tracked URIs are replaced whenever the uploading controller reports a change.
 */
package ru.mibevia.numbers.multiupload.control;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import core.common.android.app.state.BooleanState;
import core.common.android.app.state.StateRegistry;
import core.common.android.media.photo.PhotoUri;

import java.util.Collection;

import lib.app.core.multiupload.control.PhotosListener;
import lib.app.core.multiupload.control.dialog.DialogScheduler;
import lib.app.core.multiupload.control.dialog.NoNumbersDialog;
import lib.app.core.multiupload.model.UploadItem;
import lib.app.core.multiupload.store.PhotoStore;

public class NoNumbersDialogController implements DefaultLifecycleObserver, PhotosListener {
    /**
     * Registered with the activity's state registry. It reads as true until the scheduler runs the
     * callback given to it.
     */
    public final BooleanState shouldShowDialog = new BooleanState("shouldShowNoNumbersDialog");
    public final NoNumbersDialog dialog;
    public final DialogScheduler dialogManager;
    public Collection<PhotoUri> uris;
    public final PhotoStore photoStore;
    public PhotoStore.Listener photoListener = new PhotoStore.Listener() {
        @Override
        public void onChanged() {
            showDialogIfNeeded();
        }
    };

    public NoNumbersDialogController(PhotoStore photoStore, Collection<PhotoUri> uris, NoNumbersDialog dialog, DialogScheduler dialogManager, StateRegistry registry, Lifecycle lifecycle) {
        this.uris = uris;
        this.photoStore = photoStore;
        this.dialog = dialog;
        this.dialogManager = dialogManager;
        registry.register(shouldShowDialog);
        // Sets the dialog's count from whatever the store holds for these URIs at construction,
        // before any listener is attached.
        dialog.setCount(countNoNumberPhotos());
        lifecycle.addObserver(this);
    }

    /**
     * Counts items whose state equals 2 and whose photo has an empty ratings list. Unlike the
     * rate-app count, there is no null check on the photo here.
     */
    public final int countNoNumberPhotos() {
        int count = 0;
        for (UploadItem item : photoStore.itemsFor(uris)) {
            if (item.state == 2 &&
                    item.photo.ratings.size() == 0) {
                count++;
            }
        }

        return count;
    }

    /**
     * Does nothing while uploading, after the flag has been cleared, or when the count is zero.
     * For example, with two unrated finished photos, the dialog is given the count 2 and passed to
     * the scheduler.
     */
    public final void showDialogIfNeeded() {
        if (photoStore.isUploading()) return;
        if (shouldShowDialog.valueOr(true)) {
            int count = countNoNumberPhotos();
            if (count > 0) {
                dialog.setCount(count);
                dialogManager.show(dialog, () -> shouldShowDialog.set(false));
            }
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        photoStore.addListener(photoListener);
        // Store changes during the pause were not received, so the check runs once on resume.
        showDialogIfNeeded();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        photoStore.removeListener(photoListener);
    }

    /**
     * Replaces the tracked collection so later counts include only photos that were not deleted.
     */
    @Override
    public void photosChanged(Collection<PhotoUri> uris) {
        this.uris = uris;
    }
}
