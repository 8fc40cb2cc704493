/*
 * Holds the four text parts of a plate (leading letter part, number, trailing letter part, region)
 * as immutable fields, and supports value equality, completeness checks and mask matching. The
 * string constructor rejects letter parts that CyrillicTranslit.containsCyrillic turns down, while
 * the Parcel constructor restores fields without that check. A mask is itself a PlateData whose
 * empty parts act as wildcards: equalsNonEmpty applies that rule to one part, and matchesMask
 * combines it over number, region and the joined letters.
 */
package ru.mibevia.numbers.search.photo.model.carplate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.CyrillicTranslit;

@Keep
public class PlateData implements Parcelable, Serializable {

    public final String firstLetters;
    public final String number;
    public final String secondLetters;
    public final String region;

    public PlateData(String firstLetters, String number, String secondLetters, String region) {
        this.firstLetters = firstLetters;
        this.number = number;
        this.secondLetters = secondLetters;
        this.region = region;
        // Fields are assigned before these checks so that toString in the exception message shows
        // the rejected values.
        if (!CyrillicTranslit.containsCyrillic(firstLetters)) {
            throw new RuntimeException("firstLetters некорректен: " + this.toString());
        }
        if (!CyrillicTranslit.containsCyrillic(secondLetters)) {
            throw new RuntimeException("secondLetters некорректен: " + this.toString());
        }
    }

    public static PlateData empty() {
        return new PlateData("", "", "", "");
    }

    public static boolean equalsNonEmpty(String value, String mask) {
        // An empty mask matches any value; otherwise only an exact match counts, e.g. mask "123"
        // rejects value "124".
        if (mask.isEmpty()) return true;
        return mask.equals(value);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison rather than instanceof, so a subclass instance never equals a
        // PlateData.
        if (o == null || PlateData.class != o.getClass()) return false;

        PlateData plateData = (PlateData) o;

        if (!firstLetters.equals(plateData.firstLetters)) return false;
        if (!number.equals(plateData.number)) return false;
        if (!secondLetters.equals(plateData.secondLetters)) return false;
        //noinspection RedundantIfStatement
        if (!region.equals(plateData.region)) return false;

        return true;
    }

    public String firstLetters() {
        return firstLetters;
    }

    @Override public int hashCode() {
        // Combines the same four fields that equals compares, so equal plates get equal hashes.
        int result = 17;
        result = 31 * result + firstLetters.hashCode();
        result = 31 * result + number.hashCode();
        result = 31 * result + secondLetters.hashCode();
        result = 31 * result + region.hashCode();
        return result;
    }

    public boolean isComplete() {
        // Checks lengths only, not which characters each part holds; the region accepts two or
        // more characters.
        return firstLetters.length() == 1
                && number.length() == 3
                && secondLetters.length() == 2
                && region.length() >= 2;
    }

    public boolean isEmpty() {
        return firstLetters.isEmpty()
                && number.isEmpty()
                && secondLetters.isEmpty()
                && region.isEmpty();
    }

    /**
     * @return <i>true</i>, если <i>mask</i> маскирует этот номер.<br>
     * пустые части <i>mask</i> совпадают с любыми значениями
     */
    public boolean matchesMask(PlateData mask) {
        if (!equalsNonEmpty(this.number, mask.number)) return false;
        if (!equalsNonEmpty(this.region, mask.region)) return false;
        // Letters are compared joined, so plate 'А'+'ВС' matches mask 'АВ'+'С', and a mask ''+''
        // is a wildcard; but one empty mask part is no wildcard: mask ''+'ВС' joins to 'ВС', which
        // differs from 'АВС' and fails.
        String letters = this.firstLetters + this.secondLetters;
        String maskLetters = mask.firstLetters + mask.secondLetters;
        return equalsNonEmpty(letters, maskLetters);
    }

    public String number() {
        return number;
    }

    public String plateData() {
        return String.format("%s%s%s%s", firstLetters, number, secondLetters, region);
    }

    public String region() {
        return region;
    }

    public String secondLetters() {
        return secondLetters;
    }

    @Override public String toString() {
        return firstLetters + number + secondLetters + region;
    }

    public PlateData(Parcel in) {
        // Reads in the same order writeToParcel writes, so reordering either side would swap
        // parts; no Cyrillic check runs here.
        firstLetters = in.readString();
        number = in.readString();
        secondLetters = in.readString();
        region = in.readString();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstLetters);
        dest.writeString(number);
        dest.writeString(secondLetters);
        dest.writeString(region);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Creator<PlateData> CREATOR = new Creator<PlateData>() {
        @Override public PlateData createFromParcel(Parcel in) {
            return new PlateData(in);
        }

        @Override public PlateData[] newArray(int size) {
            return new PlateData[size];
        }
    };
}
