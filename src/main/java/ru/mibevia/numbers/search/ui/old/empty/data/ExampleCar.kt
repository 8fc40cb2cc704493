package ru.mibevia.numbers.search.ui.old.empty.data

import unnamed.PlateKey

/**
 * Пример машины(внутренний)
 */
data class ExampleCar(
    val imageUrl: String,
    val text: String,
    val plateData: PlateKey
)
