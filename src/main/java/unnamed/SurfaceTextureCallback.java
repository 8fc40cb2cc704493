/*
 * Passes a TextureView's SurfaceTexture to a dispatcher once it becomes available, and ignores
 * size changes and frame updates.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    public final LambdaDispatcher callback;

    public SurfaceTextureCallback(LambdaDispatcher call) {
        this.callback = call;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.callback.invoke(surface);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells TextureView to release the surface texture itself, so nothing
        // should render to it after this call.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
