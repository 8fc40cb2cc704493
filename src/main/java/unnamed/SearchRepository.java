package unnamed;

/**
 * A binding of App's graph that App hands on to its initializers; no class in the build calls a
 * member of it yet.
 */
public final class SearchRepository {
}
