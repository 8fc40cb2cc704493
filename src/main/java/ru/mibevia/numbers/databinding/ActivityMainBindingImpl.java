/*
 * Concrete binding for activity_main. It finds every view once through mapBindings, makes the
 * included search_buttons binding its child, and tracks pending work in a dirty-flag word. The
 * layout binds no variables, so a rebind only clears the flags and forwards to the child through
 * executeBindingsOn. A change reported by the child sets flag 0x1 and invalidateAll sets 0x2;
 * either makes hasPendingBindings true until executeBindings runs.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven binding slots: 0 is the root, 1 is the tagged KeyboardLayout, 2 holds the
    // search_buttons layout included under slot 1, and 3 to 6 are the views whose ids are listed
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"search_buttons"},
        new int[] {2},
        new int[] {R.layout.search_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.bottom_navigation, 5);
    sViewsWithIds.put(R.id.keyboard, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the hierarchy once and fills a 7-slot array, which the private constructor
    // casts into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1: observed field 0 is the included searchButtons binding, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (com.norlavia.android.grzkeyboard.KeyboardView) bindings[6]
        , (ru.mibevia.numbers.search.keyboard.KeyboardLayout) bindings[1]
        , (ru.mibevia.numbers.databinding.SearchButtonsBinding) bindings[2]
        );
    // These views' tags served as markers for mapBindings and are reset to null once mapping is
    // done.
    this.keyboardContainer.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the child, so the child's rebind requests go through
    // this binding.
    setContainedBinding(this.searchButtons);
    // Attaches this binding to the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces whatever flags were set with 0x2, the flag for the layout as a whole. This also
        // overwrites the all-ones starting value when called from the constructor.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so both bindings are dirty for the next pass.
    searchButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, because executeBindings forwards to it.
    if (searchButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The layout declares no variables. Every id is reported as set, and nothing is stored.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding observes with the same lifecycle owner.
    searchButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchButtons(((ru.mibevia.numbers.databinding.SearchButtonsBinding) object), fieldId);
    }
    return false;
  }
  private boolean onChangeSearchButtons(ru.mibevia.numbers.databinding.SearchButtonsBinding SearchButtons, int fieldId) {
    // fieldId 0 is the catch-all BR id, so any change reported by the child marks flag 0x1.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the pass runs, so a change that arrives during the
      // pass sets fresh bits instead of being lost.
      mDirtyFlags = 0;
    }

    executeBindingsOn(searchButtons);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchButtons
      flag 1 (0x2L): null
    flag mapping end*/
}
