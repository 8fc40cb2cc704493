/*
 * Gson deserializer for owner_type: codes 1 and 2 become INDIVIDUAL and ENTITY, and any other
 * number or a non-primitive becomes UNKNOWN.
 */
package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import com.google.gson.JsonDeserializationContext as j_2
import com.google.gson.JsonDeserializer as k_2
import com.google.gson.JsonElement as l_2
import java.lang.reflect.Type

class OwnerTypeAdapter : k_2<ApiOwnerType> {
    override fun deserialize(json: l_2, typeOfT: Type, context: j_2?): ApiOwnerType = when {
        // When isJsonPrimitive is false, asInt is never read.
        json.isJsonPrimitive.not() -> ApiOwnerType.UNKNOWN
        else -> when (json.asInt) {
            1 -> ApiOwnerType.INDIVIDUAL
            2 -> ApiOwnerType.ENTITY
            else -> ApiOwnerType.UNKNOWN
        }
    }
}
