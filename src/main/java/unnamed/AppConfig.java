package unnamed;

/**
 * The app's configuration as the sharebus locator reads it: the device id.
 */
public interface AppConfig {
    String getDeviceId();
}
