/*
 * Concrete binding for activity_detail: it maps the inflated tree into five slots, passes them to
 * ActivityDetailBinding, and tracks rebinds in a dirty-flag word. Slot 0 is the root
 * RelativeLayout, slot 1 the scroll view, slot 2 the photo detail binding, slot 3 the footer
 * binding and slot 4 the loading view. No variables are bound, so each invalidation, pending
 * check, lifecycle owner change and binding pass is forwarded to both child bindings, photoDetail
 * first and then detailFooter.
 */
package ru.mibevia.numbers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // view_photo_detail sits inside the scroll view, which is slot 1, and its binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_photo_detail"},
            new int[] {2},
            new int[] {ru.mibevia.numbers.R.layout.view_photo_detail});
        // detail_footer sits directly in the root, which is slot 0, and its binding is placed in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"detail_footer"},
            new int[] {3},
            new int[] {ru.mibevia.numbers.R.layout.detail_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only loading_view is listed by id. Slots 0 to 3 are filled through the root and the
        // include table above.
        sViewsWithIds.put(ru.mibevia.numbers.R.id.loading_view, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means field 0 observes photoDetail and field 1 observes
        // detailFooter, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ru.mibevia.numbers.databinding.DetailFooterBinding) bindings[3]
            , (com.norlavia.android.archy.widget.loading.LoadingView) bindings[4]
            , (ru.mibevia.numbers.databinding.ViewPhotoDetailBinding) bindings[2]
            , (com.norlavia.android.archy.widget.container.RootVerticalScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on the scroll view as well as on the root, since these are the two views
        // that hold includes.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It sits above the two per-child bits: 0x1 for
                // photoDetail and 0x2 for detailFooter.
                mDirtyFlags = 0x4L;
        }
        photoDetail.invalidateAll();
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
        // Pending work in either child counts as pending here, so the result covers the whole
        // tree.
        if (photoDetail.hasPendingBindings()) {
            return true;
        }
        if (detailFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        photoDetail.setLifecycleOwner(lifecycleOwner);
        detailFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhotoDetail((ru.mibevia.numbers.databinding.ViewPhotoDetailBinding) object, fieldId);
            case 1 :
                return onChangeDetailFooter((ru.mibevia.numbers.databinding.DetailFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhotoDetail(ru.mibevia.numbers.databinding.ViewPhotoDetailBinding PhotoDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 only for field id 0. Other ids return false and leave the flags
                    // alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFooter(ru.mibevia.numbers.databinding.DetailFooterBinding DetailFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps out the flags under the lock, so a change made during the pass schedules a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in the same order used by invalidateAll.
        executeBindingsOn(photoDetail);
        executeBindingsOn(detailFooter);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoDetail
        flag 1 (0x2L): detailFooter
        flag 2 (0x4L): null
    flag mapping end*/
}
