package unnamed;

import android.util.LruCache;

import java.util.HashSet;

/**
 * In-memory cache keyed by PlateData; a plate's entry is dropped when a correction for it is sent
 * (AppealSendTask).
 */
public final class PlateCache {
    public final LruCache cache;
    /** SourceHolder3 listeners told of each photo a plate search puts in the cache (PhotoSetSearchWorker). */
    public final HashSet listeners = new HashSet();

    public PlateCache(LruCache cache) {
        this.cache = cache;
    }
}
