/*
 * Turns the numeric owner_type value into an ApiOwnerType for Gson.
 */
package ru.mibevia.numbers.search.api.car

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class OwnerTypeAdapter : JsonDeserializer<ApiOwnerType> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): ApiOwnerType {
        if (json.isJsonPrimitive) {
            // Code 1 gives INDIVIDUAL, 2 gives ENTITY, and any other number gives UNKNOWN.
            return when (json.asInt) {
                1 -> ApiOwnerType.INDIVIDUAL
                2 -> ApiOwnerType.ENTITY
                else -> ApiOwnerType.UNKNOWN
            }
        }
        // JSON objects and arrays also become UNKNOWN instead of failing.
        return ApiOwnerType.UNKNOWN
    }
}
