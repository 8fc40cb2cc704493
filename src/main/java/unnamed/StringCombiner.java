/*
 * Single-method interface that turns two strings into one.
 */
package unnamed;

public interface StringCombiner {
    String combine(String left, String right);
}
