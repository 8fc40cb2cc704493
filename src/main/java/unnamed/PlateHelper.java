/*
 * Checks plate parts against fixed patterns and prunes Gson trees. isValidPlate returns true only
 * when every regex and length test passes, checked in order and stopping at the first failure.
 * sanitize walks a tree depth-first and changes objects and arrays in place, so the caller's tree
 * is modified and the same container is returned. Strings come back as new primitives, and other
 * primitives come back unchanged.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import ru.mibevia.numbers.search.core.photo.ApiPlateData;

/**
 * The plate-validity role of PlateHelper and the JSON sanitizer (Gson trees: long strings cut,
 * null members dropped); its other roles are in src/outside/java/unnamed/PlateHelper.java.
 */
public final class PlateHelper {

    /**
     * Each rule accepts an empty part: seriesFirst is empty or one listed lowercase letter,
     * seriesLast is empty or two such letters, series has length 0 or 3, number is empty or three
     * digits, and region is empty or two to three digits. Example: "a", "bc", "abc", "123", "77"
     * passes, while an uppercase "A" fails.
     */
    public static boolean isValidPlate(ApiPlateData apiPlateData) {
        if (!apiPlateData.isEmpty()) {
            String seriesFirst = apiPlateData.getSeriesFirst();
            String regularExpressionCarLetter = "[abekmhopctyx]";
            // With matches() the alternation "^|x$" must cover the whole input, so the "^" branch
            // admits only the empty string.
            Pattern patternCarLetter = Pattern.compile("^|" + regularExpressionCarLetter + "$");
            Matcher matcherCarLetter = patternCarLetter.matcher(seriesFirst);
            if (matcherCarLetter.matches() && apiPlateData.getSeriesLast().matches("^|" + regularExpressionCarLetter + "{2}$")) {
                if (apiPlateData.getSeries().length() <= 0 || apiPlateData.getSeries().length() == 3) {
                    if (apiPlateData.getNumber().matches("^|\\d{3}$")) {
                        if (apiPlateData.getRegion().matches("^|\\d{2,3}$")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Truncates long strings and drops null values from objects, recursively
    public static JsonElement sanitize(JsonElement jsonElement) {
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            if (jsonPrimitive.isString()) {
                String strD = jsonPrimitive.getAsString();
                // Example: a 300-character string keeps its first 254 characters plus "…", 255 in
                // all. A string of 254 or fewer characters is copied unchanged.
                if (strD.length() > 254) {
                    String strSubstring = strD.substring(0, 254);
                    strD = strSubstring.concat("…");
                }
                return new JsonPrimitive(strD);
            }
        }
        if (!(jsonElement instanceof JsonPrimitive)) {
            if (jsonElement instanceof JsonNull) {
                return jsonElement;
            }
            // A null input matches none of the type tests below and is returned as null.
            int i = 0;
            if (jsonElement instanceof JsonObject) {
                JsonObject jsonObjectWrapper = (JsonObject) jsonElement;
                Map<String, JsonElement> map = jsonObjectWrapper.asMap();
                Iterator<Map.Entry<String, JsonElement>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = iterator.next();
                    JsonElement jsonElementSanitize = sanitize((JsonElement) entry.getValue());
                    // In objects a JsonNull result removes the key. In lists it is kept in
                    // place, so indices do not shift.
                    if (jsonElementSanitize instanceof JsonNull) {
                        iterator.remove();
                    } else {
                        // add with an existing key replaces that entry's value, so the member
                        // keeps its key and only its sanitized value changes.
                        jsonObjectWrapper.add((String) entry.getKey(), jsonElementSanitize);
                    }
                }
            } else if (jsonElement instanceof JsonArray) {
                for (Object obj : (Iterable) jsonElement) {
                    int i2 = i + 1;
                    // i turns negative only after the index wraps past Integer.MAX_VALUE;
                    // throwIndexOverflow throws in that case.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    JsonElement jsonElement3 = (JsonElement) obj;
                    JsonElement jsonElementSanitize2 = sanitize(jsonElement3);
                    // A null result is stored as JsonNull, so list slots never hold null.
                    if (jsonElementSanitize2 == null) {
                        jsonElementSanitize2 = JsonNull.INSTANCE;
                    }
                    ((JsonArray) jsonElement).set(i, jsonElementSanitize2);
                    i = i2;
                }
            }
        }
        return jsonElement;
    }
}
