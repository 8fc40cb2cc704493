/*
 * Checks PlateHelper.isValidPlate on an ApiPlateData built from a PlateData, from one latin string
 * or from four separate parts.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.ApiPlateData;

/** Which plates the search sends: every part blank or complete, in latin lower case. */
public class PlateHelperTest {

    @Test
    public void completeOrPartlyBlankPlatesAreValid() {
        // A PlateData with Cyrillic parts is accepted once wrapped in ApiPlateData, and a
        // three-digit region, as in a123bc777, is accepted too.
        assertTrue(PlateHelper.isValidPlate(new ApiPlateData(new PlateData("а", "123", "вс", "77"))));
        assertTrue(PlateHelper.isValidPlate(new ApiPlateData("a123bc777")));
        assertTrue(PlateHelper.isValidPlate(new ApiPlateData("", "123", "", "")));
        assertTrue(PlateHelper.isValidPlate(new ApiPlateData("", "", "", "77")));
    }

    @Test
    public void halfTypedEmptyOrForeignPlatesAreNot() {
        // Rejected: a plate cut off after the digits, after the series or inside the region, an
        // empty string, upper case, Cyrillic letters, and a d where a plate letter stands.
        assertFalse(PlateHelper.isValidPlate(new ApiPlateData("a12")));
        assertFalse(PlateHelper.isValidPlate(new ApiPlateData("a123b")));
        assertFalse(PlateHelper.isValidPlate(new ApiPlateData("a123bc7")));
        assertFalse(PlateHelper.isValidPlate(new ApiPlateData("")));
        assertFalse(PlateHelper.isValidPlate(new ApiPlateData("A123BC77")));
        assertFalse(PlateHelper.isValidPlate(new ApiPlateData("а123вс77")));
        assertFalse(PlateHelper.isValidPlate(new ApiPlateData("d123bc77")));
    }
}
