/*
 * Contract for a logger that takes a LogSource with every call: debug, verbose and error messages,
 * named events with parameters, flushing, and per-tag checks and switches.
 */
package unnamed;

import java.util.Map;

public interface EventLogger2 {
    void debug(LogSource source, String message);

    void error(LogSource source, String message, Throwable error, Map params);

    void event(LogSource source, String name, Map params);

    void flush(LogSource source);

    boolean isLoggable(LogSource source, String tag);

    void setEnabled(LogSource source, String key, boolean enabled);

    void verbose(LogSource source, String message);
}
