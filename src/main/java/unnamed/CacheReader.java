/*
 * Supplies a CacheEntry each time read is called; the implementer decides where the entry comes
 * from.
 */
package unnamed;

public interface CacheReader {
    CacheEntry read();
}
