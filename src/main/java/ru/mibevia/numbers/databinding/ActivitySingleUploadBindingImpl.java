/*
 * Finds the views of activity_single_upload, fills the binding fields and keeps a dirty flag.
 * mapBindings fills 13 slots: slots 4 to 12 are found by view id through sViewsWithIds, while
 * slots 0 to 3 have no entry there and are found by their tags. No expressions are bound, so
 * executeBindings only clears the flag.
 */
package ru.mibevia.numbers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;

public class ActivitySingleUploadBindingImpl extends ActivitySingleUploadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are left out here; slot 3 is contentContainer, and slots 0, 1 and 2 become
        // the mboundView fields.
        sViewsWithIds.put(R.id.footer_stub, 4);
        sViewsWithIds.put(R.id.detail_footer, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.photo_view, 7);
        sViewsWithIds.put(R.id.number_container, 8);
        sViewsWithIds.put(R.id.button_number_error, 9);
        sViewsWithIds.put(R.id.first_item_shadow, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Kept only so its tag can be cleared after mapping, as with mboundView2.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;

    public ActivitySingleUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 counts slots 0 to 12: the four views found by tag plus the nine with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySingleUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent's parameters, for example contentContainer from
        // slot 3 and scrollView from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[4]
            , (com.norlavia.android.archy.widget.loading.LoadingView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // contentContainer is one of the slots found by tag, so its tag is cleared here along with
        // those of slots 0, 1 and 2.
        this.contentContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 so hasPendingBindings turns true until executeBindings clears the
                // flags; requestRebind schedules that run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so any id gets true and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
