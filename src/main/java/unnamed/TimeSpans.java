package unnamed;

/** Builds time spans (held in milliseconds) from an amount of a unit. */
public final class TimeSpans {
    public static long of(long amount, TimeUnitType unit) {
        return amount * unit.millis;
    }
}
