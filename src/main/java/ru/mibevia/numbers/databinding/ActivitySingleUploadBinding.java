/*
 * Holds typed references to ten views of the activity_single_upload layout, plus static ways to
 * create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind wraps a view already inflated from it. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes
 * them to the constructor.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;

public abstract class ActivitySingleUploadBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonNumberError;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Typed as plain View, like footerStub, so callers cast for anything more specific.
     */
    @NonNull
    public final View detailFooter;

    @NonNull
    public final ImageView firstItemShadow;

    @NonNull
    public final View footerStub;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final FrameLayout numberContainer;

    @NonNull
    public final SimpleDraweeView photoView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameters follow alphabetical order, not the layout order, and subclasses pass views by
     * position. Swapping two arguments of the same type, such as detailFooter and footerStub,
     * compiles and silently binds the wrong view.
     */
    public ActivitySingleUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView buttonNumberError, LinearLayout contentContainer, View detailFooter,
            ImageView firstItemShadow, View footerStub, LoadingView loadingView,
            FrameLayout numberContainer, SimpleDraweeView photoView, RecyclerView recyclerView,
            NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNumberError = buttonNumberError;
        this.contentContainer = contentContainer;
        this.detailFooter = detailFooter;
        this.firstItemShadow = firstItemShadow;
        this.footerStub = footerStub;
        this.loadingView = loadingView;
        this.numberContainer = numberContainer;
        this.photoView = photoView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static ActivitySingleUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the hierarchy is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySingleUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload below with the default component, so the result has no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySingleUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the layout maps to a binding of another class.
        return (ActivitySingleUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_upload, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySingleUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and attachToRoot false return a detached hierarchy.
        return (ActivitySingleUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_upload, null, false, component);
    }

    public static ActivitySingleUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySingleUploadBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from activity_single_upload; the cast
        // depends on that layout.
        return (ActivitySingleUploadBinding)ViewDataBinding.bind(component, view, R.layout.activity_single_upload);
    }
}
