/*
 * Typed holder for the item_same_car_number_photo layout, whose only exposed view is the
 * SimpleDraweeView photoView. The inflate overloads end in inflateInternal with that layout's id,
 * and bind ends in ViewDataBinding.bind. The app's mapper returns
 * ItemSameCarNumberPhotoBindingImpl when the root tag is "layout/item_same_car_number_photo_0" and
 * throws otherwise.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.mibevia.numbers.R;

public abstract class ItemSameCarNumberPhotoBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView photoView;

  /**
   * _localFieldCount is the number of observed fields the base class keeps; the implementation
   * passes 0.
   */
  public ItemSameCarNumberPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static ItemSameCarNumberPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSameCarNumberPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSameCarNumberPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSameCarNumberPhotoBinding)ViewDataBinding.<ItemSameCarNumberPhotoBinding>inflateInternal(inflater, R.layout.item_same_car_number_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSameCarNumberPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the XML root are not applied until the view is added
    // somewhere.
    return (ItemSameCarNumberPhotoBinding)ViewDataBinding.<ItemSameCarNumberPhotoBinding>inflateInternal(inflater, R.layout.item_same_car_number_photo, null, false, component);
  }

  public static ItemSameCarNumberPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSameCarNumberPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper's tag check. A root from another layout fails there with
    // IllegalArgumentException before any cast happens.
    return (ItemSameCarNumberPhotoBinding)bind(component, view, R.layout.item_same_car_number_photo);
  }
}
