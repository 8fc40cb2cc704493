/*
 * Reads Parcelable objects back for several classes through one Creator. The kind fixed at
 * construction picks which class is built in both createFromParcel and newArray, so each class's
 * CREATOR must pass the kind matching its own type. Some kinds hand the parcel to the class's own
 * Parcel constructor; others read fields inline here and must match that class's write order
 * exactly, or later fields read shifted data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.mibevia.numbers.migration.v6.PlateDataV18;
import ru.mibevia.numbers.migration.v17.NewPlateDataV18;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.search.ui.old.avg.data.ApiAvgCarPriceInfo;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;
import ru.mibevia.numbers.search.ui.old.avg.data.CarData;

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
            // Kinds 19, 22, 25, 26, 5 and 16 all delegate to the class's Parcel constructor, which
            // owns its own field order.
            case 19:
                return new PlateData(in);
            case 22:
                return new RussianLicencePlate(in);
            case 25:
                return new PickedPhoto(in);
            case 26:
                return new SavedPosition(in);
            case 5:
                return new NewPlateDataV18(in);
            case 16:
                return new Photo2(in);
            case 6:
                // Read in the order AvgPriceResult.writeToParcel writes: plate, price info, message.
                return new AvgPriceResult(in.readParcelable(PlateData.class.getClassLoader()),
                        in.readParcelable(ApiAvgCarPriceInfo.class.getClassLoader()), in.readString());
            case 3:
                // Each nullable field comes as a 0/1 presence flag, then its value; CarData is inline.
                return new ApiAvgCarPriceInfo(in.readInt() != 0 ? in.readInt() : null,
                        in.readInt() != 0 ? CarData.CREATOR.createFromParcel(in) : null);
            // Three nullable ints, each as a presence flag and then a value, followed by two
            // strings. For example, ints 1, 2015, 0, 1, 150 give 2015, null, 150, because a flag
            // of 0 yields null and reads no value.
            case 10:
                return new CarData(in.readInt() != 0 ? in.readInt() : null, in.readInt() != 0 ? in.readInt() : null,
                        in.readInt() != 0 ? in.readInt() : null, in.readString(), in.readString());
            // An unknown kind throws instead of returning null, so a creator built with a wrong
            // kind fails on its first read.
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Builds an empty array of the same class that createFromParcel returns for this kind,
        // which Parcel needs when reading typed arrays.
        switch (kind) {
            case 21:
                return new PlateDataV18[size];
            case 19:
                return new PlateData[size];
            case 22:
                return new RussianLicencePlate[size];
            case 25:
                return new PickedPhoto[size];
            case 26:
                return new SavedPosition[size];
            case 5:
                return new NewPlateDataV18[size];
            case 16:
                return new Photo2[size];
            case 6:
                return new AvgPriceResult[size];
            case 3:
                return new ApiAvgCarPriceInfo[size];
            case 10:
                return new CarData[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }
}
