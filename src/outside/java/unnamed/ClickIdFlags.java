/*
 * Declares one boolean flag, registered with a provider over the content URI, whose default is
 * false.
 */
package unnamed;

import android.net.Uri;

public final class ClickIdFlags
{
    public static final FlagValue clickIdFlag;

    static {
        final Uri uri = UriFactory.contentUri();
        final DatabaseProvider databaseProvider = new DatabaseProvider(uri, false, true);
        clickIdFlag = databaseProvider.createBooleanFlag("measurement.client.click_identifier_control.dev", false);
    }
}
