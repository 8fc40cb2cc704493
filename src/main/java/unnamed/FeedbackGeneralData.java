package unnamed;

import java.io.Serializable;

/**
 * The device facts sent with every feedback: app version, Android SDK level, "manufacturer;model"
 * and the device id.
 */
public final class FeedbackGeneralData implements Serializable {
    public final String appVersion;
    public final String sdkVersion;
    public final String device;
    public final String deviceId;

    public FeedbackGeneralData(String appVersion, String sdkVersion, String device, String deviceId) {
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.device = device;
        this.deviceId = deviceId;
    }
}
