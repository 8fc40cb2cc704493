/*
 * Single-method predicate telling whether an int value is in range.
 */
package unnamed;

public interface RangeChecker {

    boolean isInRange(int value);
}
