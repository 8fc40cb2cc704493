/*
 * Vehicle record inside an NtwsResponse: Gson maps the JSON key make to brand and tsIdValue to
 * vin, and every field may be null.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.ntws

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Vehicle(
    @SerializedName("make") val brand: String?,
    val model: String?,
    @SerializedName("tsIdValue") val vin: String?,
    val power: Int?
)
