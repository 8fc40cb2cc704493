/*
 * Declares two boolean tests that implementations apply to a string.
 */
package unnamed;

public interface TextFilter {
    boolean isAllowed(String text);

    boolean isBlocked(String text);
}
