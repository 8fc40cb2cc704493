/*
 * Rebuilds a CustomAction from a parcel by reading one string into a new instance; unlike the
 * singleton action types, each call creates a fresh object.
 */
package com.norlavia.android.archy.notification.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomActionTypeCreator implements Parcelable.Creator<ArchyNotificationActionType.CustomAction> {

    @Override
    public final ArchyNotificationActionType.CustomAction createFromParcel(Parcel parcel) {
        // If the parcel holds a null string, the null is passed to the constructor unchanged.
        return new ArchyNotificationActionType.CustomAction(parcel.readString());
    }

    @Override
    public final ArchyNotificationActionType.CustomAction[] newArray(int size) {
        return new ArchyNotificationActionType.CustomAction[size];
    }
}
