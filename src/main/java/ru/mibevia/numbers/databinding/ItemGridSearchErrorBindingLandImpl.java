/*
 * Binds a view of the item_grid_search_error layout in the same way as
 * ItemGridSearchErrorBindingImpl, with the same id table, slot count and slot order. mapBindings
 * fills four slots: the root container at 0, text1 at 1, text2 at 2 and the retry SearchButton at
 * 3. The constructor passes them up to ItemGridSearchErrorBinding and calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, is the only state, and nothing is bound to it beyond
 * pending status.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.mibevia.numbers.R;

public class ItemGridSearchErrorBindingLandImpl
        extends ItemGridSearchErrorBinding {
    
    public static final IncludedLayouts sIncludes;
    
    static {
        sIncludes = null;
    }
    
    /**
     * Must keep the same id set as the layout this class is used for. An id missing from that
     * layout leaves its slot null, and the field is then null.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.retry_search_button, 3);
    }
    
    /**
     * All bits are set until the constructor's invalidateAll lowers it to bit 0.
     */
    public long mDirtyFlags = -1L;
    
    public ItemGridSearchErrorBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    /**
     * Passes slots in the base constructor's order: container, retry button, text1, text2. The
     * slot 3 cast to SearchButton fails if that view has another type.
     */
    public ItemGridSearchErrorBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0] // BINDING_0
                , (ru.mibevia.numbers.search.keyboard.SearchButton) bindings[3] // BINDING_3
                , (android.widget.TextView) bindings[1] // BINDING_1
                , (android.widget.TextView) bindings[2] // BINDING_2
        );
        // The container is the root view. Its plain tag is cleared, and setRootTag then stores
        // this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0, which is enough for hasPendingBindings to report true.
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
        // Any id is accepted and nothing is stored; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the binding is invalidated again.
            mDirtyFlags = 0;
        }
    }
}
