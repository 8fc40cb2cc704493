/*
 * Keeps the upload screen's toolbar showing the photo count and an uploading or idle state. The
 * count starts from the constructor argument and is replaced with the size of each collection
 * reported through photosChanged. While resumed, every photo store event redraws the toolbar from
 * the current count and the store's uploading flag.
 */
package ru.mibevia.numbers.multiupload.control;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import core.common.android.media.photo.PhotoUri;

import java.util.Collection;

import lib.app.core.multiupload.Navigator;
import lib.app.core.multiupload.control.PhotosListener;
import lib.app.core.multiupload.store.PhotoStore;
import lib.app.core.multiupload.view.ToolbarView;

public class MultiUploadToolbarController implements DefaultLifecycleObserver, PhotosListener {
    public final ToolbarView toolbarView;
    public final PhotoStore photoStore;
    /**
     * The number of photos shown in the toolbar, set from the constructor argument and updated on
     * each photosChanged call.
     */
    public int count;

    public final PhotoStore.Listener listener = new PhotoStore.Listener() {
        @Override
        public void onIdle() {
            updateToolbar();
        }

        @Override
        public void onChanged() {
            updateToolbar();
        }
    };

    public MultiUploadToolbarController(PhotoStore photoStore, ToolbarView toolbarView, int count, Lifecycle lifecycle, Navigator navigator) {
        this.photoStore = photoStore;
        this.toolbarView = toolbarView;
        this.count = count;
        // Both a tap and a long press on the add button open the gallery.
        toolbarView.setOnAddClick(navigator::openGallery);
        toolbarView.setOnAddLongClick(navigator::openGallery);

        lifecycle.addObserver(this);
    }


    @Override
    public void photosChanged(Collection<PhotoUri> uris) {
        // With three URIs left after a delete, the toolbar shows 3 and then picks uploading or
        // idle from the store.
        count = uris.size();
        updateToolbar();
    }

    /**
     * The uploading or idle mode is read from the store each time rather than cached, so it
     * matches the store at the moment of the redraw.
     */
    public final void updateToolbar() {
        toolbarView.setCount(count);
        if (photoStore.isUploading()) {
            toolbarView.showUploading();
        } else {
            toolbarView.showIdle();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        photoStore.addListener(listener);
        // The toolbar is redrawn on resume because store events during the pause were not
        // received.
        updateToolbar();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        photoStore.removeListener(listener);
    }
}
