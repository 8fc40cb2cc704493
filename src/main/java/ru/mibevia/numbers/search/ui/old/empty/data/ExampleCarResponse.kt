package ru.mibevia.numbers.search.ui.old.empty.data

/**
 * Ответ с примерами машин
 */
data class ExampleCarResponse(
    val examples: List<ApiExampleCar>
)
