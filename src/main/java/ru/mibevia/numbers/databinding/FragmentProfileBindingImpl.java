/*
 * Binds the fragment_profile layout. mapBindings fills eight slots, with the root RelativeLayout
 * at slot 0 and the seven id-bearing views at slots 1 to 7. The constructor passes slots 1 to 7 up
 * to FragmentProfileBinding and keeps slot 0 in its own field. mDirtyFlags, guarded by the
 * instance lock, holds the pending-rebind state. invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it. No variable or observable is bound.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import ru.mibevia.numbers.R;

public class FragmentProfileBindingImpl
        extends FragmentProfileBinding {
    
    public static final IncludedLayouts sIncludes;
    
    static {
        sIncludes = null;
    }
    
    /**
     * Maps each view id to its slot. The toolbar gets 1 and the empty-state title gets 7, which is
     * why mapBindings is given a count of 8.
     */
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_to_refresh, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.empty_profile_container, 5);
        sViewsWithIds.put(R.id.profile_car_image, 6);
        sViewsWithIds.put(R.id.profile_empty_title, 7);
    }
    
    /**
     * The root view at slot 0. The base class has no field for it, so this class holds it.
     */
    public final RelativeLayout mboundView0;
    /**
     * Starts with all bits set. The constructor lowers it to bit 0 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    
    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View container) {
        this(bindingComponent, container, 
                mapBindings(bindingComponent, container, 8, sIncludes, sViewsWithIds));
    }
    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View container, 
            Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, for example slot 5 first for
        // the empty container. The casts must match the views at those slots. The 0 means no
        // observable fields.
        super(bindingComponent, container,  0
                , (android.widget.RelativeLayout) bindings[5] // BINDING_5
                , (androidx.recyclerview.widget.RecyclerView) bindings[3] // BINDING_3
                , (com.norlavia.android.archy.widget.loading.LoadingView) bindings[4] // BINDING_4
                , (android.widget.ImageView) bindings[6] // BINDING_6
                , (android.widget.TextView) bindings[7] // BINDING_7
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2] // BINDING_2
                , (android.view.View) bindings[1] // BINDING_1
        );
        // Stored after the super call, because a final field of a subclass can only be assigned
        // once the base constructor has returned.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(container);
        
        // Leaves the binding pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so a change never triggers a rebind.
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags makes hasPendingBindings return false until the binding is
            // invalidated again.
            mDirtyFlags = 0;
        }
    }
}
