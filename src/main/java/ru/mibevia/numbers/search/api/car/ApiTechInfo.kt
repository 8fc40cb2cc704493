/*
 * Technical data of a car read from JSON; snake_case keys map through SerializedName, and firm,
 * color and category are the only nullable fields.
 */
package ru.mibevia.numbers.search.api.car

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiTechInfo(
        val firm: String?,
        val model: String,
        val year: Int,
        @SerializedName("engine_power")
        val enginePower: Int,
        @SerializedName("engine_volume")
        val engineVolume: Int,
        val color: String?,
        val category: String?
)
