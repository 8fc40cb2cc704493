/*
 * Runs photo searches for one plate in the background and routes their start, error and result
 * events to an attached view. Every public action submits its task under one shared key, and the
 * constructor's callbacks pick the view method by the task's concrete type. restorePhotos and
 * refreshPhotos check the cache first and start a search only on a miss. The view field is never
 * null, so callbacks and cache hits always have a target.
 */
package ru.mibevia.numbers.search.ui.old.photo.photo.interact;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import background.TaskError;
import background.TaskExecutors;

import cache.PhotoCache;

import com.norlavia.android.archy.interact.BgInteractor;
import com.norlavia.android.archy.interact.LifecycleState;

import contract.PhotoFetcher;
import contract.PhotoSearchView;

import photos.PhotoSearchResult;

import ru.mibevia.numbers.data.core.PlateData;

import tasks.LoadPhotoSearchTask;
import tasks.PhotoSearchTask;
import tasks.PhotoSearchTaskFactory;
import tasks.ReloadPhotoSearchTask;

public class BgPhotoSearchInteractor implements PhotoFetcher, LifecycleObserver {
    /**
     * The load, reload and search tasks all run under this single key, so they share one
     * registration and one set of callbacks.
     */
    private static final String PHOTO_SEARCH_TASK_KEY = "PHOTO_SEARCH_TASK_KEY";

    public final PlateData plate;
    public final PhotoCache cache;
    public final PhotoSearchTaskFactory taskFactory;
    public final BgInteractor bgInteractor;
    /**
     * Starts as the empty view so that events arriving before attachView are not lost to a null
     * field.
     */
    public PhotoSearchView view = new PhotoSearchView.Empty();

    public BgPhotoSearchInteractor(
        PlateData plate,
        PhotoCache cache,
        PhotoSearchTaskFactory taskFactory,
        Lifecycle owner
    ) {
        this.plate = plate;
        this.cache = cache;
        this.taskFactory = taskFactory;
        bgInteractor = new BgInteractor(TaskExecutors.getDefault(), owner);
        // Only tasks for this interactor's plate are delivered to the view
        bgInteractor.task(PhotoSearchTask.class, PHOTO_SEARCH_TASK_KEY)
            .onStart(this::onTaskStart)
            .onError(this::onTaskError)
            .onResult(this::onTaskResult)
            .filter(task -> matchesPlate(plate, task))
            .minState(LifecycleState.RESUMED)
            .register();
    }

    /**
     * Any task that is neither a load nor a reload task, such as one from createSearchTask, is
     * treated as a search.
     */
    private void onTaskStart(PhotoSearchTask task) {
        if (task instanceof LoadPhotoSearchTask) {
            view.showLoadProgress();
        } else if (task instanceof ReloadPhotoSearchTask) {
            view.showReloadProgress();
        } else {
            view.showSearchProgress();
        }
    }

    private void onTaskError(PhotoSearchTask task, TaskError error) {
        if (task instanceof LoadPhotoSearchTask) {
            view.showLoadError();
        } else if (task instanceof ReloadPhotoSearchTask) {
            view.showReloadError();
        } else {
            view.showSearchError();
        }
    }

    /**
     * Task results pass false, while the cache hits in restorePhotos and refreshPhotos pass true,
     * so the view can tell the two sources apart.
     */
    private void onTaskResult(PhotoSearchTask task, PhotoSearchResult result) {
        view.showResult(result, false);
    }

    public static boolean matchesPlate(PlateData plate, PhotoSearchTask task) {
        return task.getPlate().equals(plate);
    }

    @Override
    public void loadPhotos() {
        bgInteractor.run(taskFactory.createLoadTask(plate), PHOTO_SEARCH_TASK_KEY);
    }

    @Override
    public void reloadPhotos() {
        bgInteractor.run(taskFactory.createReloadTask(plate), PHOTO_SEARCH_TASK_KEY);
    }

    @Override
    public void attachView(PhotoSearchView view) {
        // Mapping null back to the empty view keeps the never-null invariant that every view call
        // depends on.
        if (view == null) {
            this.view = new PhotoSearchView.Empty();
        } else {
            this.view = view;
        }
    }

    @Override
    public void restorePhotos() {
        PhotoSearchResult result = cache.getSaved(plate);
        if (result != null) {
            view.showResult(result, true);
        } else {
            // Nothing cached yet, so run a fresh search
            bgInteractor.run(taskFactory.createSearchTask(plate), PHOTO_SEARCH_TASK_KEY);
        }
    }

    @Override
    public void refreshPhotos() {
        // Unlike restorePhotos, this reads getFresh, but a miss falls back to the same search
        // task.
        PhotoSearchResult result = cache.getFresh(plate);
        if (result != null) {
            view.showResult(result, true);
        } else {
            bgInteractor.run(taskFactory.createSearchTask(plate), PHOTO_SEARCH_TASK_KEY);
        }
    }
}
