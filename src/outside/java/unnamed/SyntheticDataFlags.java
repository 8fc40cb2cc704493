/*
 * Creates one static boolean flag, measurement.collection.synthetic_data_mitigation, defaulting to
 * false, once when the class is initialized.
 */
package unnamed;

import android.net.Uri;

public final class SyntheticDataFlags {
    public static final FlagValue syntheticDataMitigationFlag;

    static {
        Uri uri = UriFactory.contentUri();
        syntheticDataMitigationFlag = new DatabaseProvider(uri, false, true).createFlag("measurement.collection.synthetic_data_mitigation", false);
    }
}
