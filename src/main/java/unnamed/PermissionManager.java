package unnamed;

/**
 * Permission state handed to the search component.
 */
public final class PermissionManager {
}
