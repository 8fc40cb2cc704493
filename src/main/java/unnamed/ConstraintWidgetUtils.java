package unnamed;

/**
 * String helpers.
 */
public final class ConstraintWidgetUtils {

    /**
     * first, separator, second joined (a report's "title, year").
     */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
