/*
 * Logging callbacks for messages, values, warnings and errors. logAnimated also receives an
 * Animatable.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public interface LogSink {
    void logAnimated(String str, Object obj, Animatable animatable);

    void logError(String str, Throwable th);

    void logInfo(String str, Object obj);

    void logMessage(String str);

    void logValue(Object obj, String str);

    void logWarning(String str, Throwable th);
}
