package unnamed;

/**
 * Marker for a source of a scope (ScopeWrapper).
 */
public interface ScopeSource {
}
