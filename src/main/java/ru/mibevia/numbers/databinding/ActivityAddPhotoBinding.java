/*
 * Holds typed references to the views of the activity_add_photo layout and offers static routes
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a DataBindingComponent forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(), so every route ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_add_photo. The abstract class only stores what it is
 * handed: ActivityAddPhotoBindingImpl finds the views in the inflated tree and passes them to the
 * protected constructor.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.container.RootVerticalScrollView;
import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;

public abstract class ActivityAddPhotoBinding extends ViewDataBinding {

    public final TextView buttonNumberError;

    /**
     * This is the binding of the included detail_footer layout rather than a plain view, so its
     * own binding work can be driven from this binding.
     */
    public final DetailFooterBinding detailFooter;

    public final LoadingView loadingView;

    public final FrameLayout numberContainer;

    public final TextView numberNotFound;

    public final SimpleDraweeView photoView;

    public final FrameLayout samePhotosContainer;

    public final RootVerticalScrollView scrollView;

    protected ActivityAddPhotoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView buttonNumberError, DetailFooterBinding detailFooter, LoadingView loadingView, FrameLayout numberContainer, TextView numberNotFound, SimpleDraweeView photoView, FrameLayout samePhotosContainer, RootVerticalScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.buttonNumberError = buttonNumberError;
        this.detailFooter = detailFooter;
        // Registers the footer as a child binding. The call is passed the field, so it must come
        // after the assignment.
        setContainedBinding(this.detailFooter);
        this.loadingView = loadingView;
        this.numberContainer = numberContainer;
        this.numberNotFound = numberNotFound;
        this.photoView = photoView;
        this.samePhotosContainer = samePhotosContainer;
        this.scrollView = scrollView;
    }

    
    public static ActivityAddPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityAddPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true. The cast narrows the
        // generic result to this type.
        return (ActivityAddPhotoBinding)DataBindingUtil.<ActivityAddPhotoBinding>inflate(inflater, R.layout.activity_add_photo, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityAddPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityAddPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and false, the view comes back detached from any hierarchy, and the
        // caller must add it somewhere itself.
        return (ActivityAddPhotoBinding)DataBindingUtil.<ActivityAddPhotoBinding>inflate(inflater, R.layout.activity_add_photo, null, false, bindingComponent);
    }
    
    public static ActivityAddPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityAddPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds to a view that already holds this layout instead of inflating a new one.
        return (ActivityAddPhotoBinding)bind(bindingComponent, view, R.layout.activity_add_photo);
    }
}
