/*
 * Coordinates the photo detail screen. It keeps the shown photo in a saved state, pushes each
 * photo change to the main info controller and to two photo set controllers, and sends a one-time
 * "seen" analytics event for each of the related and same photo strips. The constructor registers
 * three states with the dispatcher, seeds or restores the photo, then installs a resume callback
 * and a click listener on each photo source. Clicks and selectPhoto start new loads through
 * subscribe, while restorePhoto only sets the photo on the set controllers. The lifecycle
 * overrides only delegate to the default methods.
 */
package ru.mibevia.numbers.detail.control;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import lib.common.android.arch.state.BooleanState;
import lib.common.android.arch.state.ObjectState;

import unnamed.Analytics;
import unnamed.ComponentHolder3;
import unnamed.Dispatcher;
import unnamed.LoadingHolder;
import unnamed.Photo2;
import unnamed.PlateMapper;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.detail.photos.PhotoSetController;
import unnamed.LifecycleResumeObserver;

public class DetailFlux implements DefaultLifecycleObserver {

  /**
   * Holds the photo being shown; each click, selectPhoto and restorePhoto write it.
   */
  public final ObjectState<Photo2> savedPhoto = new ObjectState<>("savedPhoto");
  public final PhotoSetController relatedPhotosController;
  public final PhotoSetController samePhotosController;
  public final LifecycleResumeObserver detailMainInfoController;
  /**
   * Flags that limit each "seen" event to a single send; they are registered with the dispatcher
   * alongside savedPhoto.
   */
  public final BooleanState relatedPhotosShownSent = new BooleanState(
      "isRelatedPhotosShownEventSent", false
  );
  public final BooleanState samePhotosShownSent = new BooleanState(
      "isSamePhotosShownEventSent", false
  );

  public DetailFlux(
      PhotoSetController samePhotosController,
      PhotoSetController relatedPhotosController,
      LifecycleResumeObserver detailMainInfoController,
      ComponentHolder3 relatedPhotosSource,
      ComponentHolder3 samePhotosSource,
      LoadingHolder resumeFlux,
      Photo2 photo,
      Analytics analytics,
      Dispatcher stateRegistry) {
    this.relatedPhotosController = relatedPhotosController;
    this.samePhotosController = samePhotosController;
    this.detailMainInfoController = detailMainInfoController;

    stateRegistry.register(savedPhoto);
    stateRegistry.register(relatedPhotosShownSent);
    stateRegistry.register(samePhotosShownSent);

    // Runs after registration, so a photo already held in savedPhoto at this point is kept, and
    // the constructor argument is used only when it is null.
    if (savedPhoto.get() == null) {
      savedPhoto.set(photo);
    }

    // Skipped when both are null. restorePhoto only sets the item on the set controllers, and each
    // PhotoSetController subscribes on its own resume.
    if (savedPhoto.get() != null) {
      restorePhoto(savedPhoto.get());
    }

    // Each resume checks both strips. A flag is set only after its event is sent, so a strip that
    // is not yet available is checked again on the next resume.
    resumeFlux.setOnResume(() -> {
      boolean sent = relatedPhotosShownSent.get();

      if (!sent
          && relatedPhotosSource.isAvailable(resumeFlux)) {
        analytics.trackEvent(
            R.string.ga_related_photos,
            R.string.ga_had_seen,
            R.string.ga_from_detail
        );
        relatedPhotosShownSent.set(true);
      }

      sent = samePhotosShownSent.get();

      if (!sent
          && samePhotosSource.isAvailable(resumeFlux)) {
        analytics.trackEvent(
            R.string.ga_same_photos, R.string.ga_had_seen, R.string.ga_from_detail
        );
        samePhotosShownSent.set(true);
      }

      // выкинуть из resume когда показаны
      if (relatedPhotosShownSent.get() && samePhotosShownSent.get()) {
        resumeFlux.setOnResume(null);
      }
    });


    // Both click listeners do the same work apart from the event label. The tapped photo becomes
    // the saved one and is shown with animation, and both set controllers resubscribe to it.
    relatedPhotosSource.setClickListener((position, p, view) -> {
      analytics.trackEvent(
          R.string.ga_related_photos, R.string.ga_click, R.string.ga_from_detail
      );

      savedPhoto.set(p);
      detailMainInfoController.showPhoto(p, true);
      samePhotosController.subscribe(PlateMapper.toItem(p));
      relatedPhotosController.subscribe(PlateMapper.toItem(p));
    });

    samePhotosSource.setClickListener((position, p, view) -> {
      analytics.trackEvent(
          R.string.ga_same_photos, R.string.ga_click, R.string.ga_from_detail
      );

      savedPhoto.set(p);
      detailMainInfoController.showPhoto(p, true);
      samePhotosController.subscribe(PlateMapper.toItem(p));
      relatedPhotosController.subscribe(PlateMapper.toItem(p));
    });
  }

  /**
   * Works like a click but without animation or analytics; unlike restorePhoto, it starts loads
   * for both sets right away.
   */
  public void selectPhoto(Photo2 photo) {
    savedPhoto.set(photo);
    detailMainInfoController.showPhoto(photo, false);
    relatedPhotosController.subscribe(PlateMapper.toItem(photo));
    samePhotosController.subscribe(PlateMapper.toItem(photo));
  }

  public void restorePhoto(Photo2 photo) {
    savedPhoto.set(photo);
    detailMainInfoController.showPhoto(photo, false);
    relatedPhotosController.setPhoto(PlateMapper.toItem(photo));
    samePhotosController.setPhoto(PlateMapper.toItem(photo));
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }
}
