/*
 * Concrete binding for activity_add_photo: at construction it walks the inflated tree once into a
 * nine-slot array, hands the slots to ActivityAddPhotoBinding, and then drives rebinds through a
 * dirty-flag word. Slot 0 is the root RelativeLayout, slot 1 the included footer binding and slots
 * 2 to 8 the views listed by id. The layout binds no variables, so the binding's own passes only
 * reach the footer: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to detailFooter.
 */
package ru.mibevia.numbers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityAddPhotoBindingImpl extends ActivityAddPhotoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root, slot 0, contains the detail_footer include, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"detail_footer"},
            new int[] {1},
            new int[] {ru.mibevia.numbers.R.layout.detail_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.mibevia.numbers.R.id.scroll_view, 2);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.photo_view, 3);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.number_container, 4);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.button_number_error, 5);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.number_not_found, 6);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.same_photos_container, 7);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.loading_view, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the footer. Each index cast
        // here must match the slot given in sViewsWithIds; for example, photo_view is slot 3 and
        // so arrives as the photoView argument.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (ru.mibevia.numbers.databinding.DetailFooterBinding) bindings[1]
            , (com.norlavia.android.archy.widget.loading.LoadingView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.norlavia.android.archy.widget.container.RootVerticalScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it, rather than OR-ing, drops any
                // footer-only bit 0x1, which the full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        detailFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the footer registered as a child binding.
                return onChangeDetailFooter((ru.mibevia.numbers.databinding.DetailFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailFooter(ru.mibevia.numbers.databinding.DetailFooterBinding DetailFooter, int fieldId) {
        // Only field id 0 sets bit 0x1 and counts as handled. Any other id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(detailFooter);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailFooter
        flag 1 (0x2L): null
    flag mapping end*/
}
