/*
 * Holds the views and nested bindings of the activity_detail layout, with static routes to inflate
 * it or bind to an existing view. Overloads without a DataBindingComponent forward with
 * DataBindingUtil.getDefaultComponent(), and every route ends with R.layout.activity_detail.
 * ActivityDetailBindingImpl locates the views and supplies them to the protected constructor.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavia.android.archy.widget.container.RootVerticalScrollView;
import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;

public abstract class ActivityDetailBinding extends ViewDataBinding {

    public final DetailFooterBinding detailFooter;

    public final LoadingView loadingView;

    /**
     * This is the binding of the included view_photo_detail layout. Like detailFooter, it is a
     * child binding rather than a view.
     */
    public final ViewPhotoDetailBinding photoDetail;

    public final RootVerticalScrollView scrollView;

    protected ActivityDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DetailFooterBinding detailFooter, LoadingView loadingView, ViewPhotoDetailBinding photoDetail, RootVerticalScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.detailFooter = detailFooter;
        // Each included binding is registered as a child right after its field is set, because the
        // call is passed that field.
        setContainedBinding(this.detailFooter);
        this.loadingView = loadingView;
        this.photoDetail = photoDetail;
        setContainedBinding(this.photoDetail);
        this.scrollView = scrollView;
    }

    
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true.
        return (ActivityDetailBinding)DataBindingUtil.<ActivityDetailBinding>inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with false returns a detached view, which the caller must add to a
        // hierarchy.
        return (ActivityDetailBinding)DataBindingUtil.<ActivityDetailBinding>inflate(inflater, R.layout.activity_detail, null, false, bindingComponent);
    }
    
    public static ActivityDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from activity_detail.
        return (ActivityDetailBinding)bind(bindingComponent, view, R.layout.activity_detail);
    }
}
