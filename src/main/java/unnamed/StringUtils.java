package unnamed;

/**
 * String helpers.
 */
public abstract class StringUtils {

    public static boolean contains(String str, char c) {
        return str.indexOf(c) >= 0;
    }
}
