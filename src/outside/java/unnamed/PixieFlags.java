/*
 * In a static initializer, creates two flags, both given true, from a DatabaseProvider built on
 * the URI from UriFactory. Only the flag for "fix_array" is kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class PixieFlags {
    public static final FlagValue pixieFlags;

    static {
        Uri uri = UriFactory.getUri();
        DatabaseProvider databaseProvider = new DatabaseProvider(uri, false, true);
        databaseProvider.createFlag("measurement.module.pixie.ees", true);
        pixieFlags = databaseProvider.createFlag("measurement.module.pixie.fix_array", true);
    }
}
