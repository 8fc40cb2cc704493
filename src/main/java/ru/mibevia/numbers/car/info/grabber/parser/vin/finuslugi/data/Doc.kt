package ru.mibevia.numbers.car.info.grabber.parser.vin.finuslugi.data

import androidx.annotation.Keep

/**
 * One of the vehicle's documents; nothing reads its fields, so none are mapped.
 */
@Keep
internal class Doc
