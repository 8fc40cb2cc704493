/*
 * Plate split into four parts, built either from a raw string by position or from PlateData with
 * lowercased letters transliterated to Latin. The series and plateData values are concatenations
 * computed once at construction.
 */
package ru.mibevia.numbers.search.core.photo

import java.util.Locale
import kotlin.math.min

import ru.mibevia.numbers.data.core.PlateData

import unnamed.CyrillicTranslit

data class ApiPlateData(
        val seriesFirst: String,
        val number: String,
        val seriesLast: String,
        val region: String
) {
    val series: String = seriesFirst + seriesLast
    /**
     * Raw "a123bc77" slices into a, 123, bc, 77, so plateData rebuilds it unchanged, but
     * characters past index nine are dropped.
     */
    val plateData: String = seriesFirst + number + seriesLast + region

    // Splits a raw plate string into its parts by fixed positions, clamped to the string's length
    constructor(s: String) : this(
            s.substring(0, min(1, s.length)), s.substring(min(1, s.length), min(4, s.length)),
            s.substring(min(4, s.length), min(6, s.length)), s.substring(min(6, s.length), min(9, s.length))
    ) {
    }

    constructor(data: PlateData) : this(
            CyrillicTranslit.toLatin(data.firstLetters().lowercase(Locale.ROOT)), data.number(),
            CyrillicTranslit.toLatin(data.secondLetters().lowercase(Locale.ROOT)), data.region()
    ) {
    }

    fun isEmpty() = series.isEmpty() && number.isEmpty() && region.isEmpty()

    companion object {
        // Built from an empty string, so every clamped substring is empty and isEmpty() returns
        // true.
        @JvmField
        internal val empty =
                ApiPlateData("")
    }
}
