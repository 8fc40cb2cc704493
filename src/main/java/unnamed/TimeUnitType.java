package unnamed;

/** A unit of a time span, by its length in milliseconds. */
public enum TimeUnitType {
    HOURS(3600000L);

    public final long millis;

    TimeUnitType(long millis) {
        this.millis = millis;
    }
}
