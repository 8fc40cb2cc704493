package io.fotoapparat.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.LambdaDispatcher;
import unnamed.SurfaceTextureCallback;

/**
 * Stand-in for Fotoapparat's CameraView. It holds the TextureView a preview would be drawn on; once
 * its surface texture is available the given callback (SurfaceTextureCallback, LambdaDispatcher case 4)
 * keeps it in o and releases the latch l, which is what the
 * camera code waits for before it starts a preview. No camera draws into it here, so it stays dark.
 */
public class CameraView extends FrameLayout {

    /** Read by the surface-texture callback; the view keeps no other constant. */
    public static int p;

    public final CountDownLatch l = new CountDownLatch(1);
    public SurfaceTexture o;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceTextureCallback(new LambdaDispatcher(4, this)));
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
