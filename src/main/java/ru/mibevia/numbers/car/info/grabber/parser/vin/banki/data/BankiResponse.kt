/*
 * Carries vehicle fields as nullable strings, even year and power; @Keep preserves their names
 * through code shrinking.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.banki.data

import androidx.annotation.Keep

@Keep
internal class BankiResponse(
    val vin: String?,
    val body: String?,
    val chassis: String?,
    val brand: String?,
    val model: String?,
    val year: String?,
    val power: String?,
    val sts: String?
)
