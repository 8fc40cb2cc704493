package unnamed;

/**
 * A value kept in memory for the app's lifetime; the rating rule holds the session it last asked
 * in, so it asks at most once per process.
 */
public final class CachedValue {
    public Object value;
}
