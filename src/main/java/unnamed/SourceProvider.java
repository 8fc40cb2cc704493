package unnamed;

/**
 * Marker type of a source provider: CacheHolder implements it, ResourceHolder2 holds one.
 */
public interface SourceProvider {
}
