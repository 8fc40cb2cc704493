/*
 * Short report data with optional model, year and extra checks, plus a string check map.
 */
package ru.mibevia.numbers.shorty.report.api

import androidx.annotation.Keep

@Keep
class ShortReportApi(
    val model: String?,
    val year: String?,
    val additionalChecks: String?,
    val checkList: Map<String, String>
)
