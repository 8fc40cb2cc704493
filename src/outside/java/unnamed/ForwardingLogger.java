/*
 * Fans every logging call out to a remote logger and then a local logger, skipping whichever is
 * null. The remote logger receives unpacked pieces such as scope, name and extras, while the local
 * one receives the whole record or source. The tracker callbacks onEvent, onBreadcrumb, onError
 * and onEnd read the two Copy fields, and the other calls read primaryLogger and secondaryLogger.
 * The constructor fills both pairs from the same arguments, so they refer to the same two objects.
 */
package unnamed;

import java.util.Map;

public final class ForwardingLogger implements EventTracker, EventLogger2 {

    public final RemoteLogger primaryLogger;
    public final LocalLogger secondaryLogger;

    public ForwardingLogger(RemoteLogger primary, LocalLogger secondary) {
        primaryLogger = primary;
        secondaryLogger = secondary;
        // Assigning the LocalLogger to an EventTracker field compiles only because LocalLogger is
        // an EventTracker, so the local logger serves both sets of calls.
        primaryLoggerCopy = primary;
        secondaryLoggerCopy = secondary;
    }

    @Override
    public final void onEvent(LogRecord record) {
        RemoteLogger primary = primaryLoggerCopy;
        if (primary != null) {
            primary.recordEvent(record.scope, record.level, record.name, record.getExtras());
        }
        EventTracker secondary = secondaryLoggerCopy;
        if (secondary != null) {
            secondary.onEvent(record);
        }
    }

    @Override
    public final void onBreadcrumb(LogSource source) {
        // getClass() here throws NullPointerException on a null source before either logger is
        // called.
        source.getClass();
        RemoteLogger primary = primaryLoggerCopy;
        if (primary != null) {
            primary.recordBreadcrumb(source.scope, source.name, source.getExtras());
        }
        EventTracker secondary = secondaryLoggerCopy;
        if (secondary != null) {
            secondary.onBreadcrumb(source);
        }
    }

    @Override
    public final void verbose(LogSource source, String message) {
        source.getClass();
        // Log calls pass the remote logger only source.name, while the local logger gets the whole
        // source.
        RemoteLogger primary = primaryLogger;
        if (primary != null) {
            primary.verbose(source.name, message);
        }
        LocalLogger secondary = secondaryLogger;
        if (secondary != null) {
            secondary.verbose(source, message);
        }
    }

    @Override
    public final void debug(LogSource source, String message) {
        source.getClass();
        RemoteLogger primary = primaryLogger;
        if (primary != null) {
            primary.debug(source.name, message);
        }
        LocalLogger secondary = secondaryLogger;
        if (secondary != null) {
            secondary.debug(source, message);
        }
    }

    @Override
    public final void error(LogSource source, String message, Throwable cause, Map extras) {
        source.getClass();
        RemoteLogger primary = primaryLogger;
        if (primary != null) {
            primary.error(source.name, message, cause, extras);
        }
        LocalLogger secondary = secondaryLogger;
        if (secondary != null) {
            secondary.error(source, message, cause, extras);
        }
    }

    /**
     * The remote answer wins only when it is TRUE; otherwise the local answer replaces it. For
     * example, remote TRUE gives true without asking the local logger, remote FALSE with local
     * TRUE gives true, and remote FALSE with local null or no local logger gives false.
     */
    @Override
    public final boolean isLoggable(LogSource source, String message) {
        source.getClass();
        RemoteLogger primary = primaryLogger;
        Boolean result = null;
        Boolean firstResult = null;
        if (primary != null) {
            result = primary.isLoggable(source.name);
        }
        if (!Objects2.equal(result, Boolean.TRUE)) {
            LocalLogger secondary = secondaryLogger;
            if (secondary != null) {
                firstResult = secondary.isLoggable(source, message);
            }
            result = firstResult;
        }
        // A missing answer from both loggers counts as not loggable.
        if (result != null) {
            return result.booleanValue();
        }
        return false;
    }

    @Override
    public final void event(LogSource source, String message, Map extras) {
        source.getClass();
        RemoteLogger primary = primaryLogger;
        if (primary != null) {
            primary.event(source.name, message, extras);
        }
        LocalLogger secondary = secondaryLogger;
        if (secondary != null) {
            secondary.event(source, message, extras);
        }
    }

    @Override
    public final void setEnabled(LogSource source, String message, boolean enabled) {
        source.getClass();
        RemoteLogger primary = primaryLogger;
        if (primary != null) {
            primary.setEnabled(source.name, message, enabled);
        }
        LocalLogger secondary = secondaryLogger;
        if (secondary != null) {
            secondary.setEnabled(source, message, enabled);
        }
    }

    @Override
    public final void onError(LogSource source, Throwable exception) {
        source.getClass();
        RemoteLogger primary = primaryLoggerCopy;
        if (primary != null) {
            primary.recordError(source.scope, source.name, exception, source.getExtras());
        }
        EventTracker secondary = secondaryLoggerCopy;
        if (secondary != null) {
            secondary.onError(source, exception);
        }
    }

    @Override
    public final void onEnd(LogSource source) {
        source.getClass();
        RemoteLogger primary = primaryLoggerCopy;
        if (primary != null) {
            primary.recordExit(source.name);
        }
        EventTracker secondary = secondaryLoggerCopy;
        if (secondary != null) {
            secondary.onEnd(source);
        }
    }

    /**
     * Same remote logger as primaryLogger; read by onEvent, onBreadcrumb, onError and onEnd.
     */
    public final RemoteLogger primaryLoggerCopy;

    /**
     * Same local logger as secondaryLogger, typed as EventTracker for the tracker callbacks.
     */
    public final EventTracker secondaryLoggerCopy;

    @Override
    public final void flush(LogSource source) {
        source.getClass();
        RemoteLogger primary = primaryLogger;
        if (primary != null) {
            primary.flush(source.name);
        }
        LocalLogger secondary = secondaryLogger;
        if (secondary != null) {
            secondary.flush(source);
        }
    }
}
