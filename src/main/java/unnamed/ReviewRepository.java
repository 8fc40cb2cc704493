package unnamed;

/**
 * In-app review state handed to the search component.
 */
public final class ReviewRepository {
}
