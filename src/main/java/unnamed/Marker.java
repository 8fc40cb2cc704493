package unnamed;

/**
 * Marker interface for shared stateless instances (SingletonHolder, DefaultInstance); adds no members.
 */
public interface Marker {
}
