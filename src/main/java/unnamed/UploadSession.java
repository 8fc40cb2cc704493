package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.norlavia.android.bg.BgTaskException;

import java.util.LinkedList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * Uploads the queued photos one after the other. Each upload is a task that taskFactory builds for
 * the request and that runs on the executor; the task gives the uploaded photo's id. Its result
 * comes back on the main thread, where the request's state is stored and the next one starts.
 */
public final class UploadSession {
    public final GalleryBridge uploads;
    public final PhotoFetchListener resultDispatcher;
    public final Function1 taskFactory;
    public final Executor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LinkedList queue = new LinkedList();
    public PlateUploadRequest currentRequest;
    public int totalCount;
    public int completedCount;
    public boolean started;
    public ProgressListener progressListener;
    // Told when the queue has run dry after uploading.
    public Runnable finishListener;
    // Bumped by unregister: results of tasks started before it are dropped.
    public int generation;

    public UploadSession(GalleryBridge uploads, PhotoFetchListener resultDispatcher, Function1 taskFactory, Executor executor) {
        this.uploads = uploads;
        this.resultDispatcher = resultDispatcher;
        this.taskFactory = taskFactory;
        this.executor = executor;
    }

    /**
     * Queues a stored photo again unless it is uploaded, queued or uploading now.
     */
    public void retry(PickedPhoto photo) {
        PlateUploadRequest request = uploads.find(photo);
        if (request == null || request.status == UploadState.UPLOAD_SUCCESS || queue.contains(request) || request.equals(currentRequest)) {
            return;
        }
        totalCount += 1;
        queue.add(request);
        setState(request, UploadState.IN_QUEUE);
    }

    /**
     * Starts the next queued upload unless one is running. With nothing left, a started session
     * ends and tells finishListener.
     */
    public void processNext() {
        if (currentRequest != null) {
            return;
        }
        final PlateUploadRequest request = (PlateUploadRequest) queue.poll();
        if (request == null) {
            if (started) {
                started = false;
                if (finishListener != null) {
                    finishListener.run();
                }
            }
            return;
        }
        currentRequest = request;
        setState(request, UploadState.UPLOADING);
        final Task task = (Task) taskFactory.invoke(request);
        final int taskGeneration = generation;
        executor.execute(() -> {
            try {
                Object photoId = task.run();
                mainHandler.post(() -> onFinished(taskGeneration, request, (Long) photoId, null));
            } catch (BgTaskException e) {
                mainHandler.post(() -> onFinished(taskGeneration, request, null, e.error));
            } catch (Exception e) {
                // Also a request that got no answer or a bad status: the request path throws its
                // HttpException undeclared.
                mainHandler.post(() -> onFinished(taskGeneration, request, null, new BackgroundError(0, e)));
            }
        });
    }

    /**
     * Error code 1 is a missing file and 2 running out of memory; any other error is a failed
     * upload. A failure counts as processed like a success.
     */
    public void onFinished(int taskGeneration, PlateUploadRequest request, Long photoId, BackgroundError error) {
        if (taskGeneration != generation) {
            return;
        }
        currentRequest = null;
        UploadState state;
        if (error == null) {
            request.photoId = photoId;
            state = UploadState.UPLOAD_SUCCESS;
        } else if (error.code == 1) {
            state = UploadState.FILE_NOT_FOUND;
        } else if (error.code == 2) {
            state = UploadState.OUT_OF_MEMORY;
        } else {
            state = UploadState.UPLOAD_FAIL;
        }
        setState(request, state);
        resultDispatcher.onEvent(request);
        completedCount += 1;
        if (progressListener != null) {
            progressListener.onProgress(totalCount, completedCount);
        }
        processNext();
    }

    public void setState(PlateUploadRequest request, UploadState state) {
        request.status = state;
        uploads.update(request);
        resultDispatcher.onStateChanged(request);
    }

    /**
     * Stops following the running upload: its result is no longer taken.
     */
    public void unregister() {
        generation += 1;
        currentRequest = null;
    }
}
