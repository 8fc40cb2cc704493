/*
 * Holds one gamification level, read by Gson from the JSON keys id, name, photos, description and
 * feature, and passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * keep the same field order, and the optional feature travels as an int flag plus its enum name.
 */
package ru.mibevia.numbers.profile.gamification.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import level.LevelFeature

import com.google.gson.annotations.SerializedName

@Keep
data class UserLevel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("photos") val minPhotosCount: Int,
    @SerializedName("description") val description: String,
    @SerializedName("feature") val feature: LevelFeature?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(minPhotosCount)
        parcel.writeString(description)
        // Flag 1 says a feature name follows, while flag 0 alone stands for null.
        if (feature != null) {
            parcel.writeInt(1)
            parcel.writeString(feature.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserLevel> = object : Parcelable.Creator<UserLevel> {

            override fun createFromParcel(source: Parcel): UserLevel {
                return UserLevel(
                    source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    when (source.readInt()) {
                        // Any nonzero flag reads the next string as a LevelFeature constant name.
                        0 -> null
                        else -> LevelFeature.valueOf(source.readString()!!)
                    },
                )
            }

            override fun newArray(size: Int): Array<UserLevel?> = arrayOfNulls(size)
        }
    }
}
