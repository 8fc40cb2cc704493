package ru.mibevia.numbers.search.ui.old.empty.data

/**
 * Пример машины
 */
data class ApiExampleCar(
        val imageUrl: String,
        val text: String,
        val number: String
)
