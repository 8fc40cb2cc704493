package unnamed;

import android.net.Uri;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What target holds depends on the role. Here: the list of push systems (GalleryItem) of which the
 * available ones are used; the display metrics a drawable scales by (ToggleDrawable kind 1); the upload queue's LocalDao (find, delete, update of its rows). (The gallery roles of this class are still outside the build.)
 */
public final class GalleryBridge {
    public Object target;

    public GalleryBridge(Object target) {
        this.target = target;
    }

    /**
     * A null argument throws NullPointerException here instead of later.
     */
    public GalleryBridge(DisplayMetrics displayMetrics) {
        displayMetrics.getClass();
        target = displayMetrics;
    }

    public GalleryBridge() {}

    /**
     * Keeps the value of every item whose state is available, in list order. An empty list gives
     * an empty result.
     */
    public ArrayList getAvailableItems() {

        ArrayList availableItems = new ArrayList<>();
        List<GalleryItem> galleryItems = (List<GalleryItem>) target;

        for (GalleryItem item : galleryItems) {
            if (item.state.available()) {
                availableItems.add(item.value);
            }
        }

        return availableItems;
    }

    /**
     * Looks up a row by the URI's string form and returns null when none matches. A null photo
     * throws NullPointerException at the getClass check.
     */
    public PlateUploadRequest find(PickedPhoto photo) {
        photo.getClass();
        LocalDao dao = (LocalDao) target;
        String key = photo.uri.toString();
        key.getClass();
        PhotoUnderUploadingEntity entity = dao.get(key);
        if (entity != null) {
            return EntityMapper.toRequest(entity);
        }
        return null;
    }

    /**
     * The key is built as uri.toString(), the same form find uses, so a row matches only if
     * it was stored under the identical string.
     */
    public void delete(Uri uri) {
        uri.getClass();
        LocalDao dao = (LocalDao) target;
        String key = uri.toString();
        key.getClass();
        dao.remove(key);
    }

    // The upload session writes a request's new state back to its row.
    public void update(PlateUploadRequest request) {
        ((LocalDao) target).update(Collections.singletonList(EntityMapper.toEntity(request)));
    }
}
