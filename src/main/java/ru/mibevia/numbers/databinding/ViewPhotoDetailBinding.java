/*
 * Typed holder for the view_photo_detail layout. It covers the photo, the number plate and its
 * container, the car and source text, the edit button, the info area and divider, and containers
 * for same and related photos. Every view is handed to the constructor once. inflate and bind
 * resolve to R.layout.view_photo_detail, and the app's mapper answers bind with
 * ViewPhotoDetailBindingImpl only when the root tag is "layout/view_photo_detail_0".
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.numberplate.NumberPlateView;

public abstract class ViewPhotoDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView carInfo;

  @NonNull
  public final TextView editNumberButton;

  /**
   * Typed as a plain View, so callers must cast before using anything beyond View methods.
   */
  @NonNull
  public final View extraNumbersView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final FrameLayout numberContainer;

  @NonNull
  public final NumberPlateView numberView;

  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final FrameLayout relatedPhotosContainer;

  @NonNull
  public final FrameLayout samePhotosContainer;

  @NonNull
  public final TextView sourceInfo;

  /**
   * Eleven views in a fixed parameter order. Several share a type (three FrameLayouts, three
   * TextViews, two plain Views), so passing two of them in swapped order would still compile.
   */
  public ViewPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carInfo, TextView editNumberButton, View extraNumbersView,
      LinearLayout infoContainer, View infoDivider, FrameLayout numberContainer,
      NumberPlateView numberView, SimpleDraweeView photoView,
      FrameLayout relatedPhotosContainer, FrameLayout samePhotosContainer, TextView sourceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carInfo = carInfo;
    this.editNumberButton = editNumberButton;
    this.extraNumbersView = extraNumbersView;
    this.infoContainer = infoContainer;
    this.infoDivider = infoDivider;
    this.numberContainer = numberContainer;
    this.numberView = numberView;
    this.photoView = photoView;
    this.relatedPhotosContainer = relatedPhotosContainer;
    this.samePhotosContainer = samePhotosContainer;
    this.sourceInfo = sourceInfo;
  }

  @NonNull
  public static ViewPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPhotoDetailBinding)ViewDataBinding.<ViewPhotoDetailBinding>inflateInternal(inflater, R.layout.view_photo_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached and without parent-derived layout
    // params.
    return (ViewPhotoDetailBinding)ViewDataBinding.<ViewPhotoDetailBinding>inflateInternal(inflater, R.layout.view_photo_detail, null, false, component);
  }

  public static ViewPhotoDetailBinding bind(@NonNull View view) {
    // Uses the default component, which is null if none was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPhotoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper's tag check. An untagged root throws RuntimeException and a
    // different tag throws IllegalArgumentException, both before any cast.
    return (ViewPhotoDetailBinding)bind(component, view, R.layout.view_photo_detail);
  }
}
