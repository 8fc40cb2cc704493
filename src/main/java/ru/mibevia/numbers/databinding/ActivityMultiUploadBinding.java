/*
 * Holds typed references to the list and toolbar views of activity_multi_upload, plus static ways
 * to create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind wraps a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mibevia.numbers.R;

public abstract class ActivityMultiUploadBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * Typed as plain View, so a caller needing toolbar methods must cast it.
     */
    @NonNull
    public final View toolbar;

    /**
     * Both fields are final and set only here, from the views the subclass finds.
     */
    public ActivityMultiUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMultiUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMultiUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMultiUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the layout maps to a binding of another class.
        return (ActivityMultiUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_multi_upload, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMultiUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and attachToRoot false return a detached hierarchy.
        return (ActivityMultiUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_multi_upload, null, false, component);
    }

    public static ActivityMultiUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMultiUploadBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from activity_multi_upload.
        return (ActivityMultiUploadBinding)ViewDataBinding.bind(component, view, R.layout.activity_multi_upload);
    }
}
