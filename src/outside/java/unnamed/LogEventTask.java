/*
 * Logs one event through the context's event logger when run, using the name, origin, parameters,
 * flags and optional timestamp captured at construction.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventTask extends SafeRunnable {

    // region Properties
    public final MeasurementContext context;
    /**
     * May be null, in which case execute substitutes the task's creation time.
     */
    public final Long timestampMillis;
    public final String eventName;
    public final String origin;
    public final Bundle params;
    public final boolean defaultEvent;
    public final boolean realtime;
    // endregion

    public LogEventTask(final MeasurementContext context, final Long timestampMillis, final String eventName, final String origin, final Bundle bundle, final boolean defaultEvent, final boolean realtime) {
        super(context, true);
        this.context = context;
        this.timestampMillis = timestampMillis;
        this.eventName = eventName;
        this.origin = origin;
        this.params = bundle;
        this.defaultEvent = defaultEvent;
        this.realtime = realtime;
    }

    @Override
    public final void execute() {
        // Falls back to the task's creation time when no timestamp was given
        final Long timestampMillis = this.timestampMillis;
        final long timestamp = (timestampMillis == null) ? this.creationTime : timestampMillis.longValue();

        // Log the event using the eventLogger
        final EventLogger eventLogger = context.eventLogger;
        Checks.checkNotNull(eventLogger);
        // Arguments go in the order logEvent declares them, with the resolved timestamp last;
        // swapping the two boolean flags would still compile but change their meaning.
        eventLogger.logEvent(eventName, origin, params, defaultEvent, realtime, timestamp);
    }
}
