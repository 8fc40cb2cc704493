/*
 * Carries a notification's identity (tag, id, channel), the kind of action, its model and its
 * creation time through a Parcel, so they can travel inside an intent. writeToParcel and
 * CREATOR.createFromParcel must keep the same order of fields: tag, id, channel, action type,
 * model, time. If one side changes, every later field is read from the wrong place. The two nested
 * Parcelables are read back through this class's class loader, which must be able to find their
 * classes.
 */
package com.norlavia.android.archy.notification.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlavia.android.archy.notification.NotificationModel;

/**
 * What a notification's action intent carries (extra "action_data"): the notification's tag, id and
 * channel, the kind of action, its model, and when it was made.
 */
public final class ArchyNotificationActionData implements Parcelable {
    public final String tag;
    public final int id;
    public final String channelId;
    public final ArchyNotificationActionType actionType;
    public final NotificationModel model;
    public final long timeCreatedInMillis;

    public ArchyNotificationActionData(String tag, int id, String channelId, ArchyNotificationActionType actionType, NotificationModel model, long timeCreatedInMillis) {
        this.tag = tag;
        this.id = id;
        this.channelId = channelId;
        this.actionType = actionType;
        this.model = model;
        this.timeCreatedInMillis = timeCreatedInMillis;
    }

    /**
     * Bit 32 of mask leaves timeCreatedInMillis out: it becomes the current time.
     */
    public ArchyNotificationActionData(String tag, int id, String channelId, ArchyNotificationActionType actionType, NotificationModel model, long timeCreatedInMillis, int mask, Object marker) {
        // With mask 32 the given time is ignored and the current time is used instead, so a caller
        // can leave it out; with mask 0 the passed value is kept as is.
        this(tag, id, channelId, actionType, model, (mask & 32) != 0 ? System.currentTimeMillis() : timeCreatedInMillis);
    }

    public String getTag() {
        return tag;
    }

    public int getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public ArchyNotificationActionType getActionType() {
        return actionType;
    }

    public NotificationModel getModel() {
        return model;
    }

    public long getTimeCreatedInMillis() {
        return timeCreatedInMillis;
    }

    @Override
    public String toString() {
        return "ArchyNotificationActionData(tag=" + tag + ", id=" + id + ", channelId=" + channelId + ", actionType=" + actionType
                + ", model=" + model + ", timeCreatedInMillis=" + timeCreatedInMillis + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value written here is read back by createFromParcel in exactly this order.
        dest.writeString(tag);
        dest.writeInt(id);
        dest.writeString(channelId);
        // writeParcelable writes the object's class name before its own data, so the reader can
        // choose the right subtype's CREATOR for Content, Delete or CustomAction.
        dest.writeParcelable(actionType, flags);
        dest.writeParcelable(model, flags);
        dest.writeLong(timeCreatedInMillis);
    }

    public static final Parcelable.Creator<ArchyNotificationActionData> CREATOR = new Parcelable.Creator<ArchyNotificationActionData>() {
        @Override
        public ArchyNotificationActionData createFromParcel(Parcel source) {
            // readParcelable uses this loader to find the class named in the parcel and its
            // CREATOR, both for the action type and for the model.
            ClassLoader loader = ArchyNotificationActionData.class.getClassLoader();
            return new ArchyNotificationActionData(source.readString(), source.readInt(), source.readString(),
                    source.readParcelable(loader), source.readParcelable(loader), source.readLong());
        }

        @Override
        public ArchyNotificationActionData[] newArray(int size) {
            return new ArchyNotificationActionData[size];
        }
    };
}
