/*
 * A parcelable notification model with no fields of its own; it writes a single constant int and
 * is rebuilt through a shared indexed creator.
 */
package com.norlavia.android.archy.notification;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IndexedParcelableCreator;

public final class DummyNotificationModel implements NotificationModel {

    public static final Parcelable.Creator<DummyNotificationModel> CREATOR = new IndexedParcelableCreator(17);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one int is the whole payload.
        dest.writeInt(1);
    }
}
