package unnamed;

import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * What target holds depends on the role. Here: the list of push systems (GalleryItem) of which the
 * available ones are used; the display metrics a drawable scales by (ToggleDrawable kind 1). (The gallery roles of this class are still outside the build.)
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
}
