/*
 * Rebuilds the Content action type from a parcel by reading one int and returning the shared
 * singleton, so every unparcelled Content is the same instance.
 */
package com.norlavia.android.archy.notification.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentActionTypeCreator implements Parcelable.Creator<ArchyNotificationActionType.Content> {

    @Override
    public final ArchyNotificationActionType.Content createFromParcel(Parcel parcel) {
        // The value is ignored, but reading it still moves the parcel position forward.
        parcel.readInt();
        return ArchyNotificationActionType.Content.INSTANCE;
    }

    @Override
    public final ArchyNotificationActionType.Content[] newArray(int size) {
        return new ArchyNotificationActionType.Content[size];
    }
}
