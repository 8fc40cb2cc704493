/*
 * Runs a photo search for one fixed plate and forwards task progress, errors and results to the
 * current view. The constructor registers a binding on a background interactor under one key, and
 * search, restart and refresh submit tasks under that same key, so the binding's callbacks handle
 * their outcomes. A filter keeps only tasks whose plate equals this interactor's plate. search
 * first asks the result store and skips the background task when a stored result exists.
 */
package ru.mibevia.numbers.search.photo.interact;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import common.core.tools.executor.BgExecutor;
import common.core.tools.interact.task.LoadState;
import common.core.tools.interact.task.callback.ItemErrorListener;
import common.core.tools.interact.task.callback.ItemLoadListener;
import common.core.tools.interact.task.callback.ItemPredicate;
import common.core.tools.interact.task.callback.ItemSuccessListener;

import com.norlavia.android.archy.interact.BgInteractor;

import app.core.main.search.photo.interact.PhotoSearchInteractor;
import app.core.main.search.photo.interact.PhotoSearchView;
import app.core.main.search.photo.interact.ResultStore;
import app.core.main.search.photo.interact.task.FailedTask;
import app.core.main.search.photo.interact.task.LoadingTask;
import app.core.main.search.photo.interact.task.RequestFactory;
import app.core.main.search.photo.interact.task.SearchTask;
import app.core.main.search.photo.model.SearchResult;

import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

public class BgPhotoSearchInteractor implements PhotoSearchInteractor, LifecycleObserver {

    private static final String SEARCH_TASK_KEY = "PHOTO_SEARCH_TASK_KEY";

    public final BgInteractor interactor;
    public final ResultStore resultStore;
    public final PlateData plate;
    public final RequestFactory requestFactory;

    /**
     * Starts as PhotoSearchView.Empty, and setView(null) falls back to it, so callbacks have a
     * non-null view before setView is called or after it is cleared.
     */
    public PhotoSearchView view = new PhotoSearchView.Empty();

    public BgPhotoSearchInteractor(PlateData plate,
                                   ResultStore resultStore,
                                   RequestFactory requestFactory,
                                   Lifecycle lifecycle) {

        this.plate = plate;
        this.resultStore = resultStore;
        this.requestFactory = requestFactory;
        this.interactor = new BgInteractor(BgExecutor.create(), lifecycle);

        BgInteractor.Binding binding = interactor.forTarget(SearchTask.class, SEARCH_TASK_KEY);
        // Routes by task type: a LoadingTask shows loading, a FailedTask shows the error, and any
        // other task hides progress.
        binding.withLoader((ItemLoadListener<SearchTask>) task -> {
            if (task instanceof LoadingTask) {
                view.showLoading();
            } else if (task instanceof FailedTask) {
                view.showError();
            } else {
                view.hideProgress();
            }
        });
        // Same routing as the loader, but clearing state: loading, the error, or everything for
        // other task types.
        binding.withCache((ItemErrorListener<SearchTask>) (task, error) -> {
            if (task instanceof LoadingTask) {
                view.clearLoading();
            } else if (task instanceof FailedTask) {
                view.clearError();
            } else {
                view.clearAll();
            }
        });
        binding.withMapper((ItemSuccessListener<SearchTask, SearchResult>) (task, result) -> {
            view.showResult(result);
        });
        // PlateData.equals compares all four parts, so a task for a plate that differs in any part
        // is filtered out.
        binding.withFilter((ItemPredicate<SearchTask>) task -> task.plate().equals(plate));
        binding.withState(LoadState.RESUMED);
        binding.build();
    }

    @Override public void search() {
        SearchResult result = resultStore.find(plate);
        // A stored result is shown directly and no task is submitted; only a miss starts a
        // background search.
        if (result == null) {
            interactor.subscribeTo(requestFactory.newSearch(plate), SEARCH_TASK_KEY);
        } else {
            view.showResult(result);
        }
    }

    @Override public void restart() {
        // Unlike search, restart and refresh skip the store lookup and submit a task every time.
        interactor.subscribeTo(requestFactory.newRestart(plate), SEARCH_TASK_KEY);
    }

    @Override public void refresh() {
        interactor.subscribeTo(requestFactory.newRefresh(plate), SEARCH_TASK_KEY);
    }

    @Override public SearchResult getResult() {
        return resultStore.load(plate);
    }

    @Override public void setView(PhotoSearchView view) {
        if (view == null) {
            this.view = new PhotoSearchView.Empty();
        } else {
            this.view = view;
        }
    }
}
