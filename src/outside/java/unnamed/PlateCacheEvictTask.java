/*
 * Task that recomputes the results for one plate and replaces its cache entry. It builds the
 * results and wraps them in a snapshot. It then evicts the old LruCache entry keyed by plateData
 * and stores the new list with the snapshot, returning whatever store returns.
 */
package unnamed;

import android.util.LruCache;

import java.util.ArrayList;

import org.json.JSONException;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

public final class PlateCacheEvictTask extends PlateTaskBase {
    public PlateCacheEvictTask(PlateData plateData, PlateCacheHolder plateCacheHolder, PhotoSearchRepository photoSearchRepository, Object extra) {
        super(plateData, plateCacheHolder, photoSearchRepository, extra);
    }

    @Override
    public final Object execute() throws JSONException {
        // If buildResults throws JSONException, the old entry stays cached, because eviction only
        // happens after the results are built.
        ArrayList results = buildResults(null);
        ResultSnapshot snapshot = new ResultSnapshot(results);
        // drop the cached entry before storing the fresh results
        ((LruCache) this.cacheHolder.cache).remove(this.plateData);
        return this.cacheHolder.store(this.plateData, results, snapshot);
    }
}
