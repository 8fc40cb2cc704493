package unnamed;

/**
 * String resources for the search screen's routers.
 */
public final class ResourceStrings {
}
