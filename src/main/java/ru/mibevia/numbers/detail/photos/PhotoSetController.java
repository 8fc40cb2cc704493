/*
 * Loads one photo set for the current photo through subscriptions from the injected factory and
 * pushes the results into a PhotoSetSource. subscribe replaces the subscription and starts a load,
 * and all three listener callbacks funnel into notifyPhotos. On each resume the current photo is
 * saved and resubscribed, so setPhoto alone defers loading until then.
 */
package ru.mibevia.numbers.detail.photos;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Set;

import app.numbers.core.detail.photos.PhotoSetSource;
import app.numbers.core.detail.photos.subscription.PhotoListener;
import app.numbers.core.detail.photos.subscription.PhotoSubscription;
import app.numbers.core.detail.photos.subscription.SubscriptionFactory;
import app.numbers.core.edit.state.PlateDataSource;
import unnamed.PhotoItem;

public class PhotoSetController implements LifecycleObserver, PhotoListener {

  public final PhotoSetSource photoSetSource;
  public final SubscriptionFactory subscriptionFactory;
  public final PlateDataSource plateDataSource;
  public PhotoItem photo;
  public PhotoSubscription photoSubscription;

  public PhotoSetController(
      Lifecycle lifecycle,
      PhotoSetSource photoSetSource,
      SubscriptionFactory subscriptionFactory,
      PlateDataSource plateDataSource) {
    this.photoSetSource = photoSetSource;
    this.subscriptionFactory = subscriptionFactory;
    this.plateDataSource = plateDataSource;

    lifecycle.addObserver(this);
    // Starts from an empty set before any photo is known.
    photoSetSource.reset();
  }

  @Override
  public void onLoaded(Set<PhotoItem> photos) {
    notifyPhotos(photos);
  }

  @Override
  public void onPlatesLoaded(Set<PhotoItem> photos) {
    notifyPhotos(photos);
  }

  @Override
  public void onUpdated(Set<PhotoItem> photos) {
    notifyPhotos(photos);
  }

  public void subscribe(PhotoItem photo) {
    this.photo = photo;

    // Detaching the old subscription first stops its results from reaching this controller after
    // the photo changes. In the interactors, a null listener unbinds their task handlers.
    if (photoSubscription != null) {
      photoSubscription.setListener(null);
    }

    photoSubscription = subscriptionFactory.create(photo);
    photoSubscription.setListener(this);
    photoSubscription.load();
  }

  /**
   * Results that arrive before any photo is set are dropped. A null set, such as a mapped result
   * with no photos, clears the source instead of being shown.
   */
  public final void notifyPhotos(Set<PhotoItem> photos) {
    if (photo == null) {
      return;
    }

    if (photos == null) {
      photoSetSource.reset();
      return;
    }

    photoSetSource.showPhotos(photos, photo);
  }

  public void setPhoto(PhotoItem photo) {
    this.photo = photo;
  }

  /**
   * Runs when the lifecycle resumes; nothing happens until subscribe or setPhoto has supplied a
   * photo.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    if (photo == null) {
      return;
    }

    plateDataSource.save(photo);
    subscribe(photo);
  }
}
