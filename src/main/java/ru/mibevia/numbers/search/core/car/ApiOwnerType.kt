/*
 * Owner categories for ownership records, with UNKNOWN for any unrecognised value.
 */
package ru.mibevia.numbers.search.core.car

import androidx.annotation.Keep

@Keep
enum class ApiOwnerType {
    INDIVIDUAL,
    ENTITY,
    UNKNOWN
}
