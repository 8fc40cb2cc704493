/*
 * Gson and Parcelable model for an average price with its car data; both values may be null.
 */
package ru.mibevia.numbers.search.ui.old.avg.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import unnamed.ParcelCreatorFactory;

public class ApiAvgCarPriceInfo implements Parcelable {

    @SerializedName("average_price")
    private final Integer averagePrice;

    @SerializedName("car_data")
    private final CarData carData;

    public final Integer getAveragePrice() {
        return this.averagePrice;
    }

    public final CarData getCarData() {
        return this.carData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable value is preceded by a flag, 0 for null and 1 for present, so averagePrice
        // 1500000 with no carData writes 1, 1500000, 0; any reader has to consume the flags and
        // values in this same order.
        if (this.averagePrice == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.averagePrice.intValue());
        }

        if (this.carData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.carData.writeToParcel(parcel, i);
        }

    }

    public ApiAvgCarPriceInfo(Integer num, CarData carData) {
        this.averagePrice = num;
        this.carData = carData;
    }
    public static final Creator<ApiAvgCarPriceInfo> CREATOR = new ParcelCreatorFactory(3);
}
