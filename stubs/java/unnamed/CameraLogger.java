package unnamed;

import android.util.Log;

/**
 * Stand-in for Fotoapparat's internal Logger under the name the camera controller uses: records
 * which camera method runs.
 */
public final class CameraLogger {
    public final int kind;

    public CameraLogger(int kind) {
        this.kind = kind;
    }

    /** Logs the calling method. */
    public static void recordMethod() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("Fotoapparat", caller.getClassName() + "." + caller.getMethodName());
    }
}
