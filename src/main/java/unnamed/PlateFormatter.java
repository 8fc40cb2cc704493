package unnamed;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * Formats plates for the search results' texts and the detail screen's related photos title.
 */
public final class PlateFormatter {

    public String format(PlateData plate) {
        return PlateData.plateDataToFormattedString(plate);
    }
}
