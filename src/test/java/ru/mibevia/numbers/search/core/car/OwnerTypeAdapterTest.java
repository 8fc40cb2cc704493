/*
 * Builds a small ownership period JSON, parses it with Gson and checks which ApiOwnerType the
 * owner_type value maps to, for number, string, unlisted and object inputs.
 */
package ru.mibevia.numbers.search.core.car;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import org.junit.Test;

public class OwnerTypeAdapterTest {

    private ApiOwnerType parse(String ownerType) {
        // Only owner_type changes between calls, and from and to stay fixed, so each assertion
        // checks the owner type mapping alone.
        String json = "{\"from\":1500000000,\"to\":null,\"owner_type\":" + ownerType + "}";
        return new Gson().fromJson(json, ApiOwnershipPeriod.class).getOwnerType();
    }

    @Test
    public void ownerTypeCodesMapToKinds() {
        assertEquals(ApiOwnerType.INDIVIDUAL, parse("1"));
        assertEquals(ApiOwnerType.ENTITY, parse("\"2\""));
        // The unlisted code 7 and a JSON object both fall back to UNKNOWN instead of failing the
        // parse.
        assertEquals(ApiOwnerType.UNKNOWN, parse("7"));
        assertEquals(ApiOwnerType.UNKNOWN, parse("{\"code\":1}"));
    }
}
