package ru.mibevia.numbers.vin.nativescreen.storage.model

/**
 * A loaded page of the reports list: its 1-based number and whether it was the last one.
 */
data class Page(
    val number: Int,
    val isLast: Boolean
)
