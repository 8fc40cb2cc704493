package unnamed;

import java.util.WeakHashMap;

/**
 * The deadlines of the resumed screens that ActivityTracker keeps: times maps a screen's info to the
 * uptime (ms) by which it counts as overdue, timeoutMillis is added to the uptime at resume, and
 * stopTracking clears a screen's deadline again (on pause, or before a new one is stored).
 */
public final class DeadlineTracker {
    public final WeakHashMap<KeyedValues, Long> times = new WeakHashMap<>();
    public final long timeoutMillis;

    public DeadlineTracker(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void stopTracking(KeyedValues key) {
        times.remove(key);
    }
}
