/*
 * Returns the cached result for the task's plate; on a miss it loads the photos, stores them with
 * a PlateList built from them, and returns what the cache store produces.
 */
package unnamed;

import android.util.LruCache;

import java.util.ArrayList;

import org.json.JSONException;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

public final class PlateDataLoadTask extends PlateTaskBase {

    public PlateDataLoadTask(PlateData plateData, PlateCacheHolder plateCacheHolder, PhotoSearchRepository photoSearchRepository, Object param) {
        super(plateData, plateCacheHolder, photoSearchRepository, param);
    }

    @Override
    public final Object execute() throws JSONException {
        PlateCacheHolder plateCacheHolder = this.cache;
        PlateData plateData = this.plateData;
        PlateResult cachedResponse = plateCacheHolder.getCached(plateData);
        if (cachedResponse == null) {
            ArrayList photos = loadPhotos(null);
            PlateList plateList = new PlateList(photos);
            ((LruCache) plateCacheHolder.lruCache).remove(plateData);
            return plateCacheHolder.store(plateData, photos, plateList);
        }
        return cachedResponse;
    }

}
