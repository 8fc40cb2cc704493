package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Where picked photos come from; they go to the handler of their source (the main screen's last one).
 */
public enum PickSource {
    GALLERY,
    CAMERA;

    public GalleryPickHandler handler;

    public void deliver(List<Uri> uris) {
        if (handler != null && !uris.isEmpty()) {
            handler.onPicked(uris);
        }
    }
}
