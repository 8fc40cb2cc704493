package unnamed;

import android.util.Log;

/**
 * Logging helpers.
 */
public final class IdGenerator {

    public static void log(String message) {
        Log.e("Numbers", message);
    }
}
