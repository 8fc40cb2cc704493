/*
 * Rate-limits an action: execute runs it at most once per second, measured on the monotonic
 * elapsed-realtime clock.
 */
package unnamed;

import android.os.SystemClock;

public final class ThrottledAction implements TimedCallback {
    public long lastInvokeTime;
    public final LambdaTask action;

    public ThrottledAction(LambdaTask action) {
        this.action = action;
    }

    @Override  // TimedCallback
    public final void execute() {
        final long now = SystemClock.elapsedRealtime();
        // The gap must be strictly greater than 1000 ms, so a call exactly one second later is
        // dropped.
        if (now - lastInvokeTime > 1000L) {
            lastInvokeTime = now;
            action.invoke();
        }
    }
}
