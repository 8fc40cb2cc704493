package unnamed;

/**
 * Search settings handed to the search component.
 */
public final class SearchSettings {
}
