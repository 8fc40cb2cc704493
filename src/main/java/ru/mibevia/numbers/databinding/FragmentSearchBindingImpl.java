/*
 * Binds the search fragment layout: the root FrameLayout, seven views found by ID and one included
 * empty_search layout, exposed as emptyResultView. The public constructor collects the views into
 * a nine-slot array through mapBindings and hands the typed entries to the base class. The layout
 * has no variables, so the class only tracks dirty bits and passes invalidation, pending checks,
 * the lifecycle owner and rebinds on to the included binding.
 */
package ru.mibevia.numbers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Slot 0 is the root, slot 1 the empty_search include and slots 2 to 8 the views put below, so
     * the size 9 here and in mapBindings is the highest slot plus one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"empty_search"}, new int[]{1}, new int[]{ru.mibevia.numbers.R.layout.empty_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.mibevia.numbers.R.id.refresh_layout, 2);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.list, 3);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.loading_view, 4);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.toolbar, 5);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.editable_number_view, 6);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.clear_or_scanner, 7);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.history_view, 8);
    }

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field, emptyResultView, which
        // onFieldChange handles as local field 0; each cast's array index matches the slot set in
        // the static block.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (ru.mibevia.numbers.search.toolbar.ui.EditableRussianNumberView) bindings[6]
                , (ru.mibevia.numbers.databinding.EmptySearchBinding) bindings[1]
                , (ru.mibevia.numbers.search.history.SavingVisibilityRecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.norlavia.android.archy.widget.loading.LoadingView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (ru.mibevia.numbers.search.toolbar.behavior.SavingStateToolbar) bindings[5]
        );
        this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with every bit set, so work is pending even before this runs; here
            // only bit 0x2, a full invalidation, is kept, while bit 0x1 marks a change in the
            // include.
            mDirtyFlags = 0x2L;
        }
        emptyResultView.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyResultView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyResultView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyResultView((ru.mibevia.numbers.databinding.EmptySearchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyResultView(ru.mibevia.numbers.databinding.EmptySearchBinding EmptyResultView, int fieldId) {
        // Only a change to all of the include's fields is recorded: it sets bit 0x1, and returning
        // true asks the base class for a rebind, while any other field ID is ignored.
        if (fieldId == ru.mibevia.numbers.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during the rebind
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyResultView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
