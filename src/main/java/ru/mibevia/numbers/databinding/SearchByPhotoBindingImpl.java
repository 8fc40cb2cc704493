/*
 * Binds the search-by-photo layout, which has no data variables. It finds the root frame and five
 * id-tagged child views once and hands them to the base binding, and its binding pass only clears
 * the dirty mask.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;

public class SearchByPhotoBindingImpl extends SearchByPhotoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * array has six entries, and the constructor casts slots 1 to 5 to the view types it expects.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photo, 1);
    sViewsWithIds.put(R.id.loading_view, 2);
    sViewsWithIds.put(R.id.error_container, 3);
    sViewsWithIds.put(R.id.error_ok, 4);
    sViewsWithIds.put(R.id.error_cancel, 5);
  }

  public SearchByPhotoBindingImpl(DataBindingComponent decoratorComponent, View root) {
    this(decoratorComponent, root, ViewDataBinding.mapBindings(decoratorComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SearchByPhotoBindingImpl(DataBindingComponent decoratorComponent, View root, Object[] bindings) {
    super(decoratorComponent, root, 0
        , (FrameLayout) bindings[0]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (LoadingView) bindings[2]
        , (SimpleDraweeView) bindings[1]
        );
    // setRootTag stores this binding on the root view so it can be found from that view later;
    // invalidateAll then schedules the first binding pass.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty flag; setting it makes hasPendingBindings report true until
        // executeBindings clears the mask.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so a binding is pending from creation; invalidateAll narrows the
   * mask to bit 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
