/*
 * Rebuilds the Delete action type from a parcel by reading one int and returning the shared
 * singleton, so every unparcelled Delete is the same instance.
 */
package com.norlavia.android.archy.notification.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeleteActionTypeCreator implements Parcelable.Creator<ArchyNotificationActionType.Delete> {

    @Override
    public final ArchyNotificationActionType.Delete createFromParcel(Parcel parcel) {
        // The value is ignored, but reading it still moves the parcel position forward.
        parcel.readInt();
        return ArchyNotificationActionType.Delete.INSTANCE;
    }

    @Override
    public final ArchyNotificationActionType.Delete[] newArray(int size) {
        return new ArchyNotificationActionType.Delete[size];
    }
}
