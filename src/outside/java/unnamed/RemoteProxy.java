/*
 * Client-side binder proxy: it wraps a remote `IBinder`, and `transactAndRead` sends one blocking
 * transaction and returns the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteService, IInterface {

    public final IBinder remote;

    public RemoteProxy(IBinder paramIBinder)
    {
        this.remote = paramIBinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.remote;
    }

    /**
     * Flags 0 make the call blocking, and `readException` rethrows any exception the remote side
     * wrote into the reply. The request parcel is recycled in every case, so callers must not
     * reuse it. The reply is returned unrecycled for the caller to recycle, except on a
     * `RuntimeException`, when it is recycled before rethrowing.
     */
    public final Parcel transactAndRead(Parcel paramParcel, int paramInt) throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        try
        {
            this.remote.transact(paramInt, paramParcel, localParcel1, 0);
            localParcel1.readException();
            return localParcel1;
        }
        catch (RuntimeException localRuntimeException)
        {
            localParcel1.recycle();
            throw localRuntimeException;
        }
        finally
        {
            paramParcel.recycle();
        }
    }
}
