/*
 * Binds the photo detail layout's views into typed fields, with no data variables to push into
 * them. A static table gives each view id its slot in an object array that mapBindings fills from
 * the root. The constructor hands those slots to the superclass and keeps the two containers in
 * slots 0 and 1 as its own fields. A dirty-flag long, guarded by the instance lock, tracks whether
 * a bind is pending, and executeBindings only clears it.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;

public class ViewPhotoDetailBindingImpl extends ViewPhotoDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; slots 0 and 1 are not listed here and
     * are read by the constructor as the two container fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extra_numbers_view, 2);
        sViewsWithIds.put(R.id.photo_view, 3);
        sViewsWithIds.put(R.id.number_container, 4);
        sViewsWithIds.put(R.id.number_view, 5);
        sViewsWithIds.put(R.id.info_divider, 6);
        sViewsWithIds.put(R.id.info_container, 7);
        sViewsWithIds.put(R.id.car_info, 8);
        sViewsWithIds.put(R.id.edit_number_button, 9);
        sViewsWithIds.put(R.id.source_info, 10);
        sViewsWithIds.put(R.id.related_photos_container, 11);
        sViewsWithIds.put(R.id.same_photos_container, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public ViewPhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 13 covers indices 0 to 12, the highest index in sViewsWithIds being 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewPhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed local fields, which matches onFieldChange always returning
        // false; the casts below must agree with the indices in sViewsWithIds or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (ru.mibevia.numbers.numberplate.NumberPlateView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the container is held in a field its tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings still runs and clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the rebind is scheduled without holding
        // the lock.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Stores nothing and reports success for every variableId.
     */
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
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
