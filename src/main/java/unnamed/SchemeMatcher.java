package unnamed;

/**
 * Uri schemes compare without regard to case; a null scheme matches nothing.
 */
public final class SchemeMatcher {
    public static boolean matches(String scheme, String other) {
        return scheme != null && scheme.equalsIgnoreCase(other);
    }
}
