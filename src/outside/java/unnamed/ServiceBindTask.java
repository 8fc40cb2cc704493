/*
 * Runnable that, for actionId 0, passes the client a ComponentName built from the host's context
 * and the fixed service class name; any other id clears the client's service and then calls
 * onServiceCleared.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceBindTask implements Runnable {
    public final int actionId;
    public final ServiceOwner owner;

    public ServiceBindTask(ServiceOwner owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        ServiceOwner owner = this.owner;
        switch (action) {
            default:
                owner.client.service = null;
                owner.client.onServiceCleared();
                break;
            case 0:
                // owner.client.host must be a MeasurementHost for this cast.
                ServiceClient.handleComponent(owner.client, new ComponentName(((MeasurementHost) owner.client.host).context, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
        }
    }
}
