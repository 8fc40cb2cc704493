/*
 * Holds one ownership period from Gson; to may be null, and OwnerTypeAdapter decodes owner_type
 * instead of the enum's own names.
 */
package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ApiOwnershipPeriod(
        val from: Long,
        val to: Long?,
        @b_2(OwnerTypeAdapter::class)
        @c_2("owner_type") val ownerType: ApiOwnerType,
)
