/*
 * Holds typed references to seven views of the activity_edit_photo layout and offers static ways
 * to create the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind wraps a view already inflated from it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them
 * to the constructor.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.grzkeyboard.KeyboardView;

import ru.mibevia.numbers.R;

public abstract class ActivityEditPhotoBinding extends ViewDataBinding {

    @NonNull
    public final KeyboardView keyboard;

    @NonNull
    public final LinearLayout numberContainer;

    @NonNull
    public final SimpleDraweeView photoView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final LinearLayout submitContainer;

    @NonNull
    public final TextView textHint;

    /**
     * Each view is stored once in a final field, so the binding keeps pointing at the views it was
     * built with; _localFieldCount goes on to the base class.
     */
    public ActivityEditPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            KeyboardView keyboard, LinearLayout numberContainer, SimpleDraweeView photoView,
            ScrollView scrollView, AppCompatButton submit, LinearLayout submitContainer,
            TextView textHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboard = keyboard;
        this.numberContainer = numberContainer;
        this.photoView = photoView;
        this.scrollView = scrollView;
        this.submit = submit;
        this.submitContainer = submitContainer;
        this.textHint = textHint;
    }

    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new hierarchy is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects the binding made for activity_edit_photo; a binding of any other class
        // would throw ClassCastException here.
        return (ActivityEditPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_photo, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned root view has no parent and
        // no layout parameters taken from one.
        return (ActivityEditPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_photo, null, false, component);
    }

    public static ActivityEditPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from activity_edit_photo; the cast
        // depends on the view coming from that layout.
        return (ActivityEditPhotoBinding)ViewDataBinding.bind(component, view, R.layout.activity_edit_photo);
    }
}
