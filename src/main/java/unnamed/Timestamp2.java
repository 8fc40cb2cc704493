/*
 * Immutable holder for one long value given at construction.
 */
package unnamed;

public final class Timestamp2 {
    public final long timeMillis;

    public Timestamp2(long timeMillis)
    {
        this.timeMillis = timeMillis;
    }
}
