/*
 * Pairs an integer id with a PlateData and makes the pair Parcelable, nesting the plate data as
 * its own parcelable. Identity for equals and hashCode comes from the plate data alone.
 */
package ru.mibevia.numbers.search.photo.model.carplate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RussianLicencePlate implements Parcelable {

    public final int id;
    public final PlateData plateData;

    public RussianLicencePlate(int id, String firstLetters, String number, String secondLetters, String region) {
        this.id = id;
        // Builds the PlateData from strings, so the letter-part checks of its constructor apply
        // and can throw here.
        this.plateData = new PlateData(firstLetters, number, secondLetters, region);
    }

    public RussianLicencePlate(int id, PlateData plateData) {
        this.id = id;
        this.plateData = plateData;
    }

    public static List<PlateData> extractPlateDataList(List<RussianLicencePlate> pl) {
        // Returns a new list with one entry per plate in input order; an empty input yields an
        // empty list.
        List<PlateData> res = new ArrayList<>();
        for (RussianLicencePlate plate : pl) {
            res.add(plate.plateData());
        }
        return res;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RussianLicencePlate.class != o.getClass()) return false;

        RussianLicencePlate that = (RussianLicencePlate) o;

        // The id is ignored: plates with ids 1 and 2 but the same four parts are equal, which
        // matches hashCode.
        return this.plateData().equals(that.plateData);
    }

    @Override public int hashCode() {
        return plateData != null ? plateData.hashCode() : 0;
    }

    public int id() {
        return id;
    }

    public PlateData plateData() {
        return plateData;
    }

    public RussianLicencePlate(Parcel in) {
        id = in.readInt();
        // Reads the id and then the plate data, mirroring writeToParcel; the PlateData class
        // loader lets the nested CREATOR be found.
        plateData = in.readParcelable(PlateData.class.getClassLoader());
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(plateData, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Creator<RussianLicencePlate> CREATOR = new Creator<RussianLicencePlate>() {
        @Override public RussianLicencePlate createFromParcel(Parcel in) {
            return new RussianLicencePlate(in);
        }

        @Override public RussianLicencePlate[] newArray(int size) {
            return new RussianLicencePlate[size];
        }
    };
}
