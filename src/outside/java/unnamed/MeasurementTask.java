/*
 * Runs one of two jobs on the service's context, chosen by kind. Kind 0 checks the thread and
 * readiness, fetches the app record and posts a ServiceCall that carries the callback. Any other
 * kind sends the callback whether the enabled flag is set.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements Runnable {
    public final int kind;
    public final AppMeasurementDynamiteService service;
    public final ResultCallback2 callback;

    public MeasurementTask(AppMeasurementDynamiteService service, ResultCallback2 callback, int kind) {
        this.kind = kind;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                ServiceManager serviceManager = this.service.d.getServiceManager();
                ResultCallback2 callback = this.callback;
                // Both checks run before getAppRecord, so nothing is fetched or posted when either
                // one stops the call.
                serviceManager.checkMainThread();
                serviceManager.checkReady();
                AppRecord appRecord = serviceManager.getAppRecord(false);
                serviceManager.post(new ServiceCall(serviceManager, appRecord, callback, 14));
                return;

            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                MeasurementUtils utils = appMeasurementDynamiteService.d.utils;
                ViewContext.checkUtils(utils);
                ResultCallback2 resultCallback = this.callback;
                ViewContext viewContext = appMeasurementDynamiteService.d;
                // A null enabledFlag counts as false, so the callback gets false until the flag
                // holds true.
                utils.sendBoolean(resultCallback, viewContext.enabledFlag != null && viewContext.enabledFlag.booleanValue());
        }
    }
}
