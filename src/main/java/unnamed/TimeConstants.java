/*
 * Holds a twelve-hour span converted through TimeSpan.toLong, computed once when the class loads.
 */
package unnamed;

public abstract class TimeConstants {
    public static final long TIMEOUT_MILLIS;

    static {
        int i = TimeSpan.ZERO;
        TIMEOUT_MILLIS = TimeSpan.toLong(TimeSpans.of(12, TimeUnitType.HOURS));
    }
}
