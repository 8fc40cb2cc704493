/*
 * Builds fixed pool profiles once, at construction: a memory profile with buckets from 128 KB to 4
 * MB, an LRU profile whose limits scale with the VM's maximum heap, and a single-bucket tiny
 * profile. Each is paired with a default stats or settings object, next to default small-pool
 * settings.
 */
package unnamed;

import android.util.SparseIntArray;

public final class CacheRegistry {
    public final String poolName;
    public final int maxCacheBytes;

    public final CacheProfile memoryCache;
    public final CacheProfile lruCache;
    public final CacheProfile tinyCache;

    public final TrimPolicy memoryCacheStats;
    public final LoaderSettings lruCacheStats;
    public final LoaderSettings tinyCacheStats;

    public final CacheProfile smallPool;
    public final LoaderSettings smallPoolStats;

    public CacheRegistry(DeviceInfo deviceInfo) {
        MiscUtils.initCache();
        smallPool = CacheProfileDefaults.create();
        smallPoolStats = LoaderSettings.getDefault();
        SparseIntArray memoryCacheSizes;
        SparseIntArray lruCacheSizes;

        maxCacheBytes = 4194304;
        memoryCacheSizes = new SparseIntArray();
        // Doubling from 131072 to 4194304 gives six buckets, each allowed PoolLimits.count
        // entries.
        for (int size = 131072; size <= 4194304; size *= 2) {
            memoryCacheSizes.put(size, PoolLimits.count);
        }
        memoryCache = new CacheProfile(4194304, 4194304 * PoolLimits.count, memoryCacheSizes, PoolLimits.count);
        memoryCacheStats = TrimPolicy.getDefault();

        lruCacheSizes = new SparseIntArray();
        lruCacheSizes.put(1024, 5);
        lruCacheSizes.put(2048, 5);
        lruCacheSizes.put(4096, 5);
        lruCacheSizes.put(8192, 5);
        lruCacheSizes.put(16384, 5);
        lruCacheSizes.put(32768, 5);
        lruCacheSizes.put(65536, 5);
        lruCacheSizes.put(131072, 5);
        lruCacheSizes.put(262144, 2);
        lruCacheSizes.put(524288, 2);
        lruCacheSizes.put(1048576, 2);

        // maxMemory is capped at Integer.MAX_VALUE so the int casts below cannot overflow.
        long maxHeap = Math.min(Runtime.getRuntime().maxMemory(), 0x7fffffff);
        // Example: a 24 MB heap (25165824 bytes) is at least 16 MB but under 32 MB, so 6291456 is
        // used; 32 MB or more gives 12582912.
        int trackedSize = maxHeap < 16777216 ? 3145728 : maxHeap < 33554432 ? 6291456 : 12582912;
        maxHeap = Math.min(Runtime.getRuntime().maxMemory(), 0x7fffffff);
        // Below 16 MB the limit is half the heap, otherwise three quarters; a 64 MB heap gives
        // 67108864 / 4 * 3 = 50331648.
        int maxCacheSize = maxHeap < 16777216 ? (int) (maxHeap / 2) : (int) (maxHeap / 4 * 3);
        lruCache = new CacheProfile(trackedSize, maxCacheSize, lruCacheSizes, -1);
        lruCacheStats = LoaderSettings.getDefault();

        SparseIntArray tinyCacheSizes = new SparseIntArray();
        tinyCacheSizes.put(16384, 5);
        // One 16384-byte bucket of five entries, so the first size is 81920, next to a second size
        // of 1048576.
        tinyCache = new CacheProfile(16384 * 5, 1048576, tinyCacheSizes, -1);
        tinyCacheStats = LoaderSettings.getDefault();
        poolName = "legacy";
        MiscUtils.initCache();
    }
}
