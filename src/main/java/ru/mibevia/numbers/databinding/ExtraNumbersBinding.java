/*
 * Declares the two views of the extra_numbers layout, a LinearLayout container and a TextView, and
 * the static ways to get a binding for that layout. Each inflate overload inflates
 * R.layout.extra_numbers through inflateInternal. Each bind overload wraps a view that already
 * holds that layout. The overloads without a component argument forward to the ones that take it,
 * passing DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes
 * them through the constructor.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;

public abstract class ExtraNumbersBinding extends ViewDataBinding {
    public final LinearLayout extraContainer;
    public final TextView extraNumbersText;
    
    /**
     * Keeps the views that the subclass found. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    public ExtraNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout extraContainer
            , TextView extraNumbersText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraContainer = extraContainer;
        this.extraNumbersText = extraNumbersText;
    }
    
    public static ExtraNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ExtraNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ExtraNumbersBinding)inflateInternal(inflater, R.layout.extra_numbers, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates with no parent and without attaching, so the returned root has no parent.
     */
    public static ExtraNumbersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ExtraNumbersBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root with attachToRoot false yields a detached root view.
        return (ExtraNumbersBinding)inflateInternal(inflater, R.layout.extra_numbers, null, false, bindingComponent);
    }
    
    public static ExtraNumbersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ExtraNumbersBinding bind(View view, Object bindingComponent) {
        // The result is cast to ExtraNumbersBinding, so the view has to carry the extra_numbers
        // layout.
        return (ExtraNumbersBinding)bind(bindingComponent, view, R.layout.extra_numbers);
    }
    
}
