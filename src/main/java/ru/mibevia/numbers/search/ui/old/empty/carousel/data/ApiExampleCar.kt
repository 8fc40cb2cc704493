/*
 * Example car entry inside ExampleCarResponse, with its plate held as a plain string.
 */
package ru.mibevia.numbers.search.ui.old.empty.carousel.data

import androidx.annotation.Keep

@Keep
data class ApiExampleCar(
    val imageUrl: String,
    val text: String,
    val number: String,
)
