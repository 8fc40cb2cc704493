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
}
