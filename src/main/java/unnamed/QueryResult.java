package unnamed;

/**
 * Marker for the result a QueryFactory builds.
 */
public interface QueryResult {
}
