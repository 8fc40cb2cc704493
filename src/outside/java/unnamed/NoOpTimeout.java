/*
 * A Timeout that never expires: setting a deadline or a timeout is ignored and returns the same
 * instance, and throwIfReached never throws.
 */
package unnamed;

public final class NoOpTimeout extends Timeout {
    @Override // unnamed.Timeout
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override // unnamed.Timeout
    public final void throwIfReached() {
    }

    @Override // unnamed.Timeout
    public final Timeout timeout(long timeout) {
        return this;
    }
}
