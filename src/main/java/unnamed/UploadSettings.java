package unnamed;

/**
 * The upload settings of the upload screen's queue and retry: the device the uploads are made for.
 */
public final class UploadSettings {
    public final DeviceInfo deviceInfo;

    public UploadSettings() {
        this.deviceInfo = null;
    }

    public UploadSettings(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
