package unnamed;

import android.util.LruCache;

/**
 * In-memory cache keyed by PlateData; a plate's entry is dropped when a correction for it is sent
 * (AppealSendTask).
 */
public final class PlateCache {
    public final LruCache cache;

    public PlateCache(LruCache cache) {
        this.cache = cache;
    }
}
