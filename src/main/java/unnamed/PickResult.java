package unnamed;

/**
 * The outcome a photo pick or capture hands to its result listener; the listeners tell the
 * outcomes apart by their type (an ExceptionResult carries the failure).
 */
public interface PickResult {
}
