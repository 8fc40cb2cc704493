/*
 * Binder stub base whose onTransact behaviour depends on stubVersion, which is fixed at
 * construction. The descriptor constructor sets version 2 and attaches the interface, while the
 * int constructor takes any version. Version 0 treats the object as SignInCallbacks and reads
 * sign-in parcels, acting only on the sign-in response. Version 1 treats it as
 * LaunchReviewFlowCallback and, for code 2, reads a Bundle, releases the service connection and
 * completes the task with review info. Other versions go to dispatchOtherTransact. In every
 * version, codes above the user range go to Binder.onTransact first, and all other codes have the
 * interface descriptor enforced.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class ReviewCallbackStub extends Binder implements IInterface {
    /**
     * Chooses the dispatch branch in onTransact.
     */
    public final int stubVersion;

    public ReviewCallbackStub(String descriptor) {
        super();
        this.stubVersion = 2;
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        // Returns this binder whatever the version.
        int currentStubVersion = this.stubVersion;
        IBinder asBinder = this;
        return asBinder;
    }

    /**
     * Dispatch for versions other than 0 and 1; the default of false marks the code as not
     * handled.
     */
    public boolean dispatchOtherTransact(int transactionCode, Parcel data, Parcel reply) {
        return false;
    }

    // Codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) are system transactions
    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        int version = this.stubVersion;
        switch (version) {
            case 0:
                // If Binder's own handling returns false, the code falls through to the switch
                // below, where it matches no case and false is returned.
                if (transactionCode > 16777215) {
                    boolean result2 = super.onTransact(transactionCode, data, reply, flags);
                    if (result2) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller's descriptor does
                    // not match this binder's.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                // A version 0 instance must also be a SignInCallbacks, or this cast throws
                // ClassCastException.
                SignInCallbacks prImpl = (SignInCallbacks) this;
                switch (transactionCode) {
                    // For codes 3, 4, 6, 7 and 9 the parcels are read in the sender's order and
                    // then dropped; each still gets a no-exception reply.
                    case 3: {
                        Parcelable.Creator connectionCreator = ConnectionData.CREATOR;
                        Parcelable.Creator accountResponseCreator = AccountResponse.CREATOR;
                        ConnectionData b = (ConnectionData) ParcelReader.readNullable(data, connectionCreator);
                        AccountResponse b2 = (AccountResponse) ParcelReader.readNullable(data, accountResponseCreator);
                        ParcelReader.finishRead(data);
                        break;
                    }
                    case 4: {
                        Parcelable.Creator statusCreator = Status.CREATOR;
                        Status b3 = (Status) ParcelReader.readNullable(data, statusCreator);
                        ParcelReader.finishRead(data);
                        break;
                    }
                    case 6: {
                        Parcelable.Creator statusCreator = Status.CREATOR;
                        Status b3 = (Status) ParcelReader.readNullable(data, statusCreator);
                        ParcelReader.finishRead(data);
                        break;
                    }
                    case 7: {
                        Parcelable.Creator statusCreator = Status.CREATOR;
                        Status b3 = (Status) ParcelReader.readNullable(data, statusCreator);
                        Parcelable.Creator googleSignInCreator = GoogleSignInAccount.CREATOR;
                        GoogleSignInAccount b4 = (GoogleSignInAccount) ParcelReader.readNullable(data, googleSignInCreator);
                        ParcelReader.finishRead(data);
                        break;
                    }
                    case 8: {
                        Parcelable.Creator signInCreator = SignInResponse.CREATOR;
                        SignInResponse b5 = (SignInResponse) ParcelReader.readNullable(data, signInCreator);
                        ParcelReader.finishRead(data);
                        // Code 8 alone acts: the response is passed to prImpl.handler to run later
                        // rather than inside this transaction.
                        DispatchTask cb = new DispatchTask(prImpl, 19, (Object) b5);
                        prImpl.handler.post(cb);
                        break;
                    }
                    case 9: {
                        Parcelable.Creator stringListCreator = StringListMessage.CREATOR;
                        StringListMessage b6 = (StringListMessage) ParcelReader.readNullable(data, stringListCreator);
                        ParcelReader.finishRead(data);
                        break;
                    }
                    default:
                        return false;
                }
                // Writing the no-exception header lets the caller's readException succeed.
                reply.writeNoException();
                return true;
            case 1:
                if (transactionCode > 16777215) {
                    boolean result3 = super.onTransact(transactionCode, data, reply, flags);
                    if (result3) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                LaunchReviewFlowCallback impl = (LaunchReviewFlowCallback) this;
                // Version 1 handles only code 2, and returns true without writing anything to
                // reply.
                if (transactionCode == 2) {
                    Parcelable.Creator creator = Bundle.CREATOR;
                    Bundle bundle;
                    // A leading int of 0 means a null Bundle; any other value means a Bundle
                    // follows.
                    int count = data.readInt();
                    switch (count) {
                        case 0:
                            bundle = null;
                            break;
                        default:
                            bundle = (Bundle) creator.createFromParcel(data);
                    }
                    // Any bytes left unread make the parcel invalid, and the message includes the
                    // unread size.
                    count = data.dataAvail();
                    if (count > 0) {
                        throw new BadParcelableException(StringConcat.join(count, "Parcel data not fully consumed, unread size: "));
                    } else {
                        ServiceConnectionManager manager = impl.serviceHolder.manager;
                        // The labelled block lets the "other ongoing calls" case skip the
                        // disconnect.
                        releaseConnection: {
                            if (manager != null) {
                                TaskCompletion completion = impl.completion;
                                Object lock = manager.lock;
                                synchronized (lock) {
                                    // The finished completion is dropped from the pending set
                                    // under the manager's lock.
                                    manager.pendingTasks.remove(completion);
                                }

                                Object lock2 = manager.lock;
                                synchronized (lock2) {
                                    // With 2 active calls the count drops to 1 and the connection
                                    // stays open; from 1 it drops to 0, and at 0 it is not
                                    // decremented, so both of those post a DisconnectTask.
                                    if (manager.activeCalls.get() > 0 && manager.activeCalls.decrementAndGet() > 0) {
                                        manager.logger.info("Leaving the connection open for other ongoing calls.");
                                        break releaseConnection;
                                    }
                                }
                                DisconnectTask disconnect = new DisconnectTask(0, manager);
                                manager.handler().post(disconnect);
                            }
                        }

                        String message = "onGetLaunchReviewFlowInfo";
                        impl.logger.info(message);
                        // The review info is built from the "confirmation_intent" and
                        // "is_review_no_op" entries, then set as the completion's result.
                        PendingIntent confirmationIntent = (PendingIntent) bundle.get("confirmation_intent");
                        boolean z = bundle.getBoolean("is_review_no_op");
                        ReviewInfo2 reviewInfo = new ReviewInfo2(confirmationIntent, z);
                        TaskCompletion completion = impl.completion;
                        completion.setResult(reviewInfo);
                        return true;
                    }
                } else {
                    return false;
                }
            default:
                // When the version is neither 0 nor 1, the system-code and descriptor handling is
                // the same as in the other branches.
                if (transactionCode > 16777215) {
                    boolean result4 = super.onTransact(transactionCode, data, reply, flags);
                    if (result4) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return this.dispatchOtherTransact(transactionCode, data, reply);
        }
    }

    /**
     * Takes the version directly and, unlike the descriptor constructor, attaches no interface.
     */
    public ReviewCallbackStub(int i) {
        this.stubVersion = i;
    }
}
