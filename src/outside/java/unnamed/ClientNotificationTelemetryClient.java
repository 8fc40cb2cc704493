/*
 * Binds to the Google Play services client-notification telemetry service. Through overrides it
 * gives ServiceClientBase the interface descriptor, start action, feature list and minimum
 * version, and it turns the returned binder into a service proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientNotificationTelemetryClient extends ServiceClientBase {
    public ClientNotificationTelemetryClient(Context context, Looper looper, int i, ComponentHolder3 componentHolder3, ViewCallback viewCallback, FailureCallback failureCallback) {
        super(context, looper, i, componentHolder3, viewCallback, failureCallback);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", 0);
    }

    @Override
    public final ApiFeature[] getFeatures() {
        return ResourceDrawables.features;
    }

    @Override
    public final int getMinVersion() {
        return 253600000;
    }

    @Override
    public final String getDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }
}
