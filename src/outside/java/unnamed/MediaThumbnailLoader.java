/*
 * Starts a background fetch for a local image request, using a thumbnail-bitmap task for kind 0
 * and a video task for any other kind. Each branch tags the request's origin and registers a
 * cancellation callback that wraps the task. Only then does it hand the task to the executor, so
 * the callback is already in place while the task runs.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Produces local thumbnail bitmaps or video results on a background executor.
 */
public final class MediaThumbnailLoader implements Producer2 {
    public final Executor mExecutor;
    public final ContentResolver mContentResolver;
    public final int kind;

    public MediaThumbnailLoader(
            ExecutorService executor,
            ContentResolver contentResolver, int kind
    ) {
        this.kind = kind;
        mExecutor = executor;
        mContentResolver = contentResolver;
    }

    @Override
    public void produceResults(kj consumer, LogSource request) {
        switch (this.kind) {
            case 0:
                final EventLogger2 listener = request.listener;
                final p91 imageRequest = request.imageRequest;

                final String producerName = "local";
                request.setOrigin(producerName, "thumbnail_bitmap");
                // This signal is passed into the thumbnail task; the video branch creates none.
                final CancellationSignal cancellationSignal = new CancellationSignal();
                // The listener and the request are each passed twice, once per constructor slot.
                final ThumbnailTask fetchTask =
                        new ThumbnailTask(
                                this,
                                consumer,
                                listener,
                                request,
                                listener,
                                request,
                                imageRequest,
                                cancellationSignal);
                // Code 4 marks the thumbnail task's cancellation callback; the video branch uses
                // 5.
                request.addCallbacks(new CancellationSignal2(4, fetchTask));
                mExecutor.execute(fetchTask);

                break;
            default:
                final EventLogger2 listener2 = request.listener;
                final p91 imageRequest2 = request.imageRequest;
                final String producerName2 = "local";

                // The origin becomes local/video here, against local/thumbnail_bitmap for kind 0.
                request.setOrigin(producerName2, "video");
                final FetchTask task = new FetchTask(
                        this,
                        consumer,
                        listener2,
                        request,
                        listener2,
                        request,
                        imageRequest2
                );
                request.addCallbacks(new CancellationSignal2(5, task));
                mExecutor.execute(task);

                break;
        }
    }
}
