/*
 * Registers three boolean flags, each defaulting to true, on a DatabaseProvider built from
 * UriFactory.contentUri(); the event safelist flag is created but not kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementSafelistFlags {

    public static final FlagValue storeNullSafelist;
    public static final FlagValue storeSafelist;

    static {
        final Uri uri = UriFactory.contentUri();
        final DatabaseProvider builder = new DatabaseProvider(uri, true, true);
        builder.createFlag("measurement.collection.event_safelist", true);
        storeNullSafelist = builder.createFlag("measurement.service.store_null_safelist", true);
        storeSafelist = builder.createFlag("measurement.service.store_safelist", true);
    }

}
