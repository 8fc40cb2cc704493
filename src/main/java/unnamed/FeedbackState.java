/*
 * Packs the plate edit screen's photo into a Parcel and back. Fields are written in a fixed order:
 * id, description, image URL, plate count, each plate, then creation time. The Parcel constructor
 * reads them in that same order, so both sides must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.data.core.RussianLicencePlate;

/**
 * The photo the plate edit screen works on (the "photo" extra): its id, description, image and
 * plates (a photo without plates carries one empty plate with id -1), and when it was added.
 */
public final class FeedbackState implements Parcelable {
    public final long id;
    public final String description;
    public final String imageUrl;
    public final List plates;
    public final long createdAt;

    public FeedbackState(long id, String description, String imageUrl, List plates, long createdAt) {
        this.id = id;
        this.description = description;
        this.imageUrl = imageUrl;
        this.plates = plates;
        this.createdAt = createdAt;
    }

    public FeedbackState(Parcel parcel) {
        this.id = parcel.readLong();
        this.description = parcel.readString();
        this.imageUrl = parcel.readString();
        // The count is read first so the loop knows how many parcelables follow. A count of zero
        // yields an empty list.
        int size = parcel.readInt();
        ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            // Each plate is read with RussianLicencePlate's class loader so the parcelable class
            // can be found when it is recreated.
            list.add(parcel.readParcelable(RussianLicencePlate.class.getClassLoader()));
        }
        this.plates = list;
        this.createdAt = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(description);
        parcel.writeString(imageUrl);
        // Writing the size before the plates is what lets the Parcel constructor read back exactly
        // that many entries before createdAt.
        parcel.writeInt(plates.size());
        for (Object plate : plates) {
            // Every element must be a RussianLicencePlate. Any other object makes this cast throw
            // ClassCastException while writing.
            parcel.writeParcelable((RussianLicencePlate) plate, flags);
        }
        parcel.writeLong(createdAt);
    }

    public static final Parcelable.Creator<FeedbackState> CREATOR = new Parcelable.Creator<FeedbackState>() {
        @Override
        public FeedbackState createFromParcel(Parcel parcel) {
            return new FeedbackState(parcel);
        }

        @Override
        public FeedbackState[] newArray(int size) {
            return new FeedbackState[size];
        }
    };
}
