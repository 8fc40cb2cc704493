/*
 * Gson model of technical details: only the engine fields need SerializedName, and the others
 * match JSON keys by property name.
 */
package ru.mibevia.numbers.search.core.car

import com.google.gson.annotations.SerializedName as ApiField

data class ApiTechInfo(
    val firm: String?,
    val model: String,
    val year: Int,
    @field:ApiField("engine_power")
    val enginePower: Int?,
    @field:ApiField("engine_volume")
    val engineVolume: Int?,
    val color: String?,
    val category: String?
)
