package unnamed;

/** Marker for the payload a CacheKey pairs with its key. */
public interface CacheValue {
}
