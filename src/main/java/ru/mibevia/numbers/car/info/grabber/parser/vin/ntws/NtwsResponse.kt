/*
 * Top-level NtwsResponse shape, whose nullable data section carries the vehicle record.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.ntws

import androidx.annotation.Keep

@Keep
data class NtwsResponse(
    val data: Data?
)
