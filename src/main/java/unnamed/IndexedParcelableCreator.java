package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlavia.android.archy.notification.DummyNotificationModel;

/**
 * A Parcelable.Creator whose kind picks the type it reads. Kind 17: DummyNotificationModel, whose
 * payload is one int. (No other kind is used by code in the build.)
 */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Consumes the one int the model wrote.
        source.readInt();
        return new DummyNotificationModel();
    }

    @Override
    public Object[] newArray(int size) {
        return new DummyNotificationModel[size];
    }
}
