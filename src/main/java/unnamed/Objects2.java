/*
 * Null-safe equality: two nulls are equal, a null never equals a non-null, and otherwise
 * first.equals(second) decides.
 */
package unnamed;

/**
 * Null-safe comparison.
 */
public abstract class Objects2 {

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqual(Object first, Object second) {
        return equal(first, second);
    }
}
