package ru.mibevia.numbers.car.info.grabber.parser.vin.finuslugi.data

import androidx.annotation.Keep

import fm.c_2

/**
 * Power, year and type are Ints; the diagnostic card dates stay nullable strings.
 */
@Keep
internal data class Vehicle(
    val vin: String?,
    val bodyNum: String?,
    val brand: String?,
    @c_2("brand_model") val brandModel: String?,
    val category: String?,
    val chassisNum: String?,
    @c_2("dc") val diagnosticCardNumber: String?,
    @c_2("dcDate") val diagnosticCardDate: String?,
    @c_2("dcIssueDate") val diagnosticCardIssueDate: String?,
    val docs: List<Doc>?,
    val model: String?,
    val power: Int?,
    val year: Int?,
    val type: Int?
)
