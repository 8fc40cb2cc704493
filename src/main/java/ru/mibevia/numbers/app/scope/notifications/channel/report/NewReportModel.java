/*
 * Carries one URL as a parcelable notification model. Equality and hashing depend only on that
 * URL. The constructor rejects null, and the parcel stores only the URL, so a null read back from
 * a parcel fails in the constructor.
 */
package ru.mibevia.numbers.app.scope.notifications.channel.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlavia.android.archy.notification.NotificationModel;

import unnamed.Objects2;

public final class NewReportModel implements NotificationModel {

    public final String url;

    public NewReportModel(final String url) {
        // Calling getClass on a null URL throws NullPointerException, so no instance ever holds a
        // null URL.
        url.getClass();

        this.url = url;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof NewReportModel)) return false;

        final NewReportModel m = (NewReportModel) o;

        if (!Objects2.equal(url, m.url)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashing the URL alone matches equals, which compares only the URL.
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "NewReportModel(url=" + url + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.getClass();

        // Writing only the URL must stay in step with createFromParcel, which reads exactly one
        // string back.
        dest.writeString(url);
    }

    public static final Parcelable.Creator<NewReportModel> CREATOR = new Parcelable.Creator<NewReportModel>() {
        @Override
        public NewReportModel createFromParcel(final Parcel source) {
            source.getClass();

            final String url = source.readString();

            return new NewReportModel(url);
        }

        @Override
        public NewReportModel[] newArray(final int size) {
            return new NewReportModel[size];
        }
    };
}
