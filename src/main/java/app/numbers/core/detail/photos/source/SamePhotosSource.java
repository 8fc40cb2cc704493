package app.numbers.core.detail.photos.source;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.mibevia.numbers.data.core.PlateData;

import unnamed.PhotoItem;

/**
 * The last loaded photos of each plate list; null for plates not loaded yet.
 */
public class SamePhotosSource {

    public final Map<List<PlateData>, Set<PhotoItem>> photos = new HashMap<>();

    public synchronized Set<PhotoItem> photosFor(List<PlateData> plates) {
        return photos.get(plates);
    }

    public synchronized void put(List<PlateData> plates, Set<PhotoItem> same) {
        photos.put(plates, same);
    }
}
