/*
 * Sends one measurement payload through the ServiceManager's service, chosen by kind: 0 is a user
 * property, 1 an event, and anything else a conditional user property. Each branch follows the
 * same steps. When service is null, the branch logs an error through the host ViewContext's logger
 * and returns, dropping the data. Otherwise it casts the payload to the kind's parcel type, passes
 * it to send with the request metadata, then calls onDataSent. When isDefault is true, send
 * receives a null parcel instead.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final ServiceManager measurement;
    public final RequestMetadata event;
    public final boolean isDefault;
    public final SafeParcel payload;

    /**
     * kind is the last argument; a payload that does not match its kind's parcel type throws
     * ClassCastException when run() casts it.
     */
    public DispatchRunnable(ServiceManager measurement, RequestMetadata event, boolean isDefault, SafeParcel payload, int kind) {
        this.kind = kind;
        this.measurement = measurement;
        this.event = event;
        this.isDefault = isDefault;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RequestMetadata event = this.event;
        ServiceManager serviceManager = this.measurement;
        boolean z = this.isDefault;
        SafeParcel safeParcel = this.payload;
        SafeParcel parcelToSend = null;
        switch (i) {
            case 0:
                Logger2 logger2 = null;
                // The service is read once into a local, so the null check and send use the same
                // reference.
                ServiceInterface service = serviceManager.service;
                if (service == null) {
                    logger2 = ((ViewContext) serviceManager.host).logger;
                    // The logger is initialized before errorLog is used.
                    ViewContext.ensureInitialized(logger2);
                    logger2.errorLog.log("Discarding data. Failed to set user property");
                    return;
                }
                // isDefault true skips the cast and sends null instead of the payload.
                if (!z) {
                    parcelToSend = (UserPropertyParcel) safeParcel;
                }
                serviceManager.send(service, parcelToSend, event);
                // onDataSent follows send and runs only on the non-null service path.
                serviceManager.onDataSent();
                return;
            case 1:
                Logger2 logger22 = null;
                ServiceInterface service2 = serviceManager.service;
                if (service2 == null) {
                    logger22 = ((ViewContext) serviceManager.host).logger;
                    ViewContext.ensureInitialized(logger22);
                    logger22.errorLog.log("Discarding data. Failed to send event to service");
                    return;
                }
                if (!z) {
                    parcelToSend = (EventParcel) safeParcel;
                }
                serviceManager.send(service2, parcelToSend, event);
                serviceManager.onDataSent();
                return;
            // Every kind other than 0 and 1 lands here.
            default:
                Logger2 logger23 = null;
                ServiceInterface service3 = serviceManager.service;
                if (service3 == null) {
                    logger23 = ((ViewContext) serviceManager.host).logger;
                    ViewContext.ensureInitialized(logger23);
                    logger23.errorLog.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                if (!z) {
                    parcelToSend = (ConditionalPropertyParcel) safeParcel;
                }
                serviceManager.send(service3, parcelToSend, event);
                serviceManager.onDataSent();
                return;
        }
    }
}
