/*
 * Immutable photo record holding image and thumbnail URLs, original pixel size, attached number
 * plates and optional car details.
 */
package ru.mibevia.numbers.db.upload

import ru.mibevia.numbers.db.profile.NumberPlate

data class Photo(
    val id: Long,
    val description: String?,
    val imageUrl: String,
    val thumbnailUrl: String,
    val originalWidth: Int,
    val originalHeight: Int,
    val carplates: List<NumberPlate>,
    val carplateId: Int,
    val carFirm: String?,
    val carModel: String?,
    val year: Int?,
    val sourceUrl: String?,
    val pageUrl: String,
    val createdAt: Long
)
