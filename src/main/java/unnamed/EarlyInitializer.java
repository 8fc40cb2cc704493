package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The first start-up work, run in App.configureInjector before anything sends a request: the
 * device id that every request carries is read from the "device" preferences (where the v27
 * migration puts an older id), and made once on a device that has none.
 */
public final class EarlyInitializer {
    public final SwitchingProvider provider;
    public final AppConfig appConfig;
    public final DeviceInfo deviceInfo;
    public final LocalStorage localStorage;
    public final int kind;

    public EarlyInitializer(SwitchingProvider provider, AppConfig appConfig, DeviceInfo deviceInfo, LocalStorage localStorage, int kind) {
        this.provider = provider;
        this.appConfig = appConfig;
        this.deviceInfo = deviceInfo;
        this.localStorage = localStorage;
        this.kind = kind;
    }

    public void run() {
        SharedPreferences device = PreferencesFactory.getSharedPreferences(localStorage.component, "device", 0);
        String deviceId = device.getString("android_new_device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            device.edit().putString("android_new_device_id", deviceId).commit();
        }
        deviceInfo.deviceId = deviceId;
    }
}
