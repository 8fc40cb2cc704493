/*
 * Legacy plate model that splits a plate into four fixed-width parts: one letter, three digits,
 * two letters and a three-digit region, each with its own allowed-character string. The main
 * constructor builds the parts in that order and then records in filledParts how far the plate is
 * filled; the other constructors set both fields directly or leave parts null and filledParts 0.
 */
package ru.mibevia.numbers.migration.v4;

import java.util.ArrayList;
import java.util.List;

public class OldLicencePlateV4 {
    public List<OldLicencePlateV4Part> parts;

    public int filledParts;

    private final static String FILTER_LETTERS = "АВЕКМНОРСТУХABEKMHOPCTYX";
    private final static String FILTER_NUMBERS = "0123456789";

    public OldLicencePlateV4(String partLetterSingle, String partNumber, String partLetterDouble, String partRegion) {
        parts = new ArrayList<>();
        parts.add(new OldLicencePlateV4Part(1, FILTER_LETTERS, partLetterSingle));
        parts.add(new OldLicencePlateV4Part(3, FILTER_NUMBERS, partNumber));
        parts.add(new OldLicencePlateV4Part(2, FILTER_LETTERS, partLetterDouble));
        parts.add(new OldLicencePlateV4Part(3, FILTER_NUMBERS, partRegion));

        // индекс последней непустой части, -1 если все пустые
        filledParts = parts.size() - 1;
        // Walks back from the last part. Example: parts "А", "123", "", "" start at 3, parts 3 and
        // 2 are empty so the value drops to 1, then part 1 is non-empty and the loop stops with
        // filledParts 1.
        for (int n = filledParts; n >= 0; --n) {
            OldLicencePlateV4Part part = parts.get(n);
            if (part.isEmpty()) {
                filledParts -= 1;
            } else {
                break;
            }
        }
    }

    public OldLicencePlateV4(int filledParts, List<OldLicencePlateV4Part> parts) {
        this.filledParts = filledParts;
        this.parts = parts;
    }

    public OldLicencePlateV4() {
    }
}
