/*
 * Subscription that loads photos sharing the given plates. It follows the same listener and task
 * pattern as the related-photos interactor but is keyed by a plate list instead of a photo id.
 */
package ru.mibevia.numbers.detail.photos.interact;

import lib.app.arch.core.interact.task.ItemErrorListener;
import lib.app.arch.core.interact.task.ItemLoadListener;
import lib.app.arch.core.interact.task.ItemPredicate;
import lib.app.arch.core.interact.task.ItemResultListener;

import com.norlavia.android.archy.interact.BgInteractor;

import java.util.List;

import app.numbers.core.detail.photos.source.SamePhotosSource;
import app.numbers.core.detail.photos.subscription.PhotoListener;
import app.numbers.core.detail.photos.subscription.PhotoSubscription;
import app.numbers.core.detail.photos.subscription.SamePhotosLoader;
import app.numbers.core.detail.photos.subscription.SamePhotosTask;
import unnamed.PlateMapper;

import ru.mibevia.numbers.data.core.PlateData;

public class SamePhotosInteractor implements PhotoSubscription {

  public final BgInteractor interactor;
  public final SamePhotosSource samePhotosSource;
  public final SamePhotosLoader samePhotosLoader;
  public final List<PlateData> plates;

  public SamePhotosInteractor(
      BgInteractor interactor,
      SamePhotosSource samePhotosSource,
      SamePhotosLoader samePhotosLoader,
      List<PlateData> plates) {
    this.interactor = interactor;
    this.samePhotosSource = samePhotosSource;
    this.samePhotosLoader = samePhotosLoader;
    this.plates = plates;
  }

  @Override
  public void load() {
    interactor.subscribe(samePhotosLoader.load(plates));
  }

  @Override
  public void setListener(PhotoListener listener) {
    if (listener == null) {
      // A null listener unbinds the SamePhotosTask handlers, which is how PhotoSetController
      // detaches this subscription.
      interactor.unbind(SamePhotosTask.class);
    } else {
      BgInteractor.Builder builder = interactor.forClass(SamePhotosTask.class);
      // The loader and error handlers both read the source's photos for this plate list, reporting
      // them through onLoaded and onUpdated respectively.
      builder.withLoader((ItemLoadListener<SamePhotosTask>) task -> listener.onLoaded(samePhotosSource.photosFor(this.plates)));
      builder.withCache((ItemErrorListener<SamePhotosTask>) (task, throwable) -> listener.onUpdated(samePhotosSource.photosFor(this.plates)));
      // The raw list result is turned into photo items by PlateMapper before it reaches
      // onPlatesLoaded.
      builder.withMapper((ItemResultListener<SamePhotosTask, List>) (task, list) -> listener.onPlatesLoaded(PlateMapper.map(list)));
      // Tasks are matched by equality of their plate list with this one, so results for another
      // list are ignored.
      builder.withFilter((ItemPredicate<SamePhotosTask>) task -> task.plates.equals(this.plates));
      builder.build();
    }
  }
}
