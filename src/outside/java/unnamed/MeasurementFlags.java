/*
 * Holds one boolean flag, "measurement.scheduler.task_thread.cleanup_on_exit", defaulting to
 * false, read through a provider built on UriFactory's uri.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {
    public static final FlagValue cleanupOnExitFlag;

    static {
        Uri uri = UriFactory.create();
        cleanupOnExitFlag = new DatabaseProvider(uri, false, true).booleanFlag("measurement.scheduler.task_thread.cleanup_on_exit", false);
    }
}
