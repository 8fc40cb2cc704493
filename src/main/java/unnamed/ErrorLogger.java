package unnamed;

import android.util.Log;

/**
 * Logging of a setup error. (The tracker roles of this class are still outside the build.)
 */
public final class ErrorLogger {

    public static void log(String message) {
        Log.e("ErrorLogger", message);
    }
}
