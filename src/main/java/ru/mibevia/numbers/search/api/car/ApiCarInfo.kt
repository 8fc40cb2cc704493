/*
 * Holds one car record parsed by Gson, pairing its technical data with an array of ownership
 * periods and a nullable relevantTo value. Kotlin arrays compare by reference, so equals and
 * hashCode are written by hand.
 */
package ru.mibevia.numbers.search.api.car

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiCarInfo(
  @SerializedName("tech_info") val techInfo: ApiTechInfo,
  @SerializedName("ownership_periods") val ownershipPeriods: Array<ApiOwnershipPeriod>,
  @SerializedName("relevant_to") val relevantTo: Long?
) {
  // Ownership periods are compared by content, not by array reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ApiCarInfo

    if (techInfo != other.techInfo) return false
    if (!ownershipPeriods.contentEquals(other.ownershipPeriods)) return false
    if (relevantTo != other.relevantTo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = techInfo.hashCode()
    // contentHashCode matches the contentEquals check in equals, so records that compare equal
    // also hash equal.
    result = 31 * result + ownershipPeriods.contentHashCode()
    result = 31 * result + (relevantTo?.hashCode() ?: 0)
    return result
  }
}
