/*
 * Holds typed references to the views of the fragment_search layout and offers static routes to
 * inflate the layout or bind to an existing view. The views include a number entry view, a
 * clear-or-scanner image, a toolbar, a history list, a RecyclerView, a SwipeRefreshLayout, a
 * loading view and an included empty-result binding. Overloads without a DataBindingComponent
 * forward with DataBindingUtil.getDefaultComponent(), and every route ends with
 * R.layout.fragment_search. A concrete subclass supplies the views to the protected constructor.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.history.SavingVisibilityRecyclerView;
import ru.mibevia.numbers.search.toolbar.behavior.SavingStateToolbar;
import ru.mibevia.numbers.search.toolbar.ui.EditableRussianNumberView;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    public final ImageView clearOrScanner;

    public final EditableRussianNumberView editableNumberView;

    /**
     * This is the binding of an included layout, EmptySearchBinding, not a plain view. It is
     * registered in the constructor as a child binding.
     */
    public final EmptySearchBinding emptyResultView;

    public final SavingVisibilityRecyclerView historyView;

    public final RecyclerView list;

    public final LoadingView loadingView;

    public final SwipeRefreshLayout refreshLayout;

    public final SavingStateToolbar toolbar;

    /**
     * Parameters follow the fields in alphabetical order, so a subclass passing views by position
     * must use that order.
     */
    protected FragmentSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView clearOrScanner, EditableRussianNumberView editableNumberView, EmptySearchBinding emptyResultView, SavingVisibilityRecyclerView historyView, RecyclerView list, LoadingView loadingView, SwipeRefreshLayout refreshLayout, SavingStateToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.clearOrScanner = clearOrScanner;
        this.editableNumberView = editableNumberView;
        this.emptyResultView = emptyResultView;
        // Registers the empty-result binding as a child. The call is passed the field, so it must
        // follow the assignment.
        setContainedBinding(this.emptyResultView);
        this.historyView = historyView;
        this.list = list;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return (FragmentSearchBinding)DataBindingUtil.<FragmentSearchBinding>inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    
    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with false returns the view detached, for the caller to add to a hierarchy
        // itself.
        return (FragmentSearchBinding)DataBindingUtil.<FragmentSearchBinding>inflate(inflater, R.layout.fragment_search, null, false, bindingComponent);
    }
    
    public static FragmentSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from fragment_search instead of inflating a new one.
        return (FragmentSearchBinding)bind(bindingComponent, view, R.layout.fragment_search);
    }
}
