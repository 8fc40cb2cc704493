/*
 * Declares the seven views of the fragment_profile layout and the static ways to get a binding for
 * it. These are an empty-state container with an image and a title, a RecyclerView list, a
 * LoadingView, a SwipeRefreshLayout and the toolbar. The toolbar is typed only as View, so callers
 * must cast it to reach any toolbar-specific methods. The inflate overloads inflate
 * R.layout.fragment_profile through inflateInternal, and the bind overloads wrap a view that
 * already holds that layout. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The root view is not among these fields, because the
 * concrete subclass keeps it for itself.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    public final RelativeLayout emptyProfileContainer;
    public final RecyclerView list;
    public final LoadingView loadingView;
    public final ImageView profileCarImage;
    public final TextView profileEmptyTitle;
    public final SwipeRefreshLayout swipeToRefresh;
    public final View toolbar;
    
    /**
     * The subclass passes views in this parameter order. The field names follow the parameter
     * names, not the order of the view slots.
     */
    public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout emptyProfileContainer
            , RecyclerView list
            , LoadingView loadingView
            , ImageView profileCarImage
            , TextView profileEmptyTitle
            , SwipeRefreshLayout swipeToRefresh
            , View toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyProfileContainer = emptyProfileContainer;
        this.list = list;
        this.loadingView = loadingView;
        this.profileCarImage = profileCarImage;
        this.profileEmptyTitle = profileEmptyTitle;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }
    
    /**
     * Use this form when a parent ViewGroup is available. With attachToRoot false, the parent only
     * supplies the layout params.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentProfileBinding)inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates detached, with no parent, so the root view gets no layout params from a container.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentProfileBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null root with attachToRoot false means the root view comes back without a
        // parent.
        return (FragmentProfileBinding)inflateInternal(inflater, R.layout.fragment_profile, null, false, bindingComponent);
    }
    
    /**
     * Binds a view that was already inflated from fragment_profile. The view must carry that
     * layout for the cast to succeed.
     */
    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentProfileBinding bind(View view, Object bindingComponent) {
        // The cast narrows the result to FragmentProfileBinding. A view from another layout makes
        // the cast fail.
        return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
    }
    
}
