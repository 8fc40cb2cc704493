/*
 * Declares a GET to v1.1/short_report that sends the plate as the carplate query parameter.
 */
package ru.mibevia.numbers.shorty.report.api

import api.ApiMethod

import com.norlavia.android.httpbox.annotation.GET
import com.norlavia.android.httpbox.annotation.Query

@GET("v1.1/short_report")
class ShortReportMethod(@field:Query("carplate") private val carplate: String) : ApiMethod()
