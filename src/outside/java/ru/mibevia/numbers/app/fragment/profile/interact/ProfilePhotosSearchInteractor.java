/*
 * Runs the profile photo loads through a TaskManager and reports their progress to two listeners.
 * loadInit and loadMore each get a new task from the factory and execute it under a fixed string
 * key. c subscribes one callback per key and d removes them, so the callbacks are attached to the
 * manager only between those calls. Each callback passes start, success and error on to its
 * listener if one is set. The photo list, loaded flag and hasMore flag live in the store, so
 * callers read them back after onLoaded.
 */
package ru.mibevia.numbers.app.fragment.profile.interact;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.norlavia.android.task.TaskError;
import com.norlavia.android.task.TaskManager;
import com.norlavia.android.task.callback.TaskCallback;

import java.util.List;

import ru.mibevia.numbers.search.photo.model.PhotoResult;

public class ProfilePhotosSearchInteractor implements DefaultLifecycleObserver {

  /**
   * The task result type is Void, so success carries no data; the new list comes from getPhotos.
   */
  private final TaskCallback<LoadMoreTask, Void> loadMoreCallback = new TaskCallback<LoadMoreTask, Void>() {
    @Override
    public void onError(LoadMoreTask key, TaskError data) {
      // With no listener set, the event is dropped, and setting a listener later does not replay
      // it.
      if (ProfilePhotosSearchInteractor.this.loadMoreListener != null) {
        ProfilePhotosSearchInteractor.this.loadMoreListener.onError();
      }
    }

    @Override
    public void onSuccess(LoadMoreTask key, Void data) {
      if (ProfilePhotosSearchInteractor.this.loadMoreListener != null) {
        ProfilePhotosSearchInteractor.this.loadMoreListener.onLoaded();
      }
    }

    @Override
    public void onStart(LoadMoreTask key) {
      if (ProfilePhotosSearchInteractor.this.loadMoreListener != null) {
        ProfilePhotosSearchInteractor.this.loadMoreListener.onLoading();
      }
    }
  };
  private final TaskCallback<LoadInitTask, Void> loadInitCallback = new TaskCallback<LoadInitTask, Void>() {
    @Override
    public void onError(LoadInitTask key, TaskError data) {
      if (ProfilePhotosSearchInteractor.this.initListener != null) {
        ProfilePhotosSearchInteractor.this.initListener.onError();
      }
    }

    @Override
    public void onSuccess(LoadInitTask key, Void data) {
      if (ProfilePhotosSearchInteractor.this.initListener != null) {
        ProfilePhotosSearchInteractor.this.initListener.onLoaded();
      }
    }

    @Override
    public void onStart(LoadInitTask key) {
      if (ProfilePhotosSearchInteractor.this.initListener != null) {
        ProfilePhotosSearchInteractor.this.initListener.onLoading();
      }
    }
  };

  private final ru.mibevia.numbers.app.fragment.profile.data.ProfilePhotosStore photoStore;
  private final ProfileTaskFactory loader;
  private final TaskManager loadManager;

  private Listener initListener;
  private Listener loadMoreListener;

  public ProfilePhotosSearchInteractor(
      TaskManager loadManager,
      ru.mibevia.numbers.app.fragment.profile.data.ProfilePhotosStore photoStore,
      ProfileTaskFactory loader,
      Lifecycle lifecycle) {
    this.loader = loader;
    this.loadManager = loadManager;
    this.photoStore = photoStore;
    lifecycle.a(this);
  }

  @Override
  public void c(LifecycleOwner owner) {
    // The callbacks are tied to tasks only through these key strings, so they must match the keys
    // used in loadInit and loadMore.
    loadManager.subscribe("loadInitKey", loadInitCallback);
    loadManager.subscribe("loadMoreKey", loadMoreCallback);
  }

  @Override
  public void d(LifecycleOwner owner) {
    loadManager.unsubscribe("loadInitKey", loadInitCallback);
    loadManager.unsubscribe("loadMoreKey", loadMoreCallback);
  }

  public void setInitListener(Listener listener) {
    initListener = listener;
  }

  public void setLoadMoreListener(Listener listener) {
    loadMoreListener = listener;
  }

  public List<PhotoResult> getPhotos() {
    return photoStore.getPhotos();
  }

  public boolean isLoaded() {
    return photoStore.isLoaded();
  }

  public boolean hasMore() {
    return photoStore.hasMore();
  }

  /**
   * Every call builds a new task from the factory, and repeated calls all run under the same key.
   */
  public void loadInit() {
    loadManager.execute(loader.createInitTask(), "loadInitKey");
  }

  public void loadMore() {
    loadManager.execute(loader.createLoadMoreTask(), "loadMoreKey");
  }

  /**
   * None of the three methods takes arguments, so a listener reads state through getPhotos,
   * isLoaded and hasMore.
   */
  public interface Listener {
    void onLoaded();

    void onLoading();

    void onError();
  }
}
