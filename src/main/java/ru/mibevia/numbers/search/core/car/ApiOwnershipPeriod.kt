/*
 * Holds one ownership span read by Gson: a start, an end that may be absent, and the owner code
 * decoded by OwnerTypeAdapter.
 */
package ru.mibevia.numbers.search.core.car

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
internal data class ApiOwnershipPeriod(
    val from: Long,
    val to: Long?,
    @SerializedName("owner_type")
    @JsonAdapter(OwnerTypeAdapter::class)
    val ownerType: ApiOwnerType
)
