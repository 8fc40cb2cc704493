package unnamed;

/**
 * Shared static helpers.
 */
public final class StringHelper {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
