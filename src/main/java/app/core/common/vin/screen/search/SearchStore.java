package app.core.common.vin.screen.search;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a search query into the VIN whose report is looked up. A query is accepted when it has at
 * least 7 characters and is not only digits; a 17-character query (a full VIN) must not contain I,
 * O or Q. Cyrillic letters that look like Latin ones are replaced by them, and any other Cyrillic
 * letter rejects the query.
 */
public final class SearchStore {
    public final Map<Character, Character> cyrillicToLatin = new HashMap<>();
    public final List<Character> excludedVinChars = Arrays.asList('I', 'O', 'Q', 'i', 'o', 'q');

    public SearchStore() {
        String cyrillic = "АВЕКМНОРСТУХавекмнорстух";
        String latin = "ABEKMHOPCTYXabekmhopctyx";
        for (int i = 0; i < cyrillic.length(); i++) {
            cyrillicToLatin.put(cyrillic.charAt(i), latin.charAt(i));
        }
    }

    /**
     * Returns the normalized VIN, or null when the query is refused.
     */
    public String findReport(String query) {
        if (query.length() < 7 || query.chars().allMatch(c -> c >= '0' && c <= '9')) {
            return null;
        }
        if (query.length() == 17) {
            for (int i = 0; i < query.length(); i++) {
                if (excludedVinChars.contains(query.charAt(i))) {
                    return null;
                }
            }
        }
        StringBuilder vin = new StringBuilder();
        for (int i = 0; i < query.length(); i++) {
            char c = query.charAt(i);
            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CYRILLIC) {
                Character latin = cyrillicToLatin.get(c);
                if (latin == null) {
                    return null;
                }
                c = latin;
            }
            vin.append(c);
        }
        return vin.toString();
    }
}
