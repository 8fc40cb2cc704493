package unnamed;

/**
 * Levels of caches a load may be attempted from.
 */
public enum CacheLevel {
    /**
     * Values run 1 to 4 in declaration order, so value is always ordinal() plus one.
     */
    FULL_FETCH(1),
    DISK_CACHE(2),
    ENCODED_MEMORY_CACHE(3),
    BITMAP_MEMORY_CACHE(4);

    public final int value;

    private CacheLevel(int value) {
        this.value = value;
    }
}
