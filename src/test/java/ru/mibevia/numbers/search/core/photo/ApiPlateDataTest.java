/*
 * Checks how ApiPlateData splits a raw plate string into series, number and region, and how a
 * PlateData typed in Cyrillic is turned into Latin for the request.
 */
package ru.mibevia.numbers.search.core.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.mibevia.numbers.data.core.PlateData;

public class ApiPlateDataTest {

    @Test
    public void rawPlateIsCutByPositionsWithinItsLength() {
        // Traced: "a123bc777" puts a and bc into the series "abc", positions one to three into the
        // number "123", and the rest into the region "777", so a three-digit region is kept whole.
        ApiPlateData full = new ApiPlateData("a123bc777");
        assertEquals("abc", full.getSeries());
        assertEquals("123", full.getNumber());
        assertEquals("777", full.getRegion());
        // "a12" ends inside the number, so the slots it never reaches come back as empty strings
        // rather than null.
        ApiPlateData part = new ApiPlateData("a12");
        assertEquals("a", part.getSeriesFirst());
        assertEquals("12", part.getNumber());
        assertEquals("", part.getSeriesLast());
        assertEquals("", part.getRegion());
        // Only a plate with no characters at all counts as empty; the partial "a12" does not.
        assertTrue(new ApiPlateData("").isEmpty());
        assertFalse(part.isEmpty());
    }

    @Test
    public void cyrillicPlateIsSentInLatin() {
        // Cyrillic а and вс come back as Latin a and bc from every getter and from getPlateData.
        ApiPlateData api = new ApiPlateData(new PlateData("а", "123", "вс", "77"));
        assertEquals("a", api.getSeriesFirst());
        assertEquals("bc", api.getSeriesLast());
        assertEquals("abc", api.getSeries());
        assertEquals("a123bc77", api.getPlateData());
    }
}
