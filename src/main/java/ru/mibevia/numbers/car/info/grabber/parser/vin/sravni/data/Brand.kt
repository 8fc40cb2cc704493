/*
 * Nested brand object of a SravniResponse, carrying only a nullable name.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.sravni.data

import androidx.annotation.Keep

@Keep
data class Brand(
    val name: String?
)
