package app.shared.core.search.photo.model.plate;

/**
 * Checks a letter group of a Russian plate (DiskCachedPlateData): only the twelve plate letters, in
 * Cyrillic or their Latin look-alikes (the set OldLicencePlateV4 filters with), may appear.
 */
public final class PlateValidator {

    private static final String PLATE_LETTERS = "АВЕКМНОРСТУХABEKMHOPCTYX";

    private PlateValidator() {
    }

    public static boolean isValid(String letters) {
        if (letters == null) {
            return false;
        }
        for (int i = 0; i < letters.length(); i++) {
            if (PLATE_LETTERS.indexOf(letters.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }
}
