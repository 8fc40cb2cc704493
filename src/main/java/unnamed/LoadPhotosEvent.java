/*
 * Value event that carries a list of photos; its equality, hash code and text all derive from that
 * list alone.
 */
package unnamed;

import java.util.LinkedList;

public final class LoadPhotosEvent {
    public final LinkedList photos;
    public LoadPhotosEvent(LinkedList cdata) {
        photos = cdata;
    }

    public final boolean equals(Object other) {
        // Two events are equal when they are the same object or when their lists are equal under
        // List.equals, which compares the elements in order.
        if (this != other) {
            if (other instanceof LoadPhotosEvent) {
                LoadPhotosEvent photosEvent = (LoadPhotosEvent) other;
                if (photos.equals(photosEvent.photos) == true) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return photos.hashCode();
    }

    public final String toString() {
        return "Load(photos=" + photos + ")";
    }
}
