package app.core.common.vin.screen.search;

import unnamed.DeviceInfo;
import unnamed.FragmentRouter;
import unnamed.PhotoSource;

/**
 * Where the VIN search leads: the report's purchase page for the VIN, opened over the search in
 * the section; close goes back.
 */
public final class SearchRouter {
    public final FragmentRouter router;
    public final DeviceInfo deviceInfo;

    public SearchRouter(FragmentRouter router, DeviceInfo deviceInfo) {
        this.router = router;
        this.deviceInfo = deviceInfo;
    }

    public void openReport(String vin) {
        String str = "https://vin.reports.example/report/" + vin + "/";
        deviceInfo.getClass();
        router.open(DeviceInfo.createPaymentFragment(str, PhotoSource.FROM_SEARCH), null);
    }

    public void close() {
        router.back();
    }
}
