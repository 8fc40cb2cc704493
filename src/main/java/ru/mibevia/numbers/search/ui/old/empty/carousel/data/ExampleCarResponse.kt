/*
 * Wraps the list of example cars held under the examples property.
 */
package ru.mibevia.numbers.search.ui.old.empty.carousel.data

import androidx.annotation.Keep

@Keep
data class ExampleCarResponse(
    val examples: List<ApiExampleCar>,
)
