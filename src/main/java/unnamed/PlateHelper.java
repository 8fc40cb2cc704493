package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.mibevia.numbers.search.core.photo.ApiPlateData;

/**
 * The plate-validity role of PlateHelper; its other roles are in src/outside/java/unnamed/PlateHelper.java.
 */
public final class PlateHelper {

    /**
     * Valid means non-empty, with every part blank or well-formed. For example, series first "a",
     * series last "bc", number "123" and region "77" pass. Uppercase letters fail.
     */
    public static boolean isValidPlate(ApiPlateData apiPlateData) {
        if (!apiPlateData.isEmpty()) {
            String seriesFirst = apiPlateData.getSeriesFirst();
            String regularExpressionCarLetter = "[abekmhopctyx]";
            // With matches(), "^|X$" accepts either the empty string or exactly X, so each part
            // may be blank.
            Pattern patternCarLetter = Pattern.compile("^|" + regularExpressionCarLetter + "$");
            Matcher matcherCarLetter = patternCarLetter.matcher(seriesFirst);
            if (matcherCarLetter.matches() && apiPlateData.getSeriesLast().matches("^|" + regularExpressionCarLetter + "{2}$")) {
                // A series of length 1 or 2 is rejected. Only empty or 3 characters pass.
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
}
