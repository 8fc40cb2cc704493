package unnamed;

/**
 * Ends a toString: appends the last value and the closing text, and gives the string.
 */
public final class ConstraintWidgetUtils {

    public static String finishString(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
