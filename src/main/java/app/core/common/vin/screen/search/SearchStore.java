package app.core.common.vin.screen.search;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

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
        Map map = cyrillicToLatin;
        String vin = null;
        if (query.length() >= 7 && !Pattern.compile("[0-9]+").matcher(query).matches()) {
            boolean excluded = false;
            if (query.length() == 17) {
                for (int i4 = 0; i4 < query.length(); i4++) {
                    if (excludedVinChars.contains(query.charAt(i4))) {
                        excluded = true;
                        break;
                    }
                }
            }
            if (!excluded) {
                StringBuilder sb = new StringBuilder();
                boolean mapped = true;
                for (int i5 = 0; i5 < query.length(); i5++) {
                    char charAt = query.charAt(i5);
                    if (Character.UnicodeBlock.of(charAt) == Character.UnicodeBlock.CYRILLIC) {
                        Character ch = map.containsKey(Character.valueOf(charAt)) ? (Character) map.get(Character.valueOf(charAt)) : null;
                        if (ch == null) {
                            mapped = false;
                            break;
                        }
                        charAt = ch.charValue();
                    }
                    sb.append(charAt);
                }
                if (mapped) {
                    vin = sb.toString();
                }
            }
        }
        return vin;
    }
}
