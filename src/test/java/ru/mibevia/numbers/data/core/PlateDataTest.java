/*
 * Unit tests of the plate value type and the plate type that carries an id. They cover how a typed
 * plate splits into its parts and how completeness and emptiness depend on which parts are filled.
 * They also show that letters outside the plate alphabet are rejected at construction, that empty
 * mask parts match any value and that the display form leaves the region out. Equality of the
 * id-carrying plate ignores its id.
 */
package ru.mibevia.numbers.data.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PlateDataTest {

    @Test
    public void typedPlateSplitsIntoSeriesNumberAndRegion() {
        // A three-digit region is kept whole: one letter, three digits and two letters come before
        // it.
        PlateData plate = PlateData.stringToPlateData("а123вс777");
        assertEquals("а", plate.firstLetters());
        assertEquals("123", plate.number());
        assertEquals("вс", plate.secondLetters());
        assertEquals("777", plate.region());
        assertEquals("а123вс777", plate.plateData());
        assertEquals(new PlateData("а", "123", "вс", "777"), plate);
        // Equal plates must also hash alike, so that they can serve as keys.
        assertEquals(new PlateData("а", "123", "вс", "777").hashCode(), plate.hashCode());
    }

    @Test
    public void completePlateNeedsAllPartsAndTwoRegionDigits() {
        // Complete needs every part filled, three digits and a region of two or three digits; a
        // one-digit region or a two-digit number fails.
        assertTrue(new PlateData("а", "123", "вс", "77").isComplete());
        assertTrue(new PlateData("а", "123", "вс", "777").isComplete());
        assertFalse(new PlateData("а", "123", "вс", "7").isComplete());
        assertFalse(new PlateData("а", "12", "вс", "77").isComplete());
        // An empty series makes the plate incomplete even when the other parts are full.
        assertFalse(new PlateData("", "123", "вс", "77").isComplete());
        assertTrue(PlateData.empty().isEmpty());
        // Any non-empty part, even a lone region digit, makes the plate non-empty.
        assertFalse(new PlateData("", "", "", "7").isEmpty());
    }

    @Test
    public void lettersOutsideThePlateAlphabetAreRejected() {
        // The constructor throws at once on a bad letter; the message names the failing part and
        // the joined plate text.
        try {
            new PlateData("q", "123", "вс", "77");
            fail();
        } catch (RuntimeException e) {
            assertEquals("firstLetters некорректен: q123вс77", e.getMessage());
        }
        try {
            new PlateData("а", "123", "zz", "77");
            fail();
        } catch (RuntimeException e) {
            assertEquals("secondLetters некорректен: а123zz77", e.getMessage());
        }
    }

    @Test
    public void emptyMaskPartsMatchAnyValue() {
        PlateData plate = new PlateData("а", "123", "вс", "77");
        assertTrue(plate.matchesMask(PlateData.empty()));
        // Only the parts filled in the mask are compared; empty ones match anything.
        assertTrue(plate.matchesMask(new PlateData("", "123", "", "")));
        assertTrue(plate.matchesMask(new PlateData("а", "", "вс", "77")));
        assertFalse(plate.matchesMask(new PlateData("", "124", "", "")));
        assertFalse(plate.matchesMask(new PlateData("", "", "", "78")));
        assertFalse(plate.matchesMask(new PlateData("а", "", "", "")));
    }

    @Test
    public void displayFormLeavesTheRegionOut() {
        // The display form upper-cases the letters, separates the parts with spaces and drops the
        // region.
        assertEquals("А 123 ВС", PlateData.plateDataToFormattedString(new PlateData("а", "123", "вс", "77")));
    }

    @Test
    public void plateEqualityIgnoresTheId() {
        // The two constructors, from parts or from a PlateData, give equal plates, and their ids 1
        // and 2 do not count.
        RussianLicencePlate first = new RussianLicencePlate(1, "а", "123", "вс", "77");
        RussianLicencePlate second = new RussianLicencePlate(2, new PlateData("а", "123", "вс", "77"));
        assertEquals(first, second);
        assertFalse(first.equals(new RussianLicencePlate(1, "а", "123", "вс", "78")));
        // extractPlateDataList maps plates to their PlateData in list order.
        assertEquals(java.util.Arrays.asList(first.plateData(), second.plateData()),
                RussianLicencePlate.extractPlateDataList(java.util.Arrays.asList(first, second)));
    }
}
