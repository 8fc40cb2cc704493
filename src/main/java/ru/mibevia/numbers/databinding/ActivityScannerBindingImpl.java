/*
 * Concrete binding for activity_scanner: it maps the inflated tree into ten slots and passes them
 * to ActivityScannerBinding, with slot 0 as the root container and slots 1 to 9 as the views
 * listed by id. The layout has no includes and no variables, so the dirty-flag word only records
 * that a full pass was requested. executeBindings has nothing to apply beyond clearing that flag.
 */
package ru.mibevia.numbers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityScannerBindingImpl extends ActivityScannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes, there are no child bindings to track or forward to.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.mibevia.numbers.R.id.camera, 1);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.toolbar_frame, 2);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.back_button, 3);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.flash_button, 4);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.bottom_container, 5);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.help_toast, 6);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.gallery_button, 7);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.take_picture_button, 8);
        sViewsWithIds.put(ru.mibevia.numbers.R.id.switch_cam_button, 9);
    }

    public ActivityScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange handles
        // no ids.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (io.fotoapparat.view.CameraView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full pass.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no observed fields, every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag under the lock makes hasPendingBindings return false once the pass
            // starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
