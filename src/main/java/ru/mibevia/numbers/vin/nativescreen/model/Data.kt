/*
 * Pairs a list of ReportNetwork entries with an integer count.
 */
package ru.mibevia.numbers.vin.nativescreen.model

@Suppress("unused")
data class Data(
    val reports: List<ReportNetwork>,
    val count: Int
)
