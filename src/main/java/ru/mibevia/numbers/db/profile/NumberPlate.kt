/*
 * Immutable number plate record: an id plus series, number and region, all as strings.
 */
package ru.mibevia.numbers.db.profile

data class NumberPlate(
    val id: Int,
    val seriesFirst: String,
    val number: String,
    val seriesLast: String,
    val region: String
)
