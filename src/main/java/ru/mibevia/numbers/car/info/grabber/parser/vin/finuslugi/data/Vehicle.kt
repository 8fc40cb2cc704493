/*
 * Models one vehicle record; Gson's SerializedName maps the keys brand_model, dc, dcDate and
 * dcIssueDate to longer property names, so those properties can be renamed freely but the
 * annotation strings must still match the JSON.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.finuslugi.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class Vehicle(
    val vin: String?,
    val bodyNum: String?,
    val brand: String?,
    @SerializedName("brand_model") val brandModel: String?,
    val category: String?,
    val chassisNum: String?,
    @SerializedName("dc") val diagnosticCardNumber: String?,
    @SerializedName("dcDate") val diagnosticCardDate: String?,
    @SerializedName("dcIssueDate") val diagnosticCardIssueDate: String?,
    val docs: List<Doc>?,
    val model: String?,
    val power: Int?,
    val year: Int?,
    val type: Int?
)
