package unnamed;

/**
 * The device's identity as requests send it: getToken() is the device id that goes as device_id
 * (AppealSendTask), the same id AppController puts on every request.
 */
public final class DispatcherSet {
    public final DeviceInfo deviceInfo;

    public DispatcherSet(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getToken() {
        return deviceInfo.deviceId;
    }

    // The same id under the name the profile's photo search uses: it goes as my_device_id.
    public String getStore() {
        return deviceInfo.deviceId;
    }

    // The same id under the name the web cookies use: it goes as the device_id cookie.
    public String getDeviceId() {
        return deviceInfo.deviceId;
    }
}
