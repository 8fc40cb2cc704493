/*
 * Mutable pair of a long timestamp and an arbitrary value, with no logic of its own.
 */
package unnamed;

public final class TimedValue {
    public long timestamp;
    public Object value;
}
