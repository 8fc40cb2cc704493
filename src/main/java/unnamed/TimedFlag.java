/*
 * Plain mutable pair of an expiresAt value and a locked flag, with no behaviour.
 */
package unnamed;

public final class TimedFlag {
    public long expiresAt;
    public boolean locked;
}
