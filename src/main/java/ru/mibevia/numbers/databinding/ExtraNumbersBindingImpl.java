/*
 * Binds the extra_numbers layout: mapBindings fills a two-slot array with the root LinearLayout
 * and the text view, and the constructor passes them up to ExtraNumbersBinding. A single dirty
 * flag, set by invalidateAll and cleared by executeBindings, is the only state this class keeps.
 * With no variables or observables bound, a rebind only clears that flag.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.mibevia.numbers.R;

public class ExtraNumbersBindingImpl
        extends ExtraNumbersBinding {
    
    public static final IncludedLayouts sIncludes;
    
    static {
        sIncludes = null;
    }
    
    /**
     * Slot 0 belongs to the root container, so the text view takes slot 1. The count of 2 passed
     * to mapBindings covers both slots.
     */
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.extra_numbers_text, 1);
    }
    
    /**
     * Every bit is set until the constructor's invalidateAll sets it to bit 0.
     */
    public long mDirtyFlags = -1L;
    
    public ExtraNumbersBindingImpl(DataBindingComponent bindingComponent, View container) {
        this(bindingComponent, container, 
                mapBindings(bindingComponent, container, 2, sIncludes, sViewsWithIds));
    }
    public ExtraNumbersBindingImpl(DataBindingComponent bindingComponent, View container, 
            Object[] bindings) {
        // The container comes from slot 0 and the text from slot 1. A different view type at
        // either slot makes the cast throw ClassCastException.
        super(bindingComponent, container,  0
                , (android.widget.LinearLayout) bindings[0] // BINDING_0
                , (android.widget.TextView) bindings[1] // BINDING_1
        );
        // The root's plain tag is cleared, then setRootTag records this binding on the root view.
        this.extraContainer.setTag(null);
        setRootTag(container);
        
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
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Clearing the flag to zero ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
