/*
 * Drives the main info controls of the photo detail screen. showPhoto stores the photo, saves it
 * to the plate data source and renders it, and each resume repeats the save and render without
 * animation. The constructor wires search and edit clicks to the photo actions and records an
 * analytics event for edits, labelled by the screen the edit came from. It registers itself with
 * the lifecycle so onResume runs; the other lifecycle overrides only delegate to the defaults.
 */
package ru.mibevia.numbers.detail.control;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lib.common.android.analytics.tracking.Analytics;

import app.numbers.core.detail.PhotoActions;
import app.numbers.core.detail.controls.PhotoControls;
import app.numbers.core.edit.PhotoEdit;
import app.numbers.core.edit.state.PlateDataSource;
import app.numbers.core.model.photo.item.PhotoItem;

import ru.mibevia.numbers.R;

public class PhotoDetailMainInfoController implements DefaultLifecycleObserver {

  public final PhotoControls controls;
  public final PlateDataSource photoSetState;
  public PhotoItem photo;

  public PhotoDetailMainInfoController(
      PhotoControls controls,
      PlateDataSource photoSetState,
      PhotoActions actions,
      Analytics analytics,
      Lifecycle lifecycle,
      PhotoEdit.Source editSource) {
    this.controls = controls;
    this.photoSetState = photoSetState;

    // Search opens with the clicked item's search parameters.
    controls.setOnSearchClick(i -> actions.openSearch(i.searchParams));
    controls.setOnEditClick(i -> {
      actions.openEdit(i);
      // The edit screen opens whatever the item holds. The event is sent only when the item has at
      // least one entry and the source maps to a label.
      if (i.items.size() != 0) {
        int id = getEditSourceId(editSource);
        if (id != -1) {
          analytics.trackEvent(R.string.ga_edit, R.string.ga_edit_control_clicked, id);
        }
      }
    });

    lifecycle.addObserver(this);
  }

  public PhotoItem getPhoto() {
    return photo;
  }

  /**
   * Maps the source screen to an analytics label. Each upload kind shares its label with its
   * no-plates variant; for example, SINGLE_UPLOAD_NO_PLATES gives the single-upload label. Any
   * other source gives -1, which suppresses the event.
   */
  public final int getEditSourceId(PhotoEdit.Source source) {
    switch (source) {
      case DETAIL:
        return R.string.ga_edit_from_photo_detail;
      case SINGLE_UPLOAD:
      case SINGLE_UPLOAD_NO_PLATES:
        return R.string.ga_edit_from_screen_single_upload;
      case MULTI_UPLOAD:
      case MULTI_UPLOAD_NO_PLATES:
        return R.string.ga_edit_from_screen_multi_upload;
      case PROFILE:
        return R.string.ga_edit_from_screen_profile;
      case MAIN:
        return R.string.ga_edit_from_screen_photo_list;
      case SEARCH:
        return R.string.ga_edit_from_screen_gallery;
      default:
        return -1;
    }
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    // Before the first showPhoto there is nothing to restore. After it, every resume saves the
    // photo again and redraws it without animation.
    if (photo != null) {
      photoSetState.save(photo);
      controls.setPhoto(photo, false);
    }
  }

  public void showPhoto(PhotoItem photo, boolean animate) {
    this.photo = photo;

    photoSetState.save(photo);
    controls.setPhoto(photo, animate);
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
