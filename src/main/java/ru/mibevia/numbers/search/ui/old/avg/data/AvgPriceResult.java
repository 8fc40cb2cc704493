/*
 * Parcelable result of an average-price lookup: plate data, optional price info and an optional
 * message, written to a Parcel in that order.
 */
package ru.mibevia.numbers.search.ui.old.avg.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.mibevia.numbers.data.core.PlateData;

import unnamed.ParcelCreatorFactory;

public final class AvgPriceResult implements Parcelable {

    public static final Creator<AvgPriceResult> CREATOR = new ParcelCreatorFactory(6);

    private final PlateData plateData;
    private final ApiAvgCarPriceInfo apiAvgPriceInfo;
    private final String message;

    // Bit 2 of mask defaults apiAvgPriceInfo to null, bit 4 defaults message to null
    public AvgPriceResult(PlateData plateData,
                          ApiAvgCarPriceInfo apiAvgPriceInfo,
                          String str,
                          int mask,
                          DefaultConstructorMarker marker
                         ) {
        // Bit 1 of mask is ignored, so plateData is always kept; mask 6 gives (plateData, null,
        // null), and the marker argument is never read.
        this(plateData, (mask & 2) != 0 ? null : apiAvgPriceInfo, (mask & 4) != 0 ? null : str);
    }

    public final PlateData getPlateData() {
        return plateData;
    }

    public final ApiAvgCarPriceInfo getApiAvgPriceInfo() {
        return apiAvgPriceInfo;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeParcelable accepts null, so missing price info or plate data is written without a
        // separate flag.
        parcel.writeParcelable(plateData, i);
        parcel.writeParcelable(apiAvgPriceInfo, i);
        parcel.writeString(message);
    }

    public AvgPriceResult(PlateData plateData,
                          ApiAvgCarPriceInfo apiAvgPriceInfo,
                          String str
                         ) {
        this.plateData = plateData;
        this.apiAvgPriceInfo = apiAvgPriceInfo;
        this.message = str;
    }
}
