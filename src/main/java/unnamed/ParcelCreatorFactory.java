package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.mibevia.numbers.migration.v6.PlateDataV18;

/**
 * One Parcelable.Creator for several classes; the kind given by the class's CREATOR field picks
 * the class that is read back.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {

    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 21:
                // Fields are read in the order PlateDataV18.writeToParcel writes them.
                return new PlateDataV18(in.readString(), in.readString(), in.readString(), in.readString());
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 21:
                return new PlateDataV18[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }
}
