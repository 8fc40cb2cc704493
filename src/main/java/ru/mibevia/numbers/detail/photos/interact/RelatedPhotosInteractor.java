/*
 * Subscription that loads photos related to one photo through a background interactor. setListener
 * registers handlers for RelatedPhotosTask, and load submits the loader's task for this photo.
 * PhotoSetController sets the listener before calling load, so the handlers are in place when
 * results arrive.
 */
package ru.mibevia.numbers.detail.photos.interact;

import lib.app.arch.core.interact.task.ItemErrorListener;
import lib.app.arch.core.interact.task.ItemLoadListener;
import lib.app.arch.core.interact.task.ItemPredicate;
import lib.app.arch.core.interact.task.ItemResultListener;

import com.norlavia.android.archy.interact.BgInteractor;

import app.numbers.core.detail.photos.PhotosResult;
import app.numbers.core.detail.photos.source.RelatedPhotosSource;
import app.numbers.core.detail.photos.subscription.PhotoListener;
import app.numbers.core.detail.photos.subscription.PhotoSubscription;
import app.numbers.core.detail.photos.subscription.RelatedPhotosLoader;
import app.numbers.core.detail.photos.subscription.RelatedPhotosTask;
import unnamed.PhotoItem;

public class RelatedPhotosInteractor implements PhotoSubscription {

  public final BgInteractor interactor;
  public final RelatedPhotosSource relatedPhotosSource;
  public final RelatedPhotosLoader relatedPhotosLoader;
  public final PhotoItem photo;

  public RelatedPhotosInteractor(
      BgInteractor interactor,
      RelatedPhotosSource relatedPhotosSource,
      RelatedPhotosLoader relatedPhotosLoader,
      PhotoItem photo) {
    this.interactor = interactor;
    this.relatedPhotosSource = relatedPhotosSource;
    this.relatedPhotosLoader = relatedPhotosLoader;
    this.photo = photo;
  }

  @Override
  public void load() {
    interactor.subscribe(relatedPhotosLoader.load(photo));
  }

  @Override
  public void setListener(PhotoListener listener) {
    if (listener == null) {
      // Removing the handlers for the task class is how an old subscription is detached when the
      // photo changes.
      interactor.unbind(RelatedPhotosTask.class);
    } else {
      BgInteractor.Builder builder = interactor.forClass(RelatedPhotosTask.class);
      // The loader and error handlers both read the photos the source holds for this photo id and
      // report them through onLoaded and onUpdated respectively, so the strip gets source data in
      // both cases.
      builder.withLoader((ItemLoadListener<RelatedPhotosTask>) task -> listener.onLoaded(relatedPhotosSource.photosFor(photo.id)));
      builder.withCache((ItemErrorListener<RelatedPhotosTask>) (task, throwable) -> listener.onUpdated(relatedPhotosSource.photosFor(photo.id)));
      // A null result becomes a null set, which PhotoSetController turns into a reset.
      builder.withMapper((ItemResultListener<RelatedPhotosTask, PhotosResult>) (task, result) -> listener.onPlatesLoaded(result == null ? null : result.photos));
      // Handlers are bound per task class, so this filter, which compares photo ids, keeps tasks
      // for other photos from reaching this listener.
      builder.withFilter((ItemPredicate<RelatedPhotosTask>) task -> task.photo.id == this.photo.id);
      builder.build();
    }
  }
}
