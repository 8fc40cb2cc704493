/*
 * Carries a photo's id and image URL between Android components as a Parcelable. The Creator
 * rebuilds it from a parcel that writeToParcel filled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The photo a feedback is about (photo_model_tag, photo_extra): its id and its image URL.
 */
public final class FeedbackRequest implements Parcelable {
    public static final Creator<FeedbackRequest> CREATOR = new Creator<FeedbackRequest>() {
        @Override
        public FeedbackRequest createFromParcel(Parcel parcel) {
            // Reads the long first and the string second, the order writeToParcel writes them.
            // Changing either side without the other would misread the parcel.
            return new FeedbackRequest(parcel.readLong(), parcel.readString());
        }

        @Override
        public FeedbackRequest[] newArray(int size) {
            return new FeedbackRequest[size];
        }
    };

    public final long id;
    public final String url;

    public FeedbackRequest(long id, String url) {
        this.id = id;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.url);
    }
}
