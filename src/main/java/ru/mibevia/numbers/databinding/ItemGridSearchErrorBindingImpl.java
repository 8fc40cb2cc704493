/*
 * Binds the item_grid_search_error layout. mapBindings fills four slots: the root RelativeLayout
 * at 0, text1 at 1, text2 at 2 and the retry button at 3. The constructor passes these slots to
 * ItemGridSearchErrorBinding, whose container field is the root. mDirtyFlags is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock. No variable or observable is bound.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.mibevia.numbers.R;

public class ItemGridSearchErrorBindingImpl
        extends ItemGridSearchErrorBinding {
    
    public static final IncludedLayouts sIncludes;
    
    static {
        sIncludes = null;
    }
    
    /**
     * The ids take slots 1 to 3, with slot 0 left for the root. That is why mapBindings is given a
     * count of 4.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.retry_search_button, 3);
    }
    
    /**
     * Starts with all bits set, until the constructor's invalidateAll lowers it to bit 0.
     */
    public long mDirtyFlags = -1L;
    
    public ItemGridSearchErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    /**
     * The root at slot 0 becomes the container, and slot 3 is cast to SearchButton. A view of
     * another type at any slot makes construction throw ClassCastException.
     */
    public ItemGridSearchErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0] // BINDING_0
                , (ru.mibevia.numbers.search.keyboard.SearchButton) bindings[3] // BINDING_3
                , (android.widget.TextView) bindings[1] // BINDING_1
                , (android.widget.TextView) bindings[2] // BINDING_2
        );
        // The root is the container field, so its plain tag is cleared through that field.
        // setRootTag then records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, so setting it marks the whole binding as needing a rebind.
            mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Zeroing the flags makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
