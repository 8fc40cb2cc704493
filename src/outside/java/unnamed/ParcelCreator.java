/*
 * Parcelable creator that decodes type 0 parcels as a stream of tagged fields into a
 * ParcelableResult. Every other type goes to ParcelableFallback, and newArray follows the same
 * choice.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    private final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                // Fields are read until the parcel position reaches the end that readObjectEnd
                // returns. Fields that never appear keep their defaults, for example longValue
                // stays -1 and text stays null.
                int end = ParcelReader.readObjectEnd(parcel);
                int first = 0;
        int second = 0;
        long longValue = -1;
        boolean flag = false;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Unknown ids are
            // skipped rather than rejected, and a repeated id overwrites the earlier value.
            switch ((char) header) {
                case 1:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    first = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    second = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableResult(first, second, longValue, text, flag);
            default:
                return new ParcelableFallback(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new ParcelableResult[i];
            default:
                return new ParcelableFallback[i];
        }
    }
}
