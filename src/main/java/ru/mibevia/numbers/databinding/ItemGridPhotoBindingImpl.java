/*
 * Binds one item_grid_photo view. mapBindings fills a three-slot array: the root SquareFrameLayout
 * at slot 0, the photo at slot 1 and the number plate at slot 2. The constructor passes the two
 * child views up to ItemGridPhotoBinding and keeps the root in its own field. mDirtyFlags is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock. No variables or observables are bound.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norlavia.android.archy.widget.container.SquareFrameLayout;

import ru.mibevia.numbers.R;

public class ItemGridPhotoBindingImpl
        extends ItemGridPhotoBinding {
    
    public static final IncludedLayouts sIncludes;
    
    static {
        sIncludes = null;
    }
    
    /**
     * The photo takes slot 1 and the number view slot 2. With the root at slot 0, that gives the
     * count of 3 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.photo_view, 1);
        sViewsWithIds.put(R.id.number_view, 2);
    }
    
    /**
     * The root view at slot 0. The base class does not expose it.
     */
    public final SquareFrameLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll lowers it to bit 0.
     */
    public long mDirtyFlags = -1L;
    
    public ItemGridPhotoBindingImpl(DataBindingComponent bindingComponent, View container) {
        this(bindingComponent, container, 
                mapBindings(bindingComponent, container, 3, sIncludes, sViewsWithIds));
    }
    public ItemGridPhotoBindingImpl(DataBindingComponent bindingComponent, View container, 
            Object[] bindings) {
        // Slot 2 is passed before slot 1 because the base constructor takes the number view first.
        // Each cast must match the view found at its slot. The 0 means no observables.
        super(bindingComponent, container,  0
                , (ru.mibevia.numbers.numberplate.NumberPlateView) bindings[2] // BINDING_2
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1] // BINDING_1
        );
        // Assigned only after the super call returns, since slot 0 has no field in the base class.
        this.mboundView0 = (com.norlavia.android.archy.widget.container.SquareFrameLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(container);
        
        // Puts the binding into the pending state until the first executeBindings.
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
        // Accepts any id and stores nothing, yet reports true.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
