/*
 * Immutable plate value of four strings (first letters, number, second letters, region) that can
 * travel in an Android Parcel and through Java serialization. The public constructor checks both
 * letter groups with CyrillicTranslit.containsCyrillic and throws a RuntimeException if either
 * check fails, while the Parcel constructor rebuilds the same four strings with no check.
 */
package ru.mibevia.numbers.migration.v17;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.ParcelCreatorFactory;
import unnamed.CyrillicTranslit;

public class NewPlateDataV18 implements Parcelable, Serializable {
    public final String firstLetters;
    public final String number;
    public final String secondLetters;
    public final String region;

    public NewPlateDataV18(String firstLetters,
                           String number,
                           String secondLetters,
                           String region) {
        this.firstLetters = firstLetters;
        this.number = number;
        this.secondLetters = secondLetters;
        this.region = region;

        // Fields are assigned before the checks, so toString() in the exception message runs on a
        // fully assigned object.
        if (!CyrillicTranslit.containsCyrillic(firstLetters)) {
            throw new RuntimeException("firstLetters некорректен: " + toString());
        }

        if (!CyrillicTranslit.containsCyrillic(secondLetters)) {
            throw new RuntimeException("secondLetters некорректен: " + toString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstLetters);
        dest.writeString(this.number);
        dest.writeString(this.secondLetters);
        dest.writeString(this.region);
    }

    /**
     * Reads in the order writeToParcel writes: first letters, number, second letters, region;
     * reordering either side would shift values into the wrong fields.
     */
    public NewPlateDataV18(Parcel in) {
        this.firstLetters = in.readString();
        this.number = in.readString();
        this.secondLetters = in.readString();
        this.region = in.readString();
    }

    public static final Parcelable.Creator<NewPlateDataV18> CREATOR = new ParcelCreatorFactory(5);
}
