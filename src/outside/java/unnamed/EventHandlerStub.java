/*
 * Binder stub that decodes incoming transactions for the event handler proxy interface and
 * dispatches them to the abstract callback methods.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderStub implements ICallbackService {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        // Code 1 reads two strings, a Bundle and a long in that fixed order, then calls
        // notifyCallback. Code 2 replies with the version. Any other code returns false, which
        // reports it as unhandled.
        switch (n) {
            case 1: {
                final String first = parcel.readString();
                final String second = parcel.readString();
                // Fields must be read in the same order the sender wrote them, or the later reads
                // pick up the wrong bytes.
                final Bundle bundle = (Bundle) ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
                final long longValue = parcel.readLong();
                ParcelUtil.checkNoDataAvail(parcel);
                this.notifyCallback(first, second, bundle, longValue);
                parcel2.writeNoException();
                break;
            }
            case 2: {
                final int version = this.getVersion();
                // The reply is the no-exception marker followed by the int version, and the
                // reading side expects exactly that layout.
                parcel2.writeNoException();
                parcel2.writeInt(version);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }
}
