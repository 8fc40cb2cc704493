/*
 * Parcelable creator that rebuilds a CharRow by reading nine chars from the parcel into a fresh
 * array. A null parcel throws NullPointerException first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CharArrayParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        char[] val = new char[9];
        parcel.readCharArray(val);
        return new CharRow(val);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CharRow[size];
    }
}
