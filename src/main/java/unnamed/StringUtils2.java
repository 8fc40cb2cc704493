package unnamed;

/**
 * Text of a plate mask's slots; empty slots are left out.
 */
public final class StringUtils2 {
    public static String asString(char[] chars) {
        StringBuilder builder = new StringBuilder(chars.length);
        for (char c : chars) {
            if (c != 0) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
