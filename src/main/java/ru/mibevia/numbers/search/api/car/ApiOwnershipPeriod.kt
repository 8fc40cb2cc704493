/*
 * One ownership span read from JSON; to is nullable while from is not, and owner_type is decoded
 * by OwnerTypeAdapter rather than by enum name.
 */
package ru.mibevia.numbers.search.api.car

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
data class ApiOwnershipPeriod(
        val from: Long,
        val to: Long?,
        @SerializedName("owner_type")
        @JsonAdapter(OwnerTypeAdapter::class)
        val ownerType: ApiOwnerType
)
