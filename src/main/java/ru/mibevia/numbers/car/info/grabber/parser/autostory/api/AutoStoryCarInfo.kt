/*
 * Holds the car record from a response: its technical data, its ownership periods and relevant_to.
 * Because ownershipPeriods is an array, equals and hashCode are written out, so records with equal
 * periods match and hash alike.
 */
package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AutoStoryCarInfo(
        @c_2("tech_info") val techInfo: ApiTechInfo,
        @c_2("ownership_periods") val ownershipPeriods: Array<ApiOwnershipPeriod>,
        @c_2("relevant_to") val relevantTo: Long?,
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as AutoStoryCarInfo

        return techInfo == other.techInfo &&
                ownershipPeriods.contentEquals(other.ownershipPeriods) &&
                relevantTo == other.relevantTo
    }

    override fun hashCode(): Int {
        var result = techInfo.hashCode()
        result = 31 * result + ownershipPeriods.contentHashCode()
        result = 31 * result + (relevantTo?.hashCode() ?: 0)
        return result
    }
}
