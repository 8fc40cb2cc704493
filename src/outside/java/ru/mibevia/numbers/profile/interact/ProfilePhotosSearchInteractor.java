/*
 * Starts the first page and the following pages of a photo search through LoaderManager, and
 * relays each load's start, success and error to an optional PhotosCallback for that kind of load.
 * Loads carry no result value (Void), so callers read the list and the paging and loading flags
 * from PhotoStore via getPhotos, hasMorePhotos and isLoadingPhotos. Each kind of load runs under a
 * fixed key. The LoaderCallback object for each key is registered in onResume and unregistered in
 * onPause, and the constructor subscribes the interactor to the Lifecycle.
 */
package ru.mibevia.numbers.profile.interact;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import common.base.kit.loader.BgError;
import common.base.kit.loader.LoaderManager;
import common.base.kit.loader.callback.LoaderCallback;

import java.util.List;

import app.shared.core.profile.request.InitPhotosCommand;
import app.shared.core.profile.request.MorePhotosCommand;
import app.shared.core.profile.request.PhotoRepository;
import app.shared.core.profile.store.PhotoStore;
import app.shared.core.search.photo.model.PhotoItem;

public class ProfilePhotosSearchInteractor implements DefaultLifecycleObserver {

    public final PhotoRepository photoRepository;
    public final LoaderManager loaderManager;
    public final PhotoStore photoStore;

    /**
     * Both stay null until set; each relay checks for null, so events for a load with no callback
     * set are dropped.
     */
    public PhotosCallback initCallback;
    public PhotosCallback moreCallback;

    public ProfilePhotosSearchInteractor(
        LoaderManager loaderManager,
        PhotoStore photoStore,
        PhotoRepository photoRepository,
        Lifecycle lifecycle
    ) {
        this.photoRepository = photoRepository;
        this.loaderManager = loaderManager;
        this.photoStore = photoStore;
        lifecycle.addObserver(this);
    }

    public List<PhotoItem> getPhotos() {
        return photoStore.getPhotos();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Each key is registered here with the same callback object that onPause unregisters, so the two
        // methods must stay in step.
        loaderManager.registerCallbacks(loadInitKey, loadInitCallbacks);
        loaderManager.registerCallbacks(loadMoreKey, loadMoreCallbacks);
    }

    public void loadInitPhotos() {
        InitPhotosCommand request = photoRepository.createInitRequest();
        // The request comes from the repository and is tied to loadInitKey, so its events reach
        // loadInitCallbacks while they are registered.
        loaderManager.load(request, loadInitKey);
    }

    public boolean hasMorePhotos() {
        return photoStore.hasMore();
    }

    public boolean isLoadingPhotos() {
        return photoStore.isLoading();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        loaderManager.unregisterCallbacks(loadInitKey, loadInitCallbacks);
        loaderManager.unregisterCallbacks(loadMoreKey, loadMoreCallbacks);
    }

    public void loadMorePhotos() {
        MorePhotosCommand moreRequest = photoRepository.createMoreRequest();
        // Uses loadMoreKey, which keeps paged loads apart from the first load's callbacks.
        loaderManager.load(moreRequest, loadMoreKey);
    }

    public void setInitCallback(PhotosCallback cb) {
        this.initCallback = cb;
    }

    public void setMoreCallback(PhotosCallback cb) {
        this.moreCallback = cb;
    }

    private final String loadInitKey = "loadInitKey";

    /**
     * initCallback is read when each event arrives, not when the load starts, so a callback set
     * later still gets the remaining events.
     */
    public final LoaderCallback<InitPhotosCommand, Void> loadInitCallbacks =
        new LoaderCallback<InitPhotosCommand, Void>() {
            @Override
            public void onStart(InitPhotosCommand request) {
                if (initCallback != null) initCallback.onStart();
            }

            @Override
            public void onSuccess(InitPhotosCommand request, Void item) {
                if (initCallback != null) initCallback.onSuccess();
            }

            @Override
            public void onError(InitPhotosCommand request, BgError error) {
                // The BgError is not passed on; listeners learn only that the load failed.
                if (initCallback != null) initCallback.onError();
            }
        };

    private final String loadMoreKey = "loadMoreKey";

    public final LoaderCallback<MorePhotosCommand, Void>
        loadMoreCallbacks = new LoaderCallback<MorePhotosCommand, Void>() {
        @Override
        public void onStart(MorePhotosCommand request) {
            if (moreCallback != null) moreCallback.onStart();
        }

        @Override
        public void onSuccess(MorePhotosCommand request, Void item) {
            if (moreCallback != null) moreCallback.onSuccess();
        }

        @Override
        public void onError(MorePhotosCommand request, BgError error) {
            if (moreCallback != null) moreCallback.onError();
        }
    };

    public interface PhotosCallback {
        void onStart();

        void onSuccess();

        void onError();
    }
}
