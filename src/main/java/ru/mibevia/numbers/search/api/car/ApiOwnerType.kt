/*
 * Owner kinds that OwnerTypeAdapter produces from numeric JSON codes.
 */
package ru.mibevia.numbers.search.api.car

import androidx.annotation.Keep

@Keep
enum class ApiOwnerType {
    INDIVIDUAL,
    ENTITY,
    UNKNOWN
}
