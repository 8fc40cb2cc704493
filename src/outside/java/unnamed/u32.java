/*
 * A SparseArray of Parcelable values that can be written to and read from a Parcel. writeToParcel
 * writes the entry count, then all keys, then all values, in index order. The Parcel constructor
 * reads those three items in the same order and puts each key and value pair back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class u32 extends SparseArray implements Parcelable {
    public static final Parcelable.Creator<u32> CREATOR;

    public u32() {
        super();
    }

    public u32(final Parcel parcel, final ClassLoader classLoader) {
        super();
        final int size = parcel.readInt();
        final int[] keys = new int[size];
        parcel.readIntArray(keys);
        final Parcelable[] values = parcel.readParcelableArray(classLoader);
        for (int i = 0; i < size; ++i) {
            this.put(keys[i], values[i]);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        final int size = this.size();
        final int[] keys = new int[size];
        final Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; ++i) {
            keys[i] = this.keyAt(i);
            // Each value is cast to Parcelable, so storing any other type makes writing fail with
            // ClassCastException.
            values[i] = (Parcelable)this.valueAt(i);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    static {
        CREATOR = (Parcelable.Creator)new f(7);
    }
}
