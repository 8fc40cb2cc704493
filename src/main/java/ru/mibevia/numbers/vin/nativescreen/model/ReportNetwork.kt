package ru.mibevia.numbers.vin.nativescreen.model

/**
 * Модель отчёта из сети
 */
@Suppress("unused")
data class ReportNetwork(
    val title: String,
    val year: String,
    val vin: String,
    val status: Int,
    val createdAt: Long,
    val bullId: Long,
    val photoUrl: String,
    val reportUrl: String,
    val carplate: String?
)
