/*
 * Holds the two views of the detail_footer layout, the root FrameLayout and the feedback TextView
 * beneath it, with static routes to inflate the layout or bind to an existing view. The add-photo
 * and detail bindings each hold an instance of this type for their included footer. Overloads
 * without a DataBindingComponent forward with DataBindingUtil.getDefaultComponent().
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;

public abstract class DetailFooterBinding extends ViewDataBinding {

    public final TextView feedback;

    public final FrameLayout feedbackContainer;

    /**
     * Both views come from DetailFooterBindingImpl; the constructor only stores them.
     */
    protected DetailFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView feedback, FrameLayout feedbackContainer) {
        super(bindingComponent, root, localFieldCount);
        this.feedback = feedback;
        this.feedbackContainer = feedbackContainer;
    }

    
    public static DetailFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static DetailFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return (DetailFooterBinding)DataBindingUtil.<DetailFooterBinding>inflate(inflater, R.layout.detail_footer, root, attachToRoot, bindingComponent);
    }
    
    public static DetailFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static DetailFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with false returns a detached view.
        return (DetailFooterBinding)DataBindingUtil.<DetailFooterBinding>inflate(inflater, R.layout.detail_footer, null, false, bindingComponent);
    }
    
    public static DetailFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static DetailFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from detail_footer.
        return (DetailFooterBinding)bind(bindingComponent, view, R.layout.detail_footer);
    }
}
