/*
 * Holds typed references to six views of the empty_search layout, five TextViews and a ScrollView,
 * plus static ways to create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind wraps a view already inflated from
 * it. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;

public abstract class EmptySearchBinding extends ViewDataBinding {

    @NonNull
    public final TextView addPhotoButton;

    @NonNull
    public final ScrollView container;

    @NonNull
    public final TextView t146yc56;

    @NonNull
    public final TextView a744co716;

    @NonNull
    public final TextView retrySearchButton;

    @NonNull
    public final TextView a714ht38;

    /**
     * Parameter order (a714ht38, a744co716, addPhotoButton, container, retrySearchButton,
     * t146yc56) differs from the field order, and the fields are assigned by name. A caller
     * passing views by position must follow this order; since five of the six share the TextView
     * type, a mix-up compiles and silently swaps views.
     */
    public EmptySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView a714ht38, TextView a744co716, TextView addPhotoButton, ScrollView container,
            TextView retrySearchButton, TextView t146yc56) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoButton = addPhotoButton;
        this.container = container;
        this.t146yc56 = t146yc56;
        this.a744co716 = a744co716;
        this.retrySearchButton = retrySearchButton;
        this.a714ht38 = a714ht38;
    }

    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the hierarchy is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload below, so the returned view has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the layout maps to a binding of another class.
        return (EmptySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and attachToRoot false return a detached hierarchy.
        return (EmptySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_search, null, false, component);
    }

    public static EmptySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from empty_search; the cast depends on
        // that layout.
        return (EmptySearchBinding)ViewDataBinding.bind(component, view, R.layout.empty_search);
    }
}
