package unnamed;

import android.net.Uri;

public final class AndroidIdFlags {

  /**
   * Set once in the static block, when the class is first loaded. Later reads reuse this flag.
   */
  public static final FlagValue androidIdDeleteFeature;

  static {
    Uri BASE_CONTENT_URI = UriFactory.getContentUri();
    DatabaseProvider flagFactory = new DatabaseProvider(BASE_CONTENT_URI, false,
        true);
    androidIdDeleteFeature = flagFactory.getBooleanFlag("measurement.androidId.delete_feature", true);
    // Registered with the factory; the returned flag is not kept
    flagFactory.getBooleanFlag("measurement.log_androidId_enabled", false);
  }
}
