/*
 * Holds the nullable vehicle object nested under the data field of an NtwsResponse.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.ntws

import androidx.annotation.Keep

@Keep
data class Data(
    val vehicle: Vehicle?
)
