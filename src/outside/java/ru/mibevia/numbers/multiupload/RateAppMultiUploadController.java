/*
 * Decides when to offer an app-rating prompt during a multi-photo upload. While the screen is
 * resumed, it listens to the photo store and, on every change or idle event, checks three things:
 * uploading has stopped, no photo among the tracked URIs is counted as unrated, and the policy
 * allows it. The tracked URI collection is replaced whenever the uploading controller reports a
 * change.
 */
package ru.mibevia.numbers.multiupload;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import core.common.android.media.photo.PhotoUri;

import java.util.Collection;

import lib.app.core.multiupload.control.PhotosListener;
import lib.app.core.multiupload.model.UploadItem;
import lib.app.core.multiupload.store.PhotoStore;
import lib.app.core.rate.RateApp;
import lib.app.core.rate.RateAppPolicy;

public class RateAppMultiUploadController implements LifecycleObserver, PhotosListener {
    public final PhotoStore photoStore;
    public Collection<PhotoUri> uris;
    public final RateApp rateApp;
    public final RateAppPolicy rateAppPolicy;
    /**
     * Both store events lead to the same check, so either a change or the store going idle can
     * trigger the prompt.
     */
    public PhotoStore.Listener listener = new PhotoStore.Listener() {
        @Override
        public void onChanged() {
            maybeShowRateApp();
        }

        @Override
        public void onIdle() {
            maybeShowRateApp();
        }
    };

    public RateAppMultiUploadController(PhotoStore photoStore, Collection<PhotoUri> uris, RateApp rateApp, RateAppPolicy rateAppPolicy, Lifecycle lifecycle) {
        this.photoStore = photoStore;
        this.uris = uris;
        this.rateApp = rateApp;
        this.rateAppPolicy = rateAppPolicy;

        lifecycle.addObserver(this);
    }

    /**
     * Counts items whose state equals 2, that have a photo, and whose photo has an empty ratings
     * list. Items with a null photo are skipped, not counted.
     */
    public final int countUnrated() {
        int count = 0;
        for (UploadItem item : photoStore.itemsFor(uris)) {
            if (item.state == 2 &&
                    item.photo != null &&
                    item.photo.ratings.size() == 0) {
                count++;
            }
        }

        return count;
    }

    /**
     * Nothing is shown while any upload is in progress. An empty URI list also gives a count of
     * zero, so it passes the rated check and only the policy decides.
     */
    public final void maybeShowRateApp() {
        if (photoStore.isUploading()) return;
        boolean allRated = countUnrated() == 0;
        if (allRated && rateAppPolicy.isAllowed()) {
            rateApp.show();
        }
    }

    /**
     * Replaces the tracked collection so later counts cover only the photos still on screen.
     */
    @Override
    public void photosChanged(Collection<PhotoUri> uris) {
        this.uris = uris;
    }

    /**
     * The store listener is attached only between resume and pause, so no prompt is triggered
     * while the screen is in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        photoStore.removeListener(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        photoStore.addListener(listener);
        // Store events may have been missed while paused, so the check runs once on resume.
        maybeShowRateApp();
    }

}
