/*
 * Renders a layer by delegating to a single ContentGroup built around a container model that
 * carries the layer's name. An AnimatableTransform is added only when the drawable's host supplies
 * action callbacks at construction. Bounds, drawing and key-path resolution pass straight to the
 * content group. Value callbacks go to the superclass first and then to the matching transform
 * property. Result channels come from this layer's host, falling back to the parent layer's host.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompositionLayer extends AnimatedDrawableState {
    /**
     * Null when the host had no action callbacks at construction, and both drawLayer and
     * addValueCallback check for that before using it.
     */
    public AnimatableTransform animator;
    public final ContentGroup contentGroup;
    public final DrawableCallback parentLayer;

    public CompositionLayer(AnimatedDrawable lottieDrawable, Layer layer, DrawableCallback layerGroup, LottieComposition lottieComposition) {
        super(lottieDrawable, layer);
        this.parentLayer = layerGroup;
        LayerModel layerContent = new LayerModel("__container", layer.name, false);
        this.contentGroup = new ContentGroup(lottieDrawable, this, layerContent, lottieComposition);
        List emptyList = Collections.emptyList();
        this.contentGroup.initialize(emptyList, emptyList);
        ActionCallbacks actionCallbacks = this.host.actionCallbacks;
        if (actionCallbacks != null) {
            this.animator = new AnimatableTransform(this, this, actionCallbacks);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // The superclass fills the rectangle first, then the content group updates the same
        // rectangle using this layer's transform instead of the matrix passed in.
        super.getBounds(rectF, matrix, z);
        this.contentGroup.getBounds(rectF, this.transform, z);
    }

    @Override
    public final void addValueCallback(Container lottieValueCallback, Object obj) {
        super.addValueCallback(lottieValueCallback, obj);
        PointF pointF = LottieProperty.point;
        Integer integer = 5;
        AnimatableTransform anim = this.animator;
        // Keys are compared by reference, so a caller must pass the same key object. The first
        // matching property takes the callback and the later checks are skipped, and with no
        // animator only the superclass sees it.
        if (obj == integer && anim != null) {
            anim.position.setCallback(lottieValueCallback);
            return;
        }
        if (obj == LottieProperty.ANCHOR && anim != null) {
            anim.setAnchorCallback(lottieValueCallback);
            return;
        }
        if (obj == LottieProperty.ROTATION && anim != null) {
            anim.rotation.setCallback(lottieValueCallback);
            return;
        }
        if (obj == LottieProperty.SKEW && anim != null) {
            anim.skew.setCallback(lottieValueCallback);
            return;
        }
        if (obj == LottieProperty.OPACITY && anim != null) {
            anim.opacity.setCallback(lottieValueCallback);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i, RenderOptions renderOptions) {
        RenderOptions renderOptions2;
        // Without an animator the caller's options pass through unchanged; with one, fresh options
        // are built from the matrix and the int argument.
        if (this.animator != null) {
            AnimatableTransform anim = this.animator;
            renderOptions2 = anim.getOptions(matrix, i);
        } else {
            renderOptions2 = renderOptions;
        }
        this.contentGroup.drawLayer(canvas, matrix, i, renderOptions2);
    }

    @Override
    public final ResultChannel getResultChannel() {
        ResultChannel resultChannel = this.host.resultChannel;
        if (resultChannel != null) {
            return resultChannel;
        }
        // Reached when this host has no channel, so the result is still null if the parent's host
        // has none either.
        return this.parentLayer.host.resultChannel;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList list, KeyPath parentKeyPath) {
        ContentGroup group = this.contentGroup;
        group.resolveKeyPath(keyPath, i, list, parentKeyPath);
    }
}
