/*
 * Top-level SravniResponse: VIN, body and chassis numbers, power and year, plus nested brand,
 * document and model objects, each possibly null.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.sravni.data

import androidx.annotation.Keep

@Keep
data class SravniResponse(
    val vin: String?,
    val bodyNumber: String?,
    val chassisNumber: String?,
    val power: Int?,
    val year: Int?,
    val brand: Brand?,
    val carDocument: CarDocument?,
    val model: Model?
)
