package unnamed;

/**
 * Gives the device id (ReportRepository.fetchReports sends it as the deviceId header).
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
