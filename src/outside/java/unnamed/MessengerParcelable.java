/*
 * Parcelable wrapper around a Messenger built from an IBinder. Equality, hashing and parceling all
 * go through that binder, so two wrappers of the same binder are equal, and only the binder is
 * written to a Parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR = new IndexedCreator(20);

    public final Messenger messenger;

    public MessengerParcelable(IBinder binder) {
        messenger = new Messenger(binder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An argument that is not a MessengerParcelable makes the cast throw, and that exception
        // becomes a false result instead of escaping.
        try {
            Messenger messenger2 = this.messenger;
            messenger2.getClass();
            return messenger2.getBinder()
                    .equals(((MessengerParcelable) obj).messenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the binder, which keeps hashing consistent with equals, since equals compares
        // binders.
        return this.messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the strong binder is written; the flags argument is not read.
        parcel.writeStrongBinder(this.messenger.getBinder());
    }
}
