package unnamed;

/** A time span held in milliseconds: ZERO is the empty span, toLong its whole milliseconds. */
public final class TimeSpan {
    public static final int ZERO = 0;

    public static long toLong(long span) {
        return span;
    }
}
