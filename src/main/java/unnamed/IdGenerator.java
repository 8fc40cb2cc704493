/*
 * Sends messages to the Android log under one shared tag, at error or warning level.
 */
package unnamed;

import android.util.Log;

/**
 * Logging helpers.
 */
public final class IdGenerator {

    public static void log(String message) {
        Log.e("Numbers", message);
    }

    public static void logWarning(String message) {
        Log.w("Numbers", message);
    }
}
