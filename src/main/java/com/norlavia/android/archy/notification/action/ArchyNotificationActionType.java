/*
 * Three kinds of action, each written to a Parcel by its own writeToParcel and read back by its
 * own CREATOR. When an action is wrapped with writeParcelable, the subclass name stored in the
 * parcel picks which CREATOR reads it.
 */
package com.norlavia.android.archy.notification.action;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the user did with a notification: tapped it (Content), dismissed it (Delete), or pressed
 * one of its buttons (CustomAction with the button's type).
 */
public abstract class ArchyNotificationActionType implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has no fields of its own, so the shared INSTANCE can stand for every tap.
     */
    public static final class Content extends ArchyNotificationActionType {
        public static final Content INSTANCE = new Content();
        public static final Parcelable.Creator<Content> CREATOR = new ContentActionTypeCreator();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    public static final class Delete extends ArchyNotificationActionType {
        public static final Delete INSTANCE = new Delete();
        public static final Parcelable.Creator<Delete> CREATOR = new DeleteActionTypeCreator();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * Parcels only its button type string, so whatever its creator reads back must match that
     * single string.
     */
    public static final class CustomAction extends ArchyNotificationActionType {
        public static final Parcelable.Creator<CustomAction> CREATOR = new CustomActionTypeCreator();

        public final String type;

        public CustomAction(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
        }
    }
}
