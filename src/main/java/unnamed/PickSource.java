package unnamed;

import android.net.Uri;

/**
 * Where a picked photo comes from; the picked photo goes to the handler of its source (the main
 * screen's last one).
 */
public enum PickSource {
    GALLERY,
    CAMERA;

    public GalleryPickHandler handler;

    public void deliver(Uri uri) {
        if (handler != null && uri != null) {
            handler.onPicked(uri);
        }
    }
}
