package app.numbers.core.detail.photos.source;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.PhotoItem;

/**
 * The last loaded related photos of each photo id; null for an id not loaded yet.
 */
public class RelatedPhotosSource {

    public final Map<Long, Set<PhotoItem>> photos = new HashMap<>();

    public synchronized Set<PhotoItem> photosFor(long photoId) {
        return photos.get(photoId);
    }

    public synchronized void put(long photoId, Set<PhotoItem> related) {
        photos.put(photoId, related);
    }
}
