/*
 * Throws IllegalStateException carrying the given message; never returns normally.
 */
package unnamed;

public final class Checks {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
