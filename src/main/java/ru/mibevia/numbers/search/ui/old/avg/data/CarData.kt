/*
 * Carries a car's firm, model and year, mapped from JSON through Gson's SerializedName (imported
 * as kw2), and passes it between Android components as a Parcelable. writeToParcel writes the
 * three Ints and then the two names in a fixed order, and the CREATOR must read them back in that
 * same order.
 */
package ru.mibevia.numbers.search.ui.old.avg.data

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreatorFactory
import com.google.gson.annotations.SerializedName as kw2

data class CarData(
    @kw2("firm_id") val firmId: Int?,
    @kw2("model_id") val modelId: Int?,
    val year: Int?,
    @kw2("firm_name") val firmName: String?,
    @kw2("model_name") val modelName: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag (1/0) followed by its value
        firmId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        modelId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // For example, a year of 2015 writes 1 and then 2015, while a null year writes only 0.
        year?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(firmName)
        parcel.writeString(modelName)
    }

    companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CarData> = ParcelCreatorFactory(10) as Parcelable.Creator<CarData>
    }
}
