/*
 * Nullable series, number and type of the document attached to a SravniResponse.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.sravni.data

import androidx.annotation.Keep

@Keep
data class CarDocument(
    val series: String?,
    val number: String?,
    val type: String?
)
