/*
 * Holds typed references to the views of the activity_scanner layout, among them an io.fotoapparat
 * CameraView, and offers static routes to inflate the layout or bind to an existing view. There
 * are no nested bindings, so the protected constructor only stores the ten views handed over by
 * ActivityScannerBindingImpl. Overloads without a DataBindingComponent forward with
 * DataBindingUtil.getDefaultComponent(), and every route ends with R.layout.activity_scanner.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fotoapparat.view.CameraView;

import ru.mibevia.numbers.R;

public abstract class ActivityScannerBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final FrameLayout bottomContainer;

    public final CameraView camera;

    /**
     * Root view of the layout; the other nine views sit beneath it.
     */
    public final FrameLayout container;

    public final ImageView flashButton;

    public final ImageView galleryButton;

    public final TextView helpToast;

    public final ImageView switchCamButton;

    public final ImageView takePictureButton;

    public final FrameLayout toolbarFrame;

    /**
     * Unlike the add-photo and detail bindings, no setContainedBinding call follows, because none
     * of these fields is a binding.
     */
    protected ActivityScannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView backButton, FrameLayout bottomContainer, CameraView camera, FrameLayout container, ImageView flashButton, ImageView galleryButton, TextView helpToast, ImageView switchCamButton, ImageView takePictureButton, FrameLayout toolbarFrame) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bottomContainer = bottomContainer;
        this.camera = camera;
        this.container = container;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.helpToast = helpToast;
        this.switchCamButton = switchCamButton;
        this.takePictureButton = takePictureButton;
        this.toolbarFrame = toolbarFrame;
    }

    
    public static ActivityScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return (ActivityScannerBinding)DataBindingUtil.<ActivityScannerBinding>inflate(inflater, R.layout.activity_scanner, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityScannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with false returns the view detached from any hierarchy.
        return (ActivityScannerBinding)DataBindingUtil.<ActivityScannerBinding>inflate(inflater, R.layout.activity_scanner, null, false, bindingComponent);
    }
    
    public static ActivityScannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityScannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from activity_scanner instead of inflating a new one.
        return (ActivityScannerBinding)bind(bindingComponent, view, R.layout.activity_scanner);
    }
}
