package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class OwnerTypeAdapter : JsonDeserializer<ApiOwnerType> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): ApiOwnerType = when {
        // When isJsonPrimitive is false, asInt is never read.
        json.isJsonPrimitive.not() -> ApiOwnerType.UNKNOWN
        else -> when (json.asInt) {
            // Only codes 1 and 2 give known types; any other number gives UNKNOWN.
            1 -> ApiOwnerType.INDIVIDUAL
            2 -> ApiOwnerType.ENTITY
            else -> ApiOwnerType.UNKNOWN
        }
    }
}
