/*
 * Holds a plate's four string parts and writes them to an Android Parcel in the fixed order
 * firstLetters, number, secondLetters, region. Reading goes through a ParcelCreatorFactory built
 * with 21, which must read back in that order.
 */
package ru.mibevia.numbers.migration.v6

import android.os.Parcel
import android.os.Parcelable

import unnamed.ParcelCreatorFactory

data class PlateDataV18 @JvmOverloads constructor(
        val firstLetters: String = "",
        val number: String = "",
        val secondLetters: String = "",
        val region: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This write order is the parcel format, so changing it breaks unparcelling through CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstLetters)
        parcel.writeString(number)
        parcel.writeString(secondLetters)
        parcel.writeString(region)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlateDataV18> = ParcelCreatorFactory(21) as Parcelable.Creator<PlateDataV18>
    }
}
