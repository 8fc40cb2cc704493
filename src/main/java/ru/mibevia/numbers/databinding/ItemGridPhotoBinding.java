/*
 * Declares the two views of one item in the item_grid_photo layout: a NumberPlateView and a
 * SimpleDraweeView for the photo. It also provides the static ways to get a binding for that
 * layout. Each inflate overload inflates R.layout.item_grid_photo through inflateInternal, and
 * each bind overload wraps a view that already holds that layout. The overloads without a
 * component argument forward to the ones that take it, passing
 * DataBindingUtil.getDefaultComponent(). The root view is not exposed here.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.numberplate.NumberPlateView;

public abstract class ItemGridPhotoBinding extends ViewDataBinding {
    public final NumberPlateView numberView;
    public final SimpleDraweeView photoView;
    
    /**
     * The number view comes before the photo view in the parameter list. The concrete subclass
     * passes the views in that order.
     */
    public ItemGridPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NumberPlateView numberView
            , SimpleDraweeView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberView = numberView;
        this.photoView = photoView;
    }
    
    /**
     * With a parent and attachToRoot false, the parent only supplies the layout params.
     */
    public static ItemGridPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemGridPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemGridPhotoBinding)inflateInternal(inflater, R.layout.item_grid_photo, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates with no parent, so the root view is returned detached.
     */
    public static ItemGridPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemGridPhotoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemGridPhotoBinding)inflateInternal(inflater, R.layout.item_grid_photo, null, false, bindingComponent);
    }
    
    /**
     * The view has to be a root inflated from item_grid_photo, or the cast fails.
     */
    public static ItemGridPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemGridPhotoBinding bind(View view, Object bindingComponent) {
        return (ItemGridPhotoBinding)bind(bindingComponent, view, R.layout.item_grid_photo);
    }
    
}
