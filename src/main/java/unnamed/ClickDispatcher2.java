/*
 * Click listener that first calls start on the gallery bridge's target and then forwards the click
 * to one optional listener held by the shared MultiRoleHolder. The kind passed at construction
 * picks the listener: kind 0 uses the quaternary slot as a DeferredClickListener, and any other
 * kind uses the tertiary slot as a plain View.OnClickListener. If the chosen slot is null, only
 * start runs.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final MultiRoleHolder listeners;
    public final GalleryBridge galleryBridge;

    public ClickDispatcher2(MultiRoleHolder listeners, GalleryBridge galleryBridge, int i) {
        this.kind = i;
        this.listeners = listeners;
        this.galleryBridge = galleryBridge;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Startable) this.galleryBridge.target).start();
                DeferredClickListener deferredClickListener = (DeferredClickListener) this.listeners.quaternary;
                if (deferredClickListener != null) {
                    deferredClickListener.onClick(view);
                    return;
                }
                return;
            default:
                ((Startable) this.galleryBridge.target).start();
                View.OnClickListener itemCallback = (View.OnClickListener) this.listeners.tertiary;
                if (itemCallback != null) {
                    itemCallback.onClick(view);
                    return;
                }
                return;
        }
    }

    /**
     * Set once in the constructor; onClick switches on it on every click.
     */
    public final int kind;
}
