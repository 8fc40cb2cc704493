package unnamed;

/**
 * Device data. deviceId is sent with every request (AppController.execute).
 */
public final class DeviceInfo {
    public String deviceId;
}
