/*
 * Holds vehicle technical data parsed by Gson, with snake_case keys mapped for the engine fields;
 * only model and year have non-null types.
 */
package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ApiTechInfo(
        val firm: String?,
        val model: String,
        val year: Int,
        @c_2("engine_power") val enginePower: Int?,
        @c_2("engine_volume") val engineVolume: Int?,
        val color: String?,
        val category: String?,
)
