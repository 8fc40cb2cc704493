/*
 * Gson model that pairs technical details with registration periods, binding snake_case JSON keys
 * through the aliased SerializedName.
 */
package ru.mibevia.numbers.search.core.car

import com.google.gson.annotations.SerializedName as ApiField

data class ApiCarInfo(
        @field:ApiField("tech_info")
        val techInfo: ApiTechInfo,

        @field:ApiField("registration_periods")
        val registrationPeriods: List<String>,

        @field:ApiField("relevant_to")
        val relevantTo: Long?
)
