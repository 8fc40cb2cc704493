package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so code shrinking does not rename or strip these constants.
 */
@Keep
enum class ApiOwnerType {
    @SerializedName("0") INDIVIDUAL,
    @SerializedName("1") ENTITY,
    @SerializedName("2") UNKNOWN,
}
