package com.norlavia.android.archy.notification;

import android.os.Parcelable;

/**
 * The payload of a notification, carried in its action data.
 */
public interface NotificationModel extends Parcelable {
}
