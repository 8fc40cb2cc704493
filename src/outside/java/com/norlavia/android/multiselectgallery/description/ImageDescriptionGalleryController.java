/*
 * Binds a gallery's description editor to a per-image description store and keeps the crop view,
 * keyboard and a shared editing flag in step. The constructor wires view callbacks and registers
 * the controller as a lifecycle observer. On each page change the controller updates the shared
 * selected index, reloads that image's stored text and re-applies the editing flag. Text changes
 * are trimmed and saved under the current image's source URI. In this class editingState is set
 * only by showEditor and dismissEditor, which unlock or lock the crop view and show or hide the
 * keyboard to match; onResume restores whichever mode the flag records.
 */
package com.norlavia.android.multiselectgallery.description;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.net.Uri;
import android.os.SystemClock;

import lib.common.android.core.input.Keyboard;
import lib.common.android.core.state.EditingState;
import lib.common.android.core.state.SelectedIndex;
import lib.common.android.core.toast.Toaster;
import lib.common.android.picker.ImageItem;
import lib.common.android.picker.description.ImageDescription;
import lib.common.android.picker.description.ImageStore;
import lib.common.android.picker.description.view.DescriptionView;
import lib.common.android.picker.description.view.GalleryView;
import lib.common.android.picker.viewer.ItemProvider;
import lib.common.android.widget.gallery.CropView;

import f.w.c.l_2;

public class ImageDescriptionGalleryController implements DefaultLifecycleObserver {

    public final ImageStore imageStore;
    public final ItemProvider imageProvider;
    public final Keyboard keyboard;
    public final CropView cropView;
    public final DescriptionView descriptionView;
    public final EditingState editingState;


    public final SelectedIndex selectedIndex;
    /**
     * Elapsed-realtime milliseconds of the last limit toast. It starts at 0, so the first overrun
     * always toasts once the device has been up more than a second.
     */
    public long lastToastTime;

    public ImageDescriptionGalleryController(Lifecycle lifecycle, ItemProvider itemProvider, l_2<Uri, f.q> onImageClick,
            ImageStore imageStore, GalleryView galleryView, Keyboard keyboard,
            SelectedIndex selectedIndex, EditingState editingState, Toaster toaster) {
        this.imageStore = imageStore;
        this.descriptionView = galleryView.getDescriptionView();
        this.keyboard = keyboard;
        this.imageProvider = itemProvider;
        this.editingState = editingState;
        this.cropView = galleryView;
        this.selectedIndex = selectedIndex;

        // the limit toast is shown at most once per second
        descriptionView.setLengthLimit(200, () -> {
            if (SystemClock.elapsedRealtime() - lastToastTime > 1000) {
                toaster.show("Превышен лимит символов");
                lastToastTime = SystemClock.elapsedRealtime();
            }
        });

        // Closes the editor first, then opens the selected image, preferring its edited URI and
        // falling back to the source URI when no edit exists.
        descriptionView.setOnPreviewClick(view -> {
            dismissEditor();
            ImageItem item = itemProvider.getItem(selectedIndex.get());
            Uri uri = item.editedUri == null ? item.sourceUri : item.editedUri;
            onImageClick.j(uri);
        });

        descriptionView.setOnEditClick(view -> showEditor());
        descriptionView.setOnDismiss(this::dismissEditor);
        // Each text change is saved at once, so the store tracks the editor content as it is
        // typed; text that is all whitespace removes the entry.
        descriptionView.setOnTextChanged(s -> saveDescription(s.trim()));

        // If the gallery is attached while the flag says editing, the editor is closed so the view
        // starts in preview mode.
        galleryView.setOnAttach(() -> {
            if (editingState.get()) {
                dismissEditor();
            }
        });

        // Like the handler above, this also resets editingState and the crop lock.
        galleryView.getDescriptionView().setOnDismiss(() -> {
            dismissEditor();
        });

        // Returning true consumes the back press while editing, so the first press only closes the
        // editor. Returning false lets the press pass on.
        galleryView.setOnBackPressed(() -> {
            if (editingState.get()) {
                dismissEditor();
                return true;
            } else {
                return false;
            }
        });

        // The index is updated before loadDescription so that the text shown belongs to the new
        // page. Re-applying the flag then reopens or closes the editor on that page.
        galleryView.setOnPageSelected(position -> {
            selectedIndex.select(position);
            loadDescription();

            if (editingState.get()) {
                showEditor();
            } else {
                dismissEditor();
            }
        });

        // Removing the observer on close stops later onResume and onPause calls from reaching
        // these views.
        galleryView.setOnClose(() -> {
            keyboard.hide();
            lifecycle.removeObserver(this);
        });

        lifecycle.addObserver(this);
    }

    // Lifecycle callback: restores the editor to the saved editing state
    @Override
    public void onResume(LifecycleOwner owner) {
        if (editingState.get()) {
            showEditor();
        } else {
            dismissEditor();
        }
    }

    // Lifecycle callback: hides the keyboard
    @Override
    public void onPause(LifecycleOwner owner) {
        keyboard.hide();
    }

    public final void showEditor() {
        if (cropView != null) {
            cropView.setLocked(false);
        }
        descriptionView.showEditor();
        keyboard.show();
        editingState.set(true);
    }

    public final void dismissEditor() {
        if (cropView != null) {
            cropView.setLocked(true);
        }
        keyboard.hide();
        descriptionView.hideEditor();
        editingState.set(false);
    }

    public final void showDescription(String text) {
        descriptionView.setEditorText(text);
        descriptionView.setPreviewText(text);
    }

    public final void loadDescription() {
        // Descriptions are keyed by sourceUri, not editedUri, so an edited image shows the text
        // stored for its source.
        Uri uri = imageProvider.getItem(selectedIndex.get()).sourceUri;
        ImageDescription description = imageStore.getDescription(uri);
        // A missing description shows as empty text in both the editor and the preview.
        showDescription(description != null ? description.text : "");
    }

    public final void saveDescription(String text) {
        Uri uri = imageProvider.getItem(selectedIndex.get()).sourceUri;
        String trimmed = text.trim();

        // Text that is empty after trimming removes the entry instead of storing a blank
        // description.
        if (trimmed.isEmpty()) {
            imageStore.removeDescription(uri);
        } else {
            imageStore.putDescription(new ImageDescription(uri, trimmed));
        }
    }
}
