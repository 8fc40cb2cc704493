package unnamed;

/**
 * Ends a toString: appends the last value and the closing text, and gives the string. Also joins
 * two strings with a separator.
 */
public final class ConstraintWidgetUtils {

    public static String finishString(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendWithSuffix(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * (a - b) * c + d: with a = 1 and b a fraction t, lerp(1, t, start, end * t) is the point t of
     * the way from start to end.
     */
    public static float lerp(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * first, separator, second joined (a report's "title, year").
     */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
