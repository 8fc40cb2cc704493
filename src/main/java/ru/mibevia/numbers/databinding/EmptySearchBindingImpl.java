/*
 * Binds the views of the empty-search layout into the fields of EmptySearchBinding and tracks
 * whether a rebind is pending. The two-argument constructor has mapBindings fill a six-slot array,
 * with the root at slot 0 and each id in sViewsWithIds at its listed slot. The three-argument
 * constructor then hands those slots to the base class and calls invalidateAll. mDirtyFlags is the
 * only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock. No variable or observable is bound, so a rebind does nothing but
 * clear the flag.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.mibevia.numbers.R;

public class EmptySearchBindingImpl
        extends EmptySearchBinding {
    
    public static final IncludedLayouts sIncludes;
    
    static {
        sIncludes = null;
    }
    
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 5 because slot 0 is
     * the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.retry_search_button, 1);
        sViewsWithIds.put(R.id.add_photo_button, 2);
        sViewsWithIds.put(R.id.a744co716, 3);
        sViewsWithIds.put(R.id.a714ht38, 4);
        sViewsWithIds.put(R.id.t146yc56, 5);
    }
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to bit 0
     * before any rebind runs.
     */
    public long mDirtyFlags = -1L;
    
    public EmptySearchBindingImpl(DataBindingComponent bindingComponent, View container) {
        // The 6 is the slot count: the root plus the five ids listed above. Raising an index in
        // sViewsWithIds to 6 or more needs a larger count.
        this(bindingComponent, container, 
                mapBindings(bindingComponent, container, 6, sIncludes, sViewsWithIds));
    }
    public EmptySearchBindingImpl(DataBindingComponent bindingComponent, View container, 
            Object[] bindings) {
        // The base constructor takes views in its own parameter order, so slots are passed out of
        // index order; for example slot 4 comes first. Each cast must match the view found at that
        // slot, or construction fails with ClassCastException. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, container,  0
                , (android.widget.TextView) bindings[4] // BINDING_4
                , (android.widget.TextView) bindings[3] // BINDING_3
                , (android.widget.TextView) bindings[2] // BINDING_2
                , (android.widget.ScrollView) bindings[0] // BINDING_0
                , (android.widget.TextView) bindings[1] // BINDING_1
                , (android.widget.TextView) bindings[5] // BINDING_5
        );
        // Clears the plain tag on the root view, then setRootTag stores this binding on that view.
        this.container.setTag(null);
        setRootTag(container);
        
        // Marks the binding dirty, so hasPendingBindings is true until the first executeBindings.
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
        // Accepts any id and value, stores nothing and still reports true.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Once the flag is zero, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
