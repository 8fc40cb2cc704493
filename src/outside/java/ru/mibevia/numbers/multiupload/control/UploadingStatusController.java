/*
 * Keeps an upload status view in step with an UploadManager and a count of uploaded Uris. It
 * listens to the manager only between ON_RESUME and ON_PAUSE, refreshing on resume and on each
 * upload start or finish. onChanged, by contrast, replaces the count and refreshes whenever it is
 * called.
 */
package ru.mibevia.numbers.multiupload.control;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Collection;

import ru.mibevia.numbers.multiupload.ui.UploadStatusView;
import ru.mibevia.numbers.multiupload.upload.UploadManager;

public class UploadingStatusController implements LifecycleObserver, UploadedUrisListener {

    private final UploadManager uploadManager;
    private final UploadStatusView statusView;
    /**
     * Starts from the constructor argument and is replaced by the collection size on each
     * onChanged.
     */
    private int uploadCount;

    private UploadManager.UploadManagerListener uploadListener = new UploadManager.UploadManagerListener() {
        @Override
        public void onUploadStarted() {
            updateStatus();
        }

        @Override
        public void onUploadFinished() {
            updateStatus();
        }
    };

    public UploadingStatusController(
            UploadManager uploadManager,
            UploadStatusView statusView,
            int uploadCount,
            Lifecycle lifecycle) {
        this.uploadManager = uploadManager;
        this.statusView = statusView;
        this.uploadCount = uploadCount;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        uploadManager.addListener(uploadListener);
        // Refreshing right after subscribing lets the view catch up on upload changes that
        // happened while paused.
        updateStatus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        uploadManager.removeListener(uploadListener);
    }

    private void updateStatus() {
        // The count is written first, then progress or idle is chosen from isUploading at the
        // moment of the call.
        statusView.setCount(uploadCount);

        if (uploadManager.isUploading()) {
            statusView.showProgress();
        } else {
            statusView.showIdle();
        }
    }

    @Override
    public void onChanged(Collection<Uri> uploadedUris) {
        // A collection of 3 Uris shows 3 and an empty one shows 0; this refresh is not gated by
        // pause.
        uploadCount = uploadedUris.size();
        updateStatus();
    }
}
