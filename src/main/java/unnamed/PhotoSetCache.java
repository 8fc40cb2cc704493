package unnamed;

/**
 * The photo sets found per plate (PlateCache).
 */
public final class PhotoSetCache {
    public final PlateCache cache;

    public PhotoSetCache(PlateCache cache) {
        this.cache = cache;
    }
}
