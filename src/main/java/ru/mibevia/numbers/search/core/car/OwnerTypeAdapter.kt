/*
 * Gson deserializer that turns the owner_type field into ApiOwnerType; ApiOwnershipPeriod attaches
 * it through its JsonAdapter annotation.
 */
package ru.mibevia.numbers.search.core.car

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class OwnerTypeAdapter : JsonDeserializer<ApiOwnerType> {
    // The API sends the owner type as a numeric code: 1 = individual, 2 = entity.
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ApiOwnerType = if (!json.isJsonPrimitive) ApiOwnerType.UNKNOWN else {
        // Any code other than 1 or 2, such as 0 or 3, yields UNKNOWN; arrays and objects are
        // caught earlier and never reach asInt.
        when (json.asInt) {
            1 -> ApiOwnerType.INDIVIDUAL
            2 -> ApiOwnerType.ENTITY
            else -> ApiOwnerType.UNKNOWN
        }
    }
}
