package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import em.j_2
import em.k_2
import em.l_2
import java.lang.reflect.Type

class OwnerTypeAdapter : k_2<ApiOwnerType> {
    override fun a(json: l_2, typeOfT: Type, context: j_2?): ApiOwnerType = when {
        // When m() is false, d() is never read.
        json.m().not() -> ApiOwnerType.UNKNOWN
        else -> when (json.d()) {
            // Only codes 1 and 2 give known types; any other number gives UNKNOWN.
            1 -> ApiOwnerType.INDIVIDUAL
            2 -> ApiOwnerType.ENTITY
            else -> ApiOwnerType.UNKNOWN
        }
    }
}
