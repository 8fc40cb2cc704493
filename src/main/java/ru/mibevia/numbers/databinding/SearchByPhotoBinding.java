/*
 * Declares the six views of the search_by_photo layout and the static ways to get a binding for
 * it. These are a FrameLayout container, a SimpleDraweeView photo, a LoadingView, and an error
 * container with OK and cancel TextViews. Each inflate overload inflates R.layout.search_by_photo
 * through inflateInternal, and each bind overload wraps a view that already holds that layout. The
 * overloads without a component argument forward to the ones that take it, passing
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them
 * through the constructor in the order it declares.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;

public abstract class SearchByPhotoBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView errorCancel;
    public final LinearLayout errorContainer;
    public final TextView errorOk;
    public final LoadingView loadingView;
    public final SimpleDraweeView photo;
    
    /**
     * Keeps the views that the subclass found. _localFieldCount is the number of observable fields
     * that the subclass tracks.
     */
    public SearchByPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , TextView errorCancel
            , LinearLayout errorContainer
            , TextView errorOk
            , LoadingView loadingView
            , SimpleDraweeView photo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorCancel = errorCancel;
        this.errorContainer = errorContainer;
        this.errorOk = errorOk;
        this.loadingView = loadingView;
        this.photo = photo;
    }
    
    /**
     * With a parent and attachToRoot false, the parent only supplies the layout params.
     */
    public static SearchByPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SearchByPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SearchByPhotoBinding)inflateInternal(inflater, R.layout.search_by_photo, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates with no parent, so the root view comes back detached.
     */
    public static SearchByPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SearchByPhotoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root with attachToRoot false returns the root view without a parent.
        return (SearchByPhotoBinding)inflateInternal(inflater, R.layout.search_by_photo, null, false, bindingComponent);
    }
    
    /**
     * Binds an already inflated search_by_photo view using the default component.
     */
    public static SearchByPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SearchByPhotoBinding bind(View view, Object bindingComponent) {
        // The view must carry the search_by_photo layout, or the cast to SearchByPhotoBinding
        // fails.
        return (SearchByPhotoBinding)bind(bindingComponent, view, R.layout.search_by_photo);
    }
    
}
