/*
 * Carousel example car like ApiExampleCar, but with the plate as PlateData.
 */
package ru.mibevia.numbers.search.ui.old.empty.carousel.data

import androidx.annotation.Keep

import ru.mibevia.numbers.data.core.PlateData

@Keep
data class ExampleCar(
    val imageUrl: String,
    val text: String,
    val plateData: PlateData,
)
