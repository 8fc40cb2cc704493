/*
 * Passes camera and gallery activity results to listeners held by the host, camera to host.fourth
 * and gallery to host.fifth. Each handler ignores a null intent or a missing listener, reads the
 * "result_photo" parcelable extra and passes it on, cast to the photo type that listener expects.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;

public final class PhotoResultReceiver implements CameraResultHandler, GalleryResultHandler {
    public final ComponentHolder3 host;

    public PhotoResultReceiver(ComponentHolder3 host) {
        this.host = host;
    }

    @Override
    public void onCameraResult(Intent intent) {
        if (intent == null) {
            return;
        }
        ComponentHolder3 host = this.host;
        ResultListener listener = (ResultListener) host.fourth;
        if (listener == null) {
            return;
        }
        ((AppConfigurator) host.sixth).getClass();
        Parcelable parcelable = intent.getParcelableExtra("result_photo");
        // getClass throws NullPointerException when the extra is absent, so the listener never
        // receives null.
        parcelable.getClass();
        listener.onResult((CameraPhoto) parcelable);
    }

    @Override
    public void onGalleryResult(Intent intent) {
        if (intent == null) {
            return;
        }
        ComponentHolder3 host = this.host;
        GalleryResultListener galleryListener = (GalleryResultListener) host.fifth;
        if (galleryListener == null) {
            return;
        }
        ((AppConfigurator) host.sixth).getClass();
        Parcelable parcelable = intent.getParcelableExtra("result_photo");
        // Same null check as the camera path.
        parcelable.getClass();
        galleryListener.onGalleryPhoto((GalleryPhoto) parcelable);
    }
}
