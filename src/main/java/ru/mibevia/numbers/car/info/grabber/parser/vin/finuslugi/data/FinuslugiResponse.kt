/*
 * Wraps a single nullable Vehicle, so callers must handle its absence.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.finuslugi.data

import androidx.annotation.Keep

@Keep
internal data class FinuslugiResponse(
    val vehicle: Vehicle?
)
