/*
 * Declares the four views of the item_grid_search_error layout and the static ways to get a
 * binding for it. These are a RelativeLayout container, two TextViews named text1 and text2, and a
 * SearchButton for retrying. Each inflate overload inflates R.layout.item_grid_search_error
 * through inflateInternal. Each bind overload wraps a view that already holds that layout. The
 * overloads without a component argument forward to the ones that take it, passing
 * DataBindingUtil.getDefaultComponent(). Two concrete classes in this package extend it, and both
 * fill these fields from the same slot layout.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.keyboard.SearchButton;

public abstract class ItemGridSearchErrorBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final SearchButton retrySearchButton;
    public final TextView text1;
    public final TextView text2;
    
    /**
     * The subclass passes the views in this parameter order, with the container first. The slot
     * indices differ from this order.
     */
    public ItemGridSearchErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout container
            , SearchButton retrySearchButton
            , TextView text1
            , TextView text2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.retrySearchButton = retrySearchButton;
        this.text1 = text1;
        this.text2 = text2;
    }
    
    /**
     * With a parent and attachToRoot false, the parent only supplies the layout params.
     */
    public static ItemGridSearchErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemGridSearchErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemGridSearchErrorBinding)inflateInternal(inflater, R.layout.item_grid_search_error, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates without a parent, so the returned root is detached.
     */
    public static ItemGridSearchErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemGridSearchErrorBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemGridSearchErrorBinding)inflateInternal(inflater, R.layout.item_grid_search_error, null, false, bindingComponent);
    }
    
    public static ItemGridSearchErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The view must come from the item_grid_search_error layout, or the cast to
     * ItemGridSearchErrorBinding fails.
     */
    @Deprecated
    public static ItemGridSearchErrorBinding bind(View view, Object bindingComponent) {
        return (ItemGridSearchErrorBinding)bind(bindingComponent, view, R.layout.item_grid_search_error);
    }
    
}
