/*
 * Registers two boolean flags and two long defaults of 0 through a provider over the content URI;
 * only the app-in-background flag, default false, is kept in a field for later reads.
 */
package unnamed;

import android.net.Uri;

public final class LifecycleFlags
{
    public static final FlagValue appInBackgroundFlag;

    static {
        final Uri uri = UriFactory.contentUri();
        final DatabaseProvider databaseProvider = new DatabaseProvider(uri, false, true);
        databaseProvider.setLongDefault(0L, "measurement.id.lifecycle.app_in_background_parameter");
        databaseProvider.createBooleanFlag("measurement.lifecycle.app_backgrounded_tracking", true);
        appInBackgroundFlag = databaseProvider.createBooleanFlag("measurement.lifecycle.app_in_background_parameter", false);
        databaseProvider.setLongDefault(0L, "measurement.id.lifecycle.app_backgrounded_tracking");
    }
}
