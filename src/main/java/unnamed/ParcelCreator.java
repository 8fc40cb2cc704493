/*
 * Parcelable creator that, whatever its type value, reads each parcel into a ParcelableFallback
 * and sizes arrays of that class, since both switches on the stored type have only a default
 * branch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * type picks the created class: any value other than 0 builds a ParcelableFallback.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            default:
                return new ParcelableFallback(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            default:
                return new ParcelableFallback[i];
        }
    }
}
