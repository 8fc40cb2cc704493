package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * from is always set, while to may be null.
 */
@Keep
data class ApiOwnershipPeriod(
        val from: Long,
        val to: Long?,
        @JsonAdapter(OwnerTypeAdapter::class)
        @SerializedName("owner_type") val ownerType: ApiOwnerType,
)
