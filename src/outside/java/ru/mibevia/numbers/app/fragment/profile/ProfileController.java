/*
 * Connects a profile photo list view to its loading logic. The view's load-more, reload, photo
 * click, select, edit and number click callbacks go to the interactor or to the detail, editor,
 * selection and search helpers. The interactor's two listeners turn load progress back into view
 * states. On success, both listeners redraw from the interactor's whole current list and hasMore
 * flag, not from a single page. In c, photos already held are given to the cache and shown at
 * once, and a first load starts only while the store reports not loaded.
 */
package ru.mibevia.numbers.app.fragment.profile;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.norlavia.android.archy.widget.state.ReloadListener;
import com.norlavia.android.ui.paging.LoadMoreListener;

import java.util.List;

import ru.mibevia.numbers.app.ScreenRouter;
import ru.mibevia.numbers.app.fragment.SearchScreen;
import ru.mibevia.numbers.app.fragment.profile.interact.ProfilePhotosSearchInteractor;
import ru.mibevia.numbers.app.fragment.profile.view.ProfileView;
import ru.mibevia.numbers.app.select.target.SelectTarget;
import ru.mibevia.numbers.common.ui.NumberView;
import ru.mibevia.numbers.detail.PhotoDetailController;
import ru.mibevia.numbers.edit.PhotoEditor;
import ru.mibevia.numbers.edit.cache.PhotoCache;
import ru.mibevia.numbers.search.photo.model.PhotoResult;
import ru.mibevia.numbers.search.photo.model.carplate.PlateData;
import ru.mibevia.numbers.search.photo.model.mask.RussianPlateMask;

public class ProfileController implements DefaultLifecycleObserver {

  private final ProfilePhotosSearchInteractor interactor;
  private final ProfileView view;
  private final PhotoCache photoCache;

  public ProfileController(ProfileView view, ProfilePhotosSearchInteractor interactor,
                           PhotoCache photoCache, PhotoDetailController photoDetail, PhotoEditor editor, ScreenRouter searchRouter,
                           SelectTarget target, Lifecycle lifecycle) {
    this.interactor = interactor;
    this.view = view;
    this.photoCache = photoCache;

    // Each cast fixes which functional interface the method reference or lambda targets, which
    // decides the setter overload that is chosen.
    this.view.setOnLoadMoreListener((LoadMoreListener) interactor::loadMore);
    this.view.setOnReloadListener((ReloadListener) interactor::loadInit);
    this.view.setOnPhotoClickListener((PhotoClickListener) photo -> openDetail(photoDetail, photo));
    this.view.setOnPhotoSelectListener(photo -> selectPhoto(target, photo));
    this.view.setOnPhotoEditListener(photo -> editPhoto(editor, photo));
    this.view.setOnNumberClickListener((NumberView.OnNumberClickListener) data -> openSearch(searchRouter, data));

    // The initial-load listener drives the full-screen loading and error states.
    interactor.setInitListener(new ProfilePhotosSearchInteractor.Listener() {
      @Override public void onLoaded() {
        view.showPhotos(interactor.getPhotos(), interactor.hasMore());
      }

      @Override public void onLoading() {
        view.showLoading();
      }

      @Override public void onError() {
        view.showError();
      }
    });

    // The paging listener succeeds the same way as the initial load, but its progress and failure
    // use the load-more states, so the list already shown stays visible.
    interactor.setLoadMoreListener(new ProfilePhotosSearchInteractor.Listener() {
      @Override public void onLoaded() {
        view.showPhotos(interactor.getPhotos(), interactor.hasMore());
      }

      @Override public void onLoading() {
        view.showLoadingMore();
      }

      @Override public void onError() {
        view.showLoadMoreError();
      }
    });

    lifecycle.a(this);
  }

  private static void openDetail(PhotoDetailController detail, PhotoResult photo) {
    detail.show(photo);
  }

  private static void selectPhoto(SelectTarget target, PhotoResult photo) {
    // Only the photo's carplateId is passed to the selection target.
    target.select(photo.carplateId);
  }

  private static void editPhoto(PhotoEditor editor, PhotoResult photo) {
    editor.edit(photo);
  }

  private static void openSearch(ScreenRouter searchRouter, PlateData data) {
    searchRouter.open(new SearchScreen.Builder()
        .mask(new RussianPlateMask(data))
        .build());
  }

  @Override
  public void c(LifecycleOwner owner) {
    // The list goes to the cache before anything is shown. An empty list is still passed to putAll
    // but leaves the view's current state alone.
    List<PhotoResult> list = interactor.getPhotos();
    photoCache.putAll(list);
    if (list.size() > 0) {
      view.showPhotos(list, interactor.hasMore());
    }
    // Because of this check, running c again on a loaded store starts no reload. A store that
    // holds photos but is not marked loaded both shows them and starts a fresh initial load.
    if (!interactor.isLoaded()) {
      interactor.loadInit();
    }
  }
}
