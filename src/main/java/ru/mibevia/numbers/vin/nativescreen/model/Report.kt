package ru.mibevia.numbers.vin.nativescreen.model

import java.io.Serializable

/**
 * Модель одного отчёта
 */
@Suppress("unused")
data class Report(
    val title: String,
    val vin: String,
    val createdAt: String,
    val photoUrl: String,
    val reportUrl: String
) : Serializable
